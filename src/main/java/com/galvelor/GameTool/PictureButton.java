/*
 * ImageView that layers a grade frame, its image, a lock overlay and a "+N" count drawn from digit
 * bitmaps. The grade frame is drawn before super.onDraw, so the image sits on top of it.
 */
package com.galvelor.GameTool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvelor.GameLib.Info;

public class PictureButton extends ImageView {
	public boolean isLock,isGrade = true;
	public int equipCount,grade;
	Paint mPaint;
	public PictureButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Rect r0 = new Rect();
		r0.top = 0;
		r0.left = 0;
		r0.right = getWidth();
		r0.bottom = getHeight();
		Rect r = new Rect();
		r.top = 0;
		r.left = 0;
		// Grade n uses pictureImg[n-1]; grade 0 or isGrade false draws no frame.
		if (grade >= 1 && isGrade) {
			if(Info.pictureImg != null&&Info.pictureImg[grade - 1]!=null){
                r.right = Info.pictureImg[grade - 1].getWidth();
    			r.bottom = Info.pictureImg[grade - 1].getHeight();
	            canvas.drawBitmap(Info.pictureImg[grade - 1], r, r0, null);		
			}
        }
		super.onDraw(canvas);
		if (isLock) {
			if (Info.suo1 != null) {
				r.right = Info.suo1.getWidth();
				r.bottom = Info.suo1.getHeight();
				canvas.drawBitmap(Info.suo1, r, r0, null);
			}
		}
		if (equipCount > 0) {
			mPaint = new Paint();
			Rect rect1 = new Rect();
			String desStr = "+" + equipCount;
			// A default Paint measures the text, and its height becomes the y offset of the
			// digits.
			mPaint.getTextBounds(desStr, 0, desStr.length(), rect1);
			// Each character is given 18 px from the right edge; "+12" on a 120 px view starts at
			// x 66.
			int width = getWidth() - desStr.length() * 18;
			int height = rect1.height();
			drawCount(canvas, desStr, width, height, 5);
		}
	}
	/**
	 * Draws text from bitmaps, each character at x + i*ww, where ww is the width of
	 * countImg[type*10]. Digit d uses countImg[type*10+d], '/', ':' and ',' use countSign, and '+'
	 * leaves a blank slot. With type 5 the digits come from countImg[50..59]. Any other character
	 * throws NumberFormatException.
	 */
	public void drawCount(Canvas canvas, String text, int x, int y, int type) {
		int len = text.length();
		int ww = Info.countImg[type * 10].getWidth();
		for (int i = 0; i < len; i++) {
			char temp = text.charAt(i);
			if (temp == '/') {
				canvas.drawBitmap(Info.countSign[2], ww * i + x, y, null);
			} else if (temp == ':') {
				canvas.drawBitmap(Info.countSign[0], ww * i + x, y, null);
			} else if(temp ==','){
				canvas.drawBitmap(Info.countSign[1], ww * i+ x, y, null);
			} else if(temp =='+'){
			
			} else {
				int num = Integer.parseInt(temp + "");
				canvas.drawBitmap(Info.countImg[type * 10 + num], ww * i + x,
						y, null);
			}
		}
	}
}
