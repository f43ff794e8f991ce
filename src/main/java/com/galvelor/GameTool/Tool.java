package com.galvelor.GameTool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.galvelor.mojian.MainThread;

import java.util.Random;

public class Tool {
	static Random random = new Random();

	/** A random number from min up to, not including, max. */
	public static int nextRandom(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static Drawable changeBitToDraw(Resources res, Bitmap bitmap) {
		return new BitmapDrawable(res, bitmap);
	}

	public static String getString(Context context, int id) {
		return context.getString(id);
	}

	/** Puts the drawable's image over the characters start to end. */
	public static void setImgStyle(SpannableStringBuilder style, int start, int end, int drawable) {
		style.setSpan(new ImageSpan(MainThread.getContextInstance(), drawable), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/** Colours the characters start to end. */
	public static void setTextColor(SpannableStringBuilder style, int start, int end, int color) {
		style.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
