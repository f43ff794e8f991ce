/*
 * An ImageButton that paints overlays after its own image, all from bitmaps in Info. sign set by
 * setCan picks the overlay: 1 stretches Info.yin across the whole button, 2 draws one count digit
 * in the lower right corner. When ischoose is true Info.choose is stretched over everything else,
 * because it is drawn last.
 */
package com.galvelor.GameTool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.galvelor.GameLib.Info;

public class GiftButton extends ImageButton{
	public boolean ischoose;
	/**
	 * 1:覆盖图层 2:数字
	 */
	public int sign;
	/**
	 * Only read when sign is 2, as Info.countImg[30+count]; the default 4 draws countImg[34], and
	 * 30+count must stay inside countImg.
	 */
	public int count=4;
	public GiftButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public  void setCount(int count){
		this.count=count;
	}
	public void setCan(int sign){
		this.sign=sign;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint p=new Paint();
		if(sign==1){
		p.setColor(0xaa000000);
		Rect rect = new Rect();
		rect.top = 0;
		rect.left = 0;
		rect.right =this.getWidth();
		rect.bottom = this.getHeight();
        Rect r=new Rect();
		r.top = 0;
		r.left = 0;
		// Source rectangle is the whole bitmap, so the image is scaled to the button size, not
		// tiled or clipped.
		r.right = Info.yin.getWidth();
		r.bottom = Info.yin.getHeight();
		canvas.drawBitmap(Info.yin, r,rect, null);
		}
		if(sign==2){
			// The digit's right and bottom edges sit 2px inside the button's corner, whatever the
			// digit's bitmap size.
			canvas.drawBitmap(Info.countImg[30+count],this.getWidth()-Info.countImg[30+count].getWidth()-2, this.getHeight()-Info.countImg[30+count].getHeight()-2, null);
		}
		if (ischoose) {
			Rect rect = new Rect();
			rect.top = 0;
			rect.left = 0;
			rect.right = this.getWidth();
			rect.bottom = this.getHeight();
			Rect r = new Rect();
			r.top = 0;
			r.left = 0;
			r.right = Info.choose.getWidth();
			r.bottom = Info.choose.getHeight();
			canvas.drawBitmap(Info.choose, r, rect, null);
		}
	}
}
