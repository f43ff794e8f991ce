/*
 * ImageButton that draws overlays on top of its own image. When iscan is false, Info.yin is
 * stretched over the whole view. When it is true, the badge Info.countImg[count+30] sits 2 px in
 * from the bottom-right corner. ischoose then adds Info.choose over the clip bounds.
 */
package com.galvelor.GameTool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.galvelor.GameLib.Info;

public class MyButton extends ImageButton {
	public int count = 4;
	public boolean ischoose, iscan;

	public MyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCan(boolean iscan) {
		this.iscan = iscan;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint p = new Paint();
		if (!iscan) {
			p.setColor(0xaa000000); // 半透明颜色
			Rect rect = new Rect();
			rect.top = 0;
			rect.left = 0;
			rect.right = getWidth();
			rect.bottom = getHeight();

			Rect r = new Rect();
			r.top = 0;
			r.left = 0;

			if (Info.yin != null) {
				r.right = Info.yin.getWidth();
				r.bottom = Info.yin.getHeight();
				canvas.drawBitmap(Info.yin, r, rect, null);
			}		
		}
		if (iscan) {
			// With the default count 4 this is countImg[34]; a 20×16 badge on a 100×100 button is
			// drawn at (78, 82).
			if (Info.countImg[count + 30] != null) {
				canvas.drawBitmap(Info.countImg[count + 30], getWidth()
						- Info.countImg[count + 30].getWidth() - 2, getHeight()
						- Info.countImg[count + 30].getHeight() - 2, null);
			}		
		}
		if (ischoose) {
			// The clip bounds limit the choose overlay to the area being redrawn.
			Rect r0 = canvas.getClipBounds();
			RectF r1 = new RectF(r0);
			Rect r = new Rect();
			r.top = 0;
			r.left = 0;
			if (Info.choose != null) {
				r.right = Info.choose.getWidth();
				r.bottom = Info.choose.getHeight();
				canvas.drawBitmap(Info.choose, r, r1, null);
			}		
		}
	}
}
