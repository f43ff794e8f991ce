/*
 * Loads animations, asset file descriptors and bitmaps through the context that MainThread stores
 * as its instance, so each call needs that instance to be set. Asset paths drop their leading "/"
 * before the asset manager sees them.
 */
package com.galvelor.androidTool;

import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galvelor.mojian.MainThread;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the game's resources and assets; asset paths start with "/".
 */
public class AndroidUtil {
	public static Animation getAnimation(int id) {
		return AnimationUtils.loadAnimation(MainThread.getContextInstance(), id);
	}

	public static AssetFileDescriptor getAssetFileDescriptor(String path) throws IOException {
		return MainThread.getContextInstance().getAssets().openFd(path.substring(1));
	}

	/** The asset's image, or null when it can't be read. */
	public static Bitmap readBitMap(String path) {
		// substring(1) turns "/interface/yin.png" into "interface/yin.png", a path under the
		// assets root; try-with-resources closes the stream after decoding.
		try (InputStream in = MainThread.getContextInstance().getAssets().open(path.substring(1))) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			// A read failure is logged, not thrown, so readBitMaps gets a null entry in place of
			// that image.
			MainThread.postError(e);
			return null;
		}
	}

	public static void setViewBackGround(Dialog dialog, int id, Drawable drawable) {
		dialog.findViewById(id).setBackgroundDrawable(drawable);
	}
}
