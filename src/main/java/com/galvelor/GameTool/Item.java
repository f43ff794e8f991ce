/*
 * An ImageView for an inventory slot that paints a translucent grade tint behind its image and,
 * when count exceeds one, the count as digit bitmaps from Info.countImg in the lower right corner.
 */
package com.galvelor.GameTool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvelor.GameLib.Info;

public class Item extends ImageView{
	/**
	 * All tints share alpha 0x44, so they stay translucent; grade indexes this array and must stay
	 * within 0 to 4.
	 */
	int []levelColor={0x44ffffff,0x4400ff36,0x4400c6ff,0x44a200ff,0x44ff8400};
	public int level;
	public int grade;
	public int count;

	public Item(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Rect rect = canvas.getClipBounds();
		// Grade 0 draws no tint; the tint is drawn before super.onDraw, so the item image covers
		// it.
		if(grade>0){
		Paint p=new Paint();
		p.setColor(levelColor[grade]);
		canvas.drawRect(rect,p);
		p.setColor(0xff000000);
		}
		super.onDraw(canvas);
		// A count of 0 or 1 draws no number.
		if(count>1){
		String s=String.valueOf(count);
		for(int i=0;i<s.length();i++){
			char c=s.charAt(i);
			int num=Integer.parseInt(c+"");
			// Digits are right-aligned 10px from the edge using the width of digit 0; count 12
			// draws countImg[31] then countImg[32].
			int x=getWidth()-Info.countImg[30].getWidth()*(s.length())-10+i*Info.countImg[num+30].getWidth();
			int y=getHeight()-Info.countImg[30].getHeight()-5;
			canvas.drawBitmap(Info.countImg[num+30],x,y,null);
			
		}
		}
	}

}
