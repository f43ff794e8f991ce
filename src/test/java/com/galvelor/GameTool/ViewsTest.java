/*
 * Renders each custom game view into a 64 by 64 ARGB bitmap with native graphics, then reads
 * single pixels to see how view state changes the drawing. draw gives the view a dark blue
 * background, measures and lays it out at exactly 64 by 64, and draws it. colour stands for a
 * digit image from Info.countImg by its top-left pixel, so a digit can be found in a rendered
 * view. The last test runs each Anim animation to its end and reads the scale or translation from
 * the resulting matrix.
 */
package com.galvelor.GameTool;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Transformation;

import com.galvelor.GameLib.Info;
import com.galvelor.mojian.GameHost;
import com.galvelor.mojian.MainThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Draws each view into a bitmap with real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
	/**
	 * The started MainThread is the context for every view built in these tests.
	 */
	MainThread main = GameHost.start();

	static Bitmap draw(View v) {
		// A fixed opaque background lets the view's own drawing be told apart from untouched
		// pixels.
		v.setBackground(new ColorDrawable(0xFF000080));
		v.measure(View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 64, 64);
		Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	/**
	 * Samples only pixel (0,0), so a digit counts as found when that one colour appears at the
	 * sampled point.
	 */
	static int colour(Bitmap image) {
		return image.getPixel(0, 0);
	}

	@Test
	public void itemTintsByGradeAndDrawsItsCountInDigits() {
		Item item = new Item(main, null);
		// Pixel (1,1) is near the corner, where the grade tint shows before any digits are drawn.
		int plain = draw(item).getPixel(1, 1);
		item.grade = 2;
		item.count = 12;
		Bitmap b = draw(item);
		assertNotEquals(plain, b.getPixel(1, 1));
		// digits end 10 from the edge and 5 from the bottom: "1" at 34, "2" at 44
		assertEquals(colour(Info.countImg[31]), b.getPixel(38, 50));
		// The second digit follows the first 10 pixels to the right.
		assertEquals(colour(Info.countImg[32]), b.getPixel(48, 50));
		// There is no third digit, so the pixel past the "2" must not have the digit colour.
		assertNotEquals(colour(Info.countImg[32]), b.getPixel(58, 50));
		item.count = 1;
		// Grade is still 2, so the tint is unchanged when the count drops to 1.
		assertEquals(b.getPixel(1, 1), draw(item).getPixel(1, 1));
		// A count of 1 draws no digits.
		assertNotEquals(colour(Info.countImg[32]), draw(item).getPixel(48, 50));
	}

	@Test
	public void personViewsLayTheirLockByUseType() {
		// Both view types go through the same three draws; the casts are needed because isLock and
		// useType are separate fields in each class.
		for (View v : new View[] { new PersonView(main, null), new PersonButton(main, null) }) {
			int open = draw(v).getPixel(32, 32);
			if (v instanceof PersonView)
				((PersonView) v).isLock = true;
			else
				((PersonButton) v).isLock = true;
			int suo1 = draw(v).getPixel(32, 32);
			if (v instanceof PersonView)
				((PersonView) v).useType = 1;
			else
				((PersonButton) v).useType = 1;
			int suo2 = draw(v).getPixel(32, 32);
			assertNotEquals(open, suo1);
			// The lock drawing depends on useType: values 0 and 1 give different centre pixels.
			assertNotEquals(suo1, suo2);
		}
	}

	@Test
	public void buttonsDimCountAndFrameTheChosen() {
		GiftButton gift = new GiftButton(main, null);
		int plain = draw(gift).getPixel(32, 32);
		// setCan(1) dims the button's centre.
		gift.setCan(1);
		int dim = draw(gift).getPixel(32, 32);
		assertNotEquals(plain, dim);
		gift.setCan(2);
		gift.setCount(3);
		Bitmap badge = draw(gift);
		// setCan(2) restores the undimmed centre, and the count badge appears.
		assertEquals(plain, badge.getPixel(32, 32));
		// The sample point (57, 55) lies 5 and 7 pixels in from a corner 2 pixels inside the right
		// and bottom edges.
		assertEquals(colour(Info.countImg[33]), badge.getPixel(64 - 2 - 5, 64 - 2 - 7));
		gift.ischoose = true;
		assertNotEquals(plain, draw(gift).getPixel(32, 32));

		MyButton button = new MyButton(main, null);
		// A new MyButton starts out dimmed exactly like a GiftButton after setCan(1).
		assertEquals(dim, draw(button).getPixel(32, 32));
		button.setCan(true);
		Bitmap count = draw(button);
		// setCan(true) undims the button and shows a count digit without any setCount call.
		assertEquals(plain, count.getPixel(32, 32));
		assertEquals(colour(Info.countImg[34]), count.getPixel(64 - 2 - 5, 64 - 2 - 7));
		button.ischoose = true;
		assertNotEquals(plain, draw(button).getPixel(32, 32));
	}

	@Test
	public void pictureButtonFramesItsGradeAndShowsLockAndPlusCount() {
		PictureButton picture = new PictureButton(main, null);
		picture.grade = 2;
		Bitmap graded = draw(picture);
		int plain = graded.getPixel(32, 32);
		picture.isGrade = false;
		// Clearing isGrade, or setting the lock, each changes the centre pixel away from the
		// graded drawing.
		assertNotEquals(plain, draw(picture).getPixel(32, 32));
		picture.isGrade = true;
		picture.isLock = true;
		assertNotEquals(plain, draw(picture).getPixel(32, 32));
		picture.isLock = false;
		picture.equipCount = 3;
		Bitmap plus = draw(picture);
		// The whole bitmap is scanned, since the test fixes no position for the plus-count digit.
		boolean three = false;
		for (int x = 0; x < 64; x++)
			for (int y = 0; y < 64; y++)
				three |= plus.getPixel(x, y) == colour(Info.countImg[53]);
		assertTrue(three);
	}

	@Test
	public void animationsGrowShrinkAndSlideInAndOut() {
		// turnBig ends at scale 1.2 and turnSmall back at 1.0; enter ends at zero translation and
		// exit at 100, the size passed to initialize.
		assertEquals(1.2f, scaleAtEnd(Anim.turnBig), 0.001f);
		assertEquals(1.0f, scaleAtEnd(Anim.turnSmall), 0.001f);
		assertEquals(0f, slideAtEnd(Anim.enter), 0.001f);
		assertEquals(100f, slideAtEnd(Anim.exit), 0.001f);
	}

	static float[] endMatrix(android.view.animation.Animation a) {
		// Width, height and parent size are all 100, so any relative values resolve against 100
		// pixels.
		a.initialize(100, 100, 100, 100);
		a.setStartTime(0);
		Transformation t = new Transformation();
		// With the start time at 0, sampling at the duration gives the finished transform.
		a.getTransformation(a.getDuration(), t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		return m;
	}

	static float scaleAtEnd(android.view.animation.Animation a) {
		return endMatrix(a)[Matrix.MSCALE_X];
	}

	static float slideAtEnd(android.view.animation.Animation a) {
		return endMatrix(a)[Matrix.MTRANS_X];
	}
}
