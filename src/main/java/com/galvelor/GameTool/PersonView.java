/*
 * ImageView counterpart of the lock overlay: when isLock is true, Info.suo1 (useType 0) or
 * Info.suo2 is scaled to fill the view after its own image. A missing bitmap leaves the view
 * unchanged.
 */
package com.galvelor.GameTool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvelor.GameLib.Info;

public class PersonView extends ImageView {
	public byte useType;
	public boolean isLock;

	public PersonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isLock) {
            Rect r0 = new Rect();
			r0.top = 0;
			r0.left = 0;
			r0.right = getWidth();
			r0.bottom = getHeight();
			Rect r=new Rect();
			r.top = 0;
			r.left = 0;
           // Any useType other than 0 falls through to Info.suo2.
           if(useType==0){
                if (Info.suo1 != null) {
    				r.right = Info.suo1.getWidth();
    				r.bottom = Info.suo1.getHeight();
                    canvas.drawBitmap(Info.suo1, r, r0, null);
                }
            } else {
                if (Info.suo2 != null) {
        			r.right = Info.suo2.getWidth();
        			r.bottom = Info.suo2.getHeight();
                    canvas.drawBitmap(Info.suo2, r, r0, null);
                }
            }
        }
	}
}
