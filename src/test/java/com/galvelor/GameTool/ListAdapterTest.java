/*
 * Builds rows of ListAdapter1 and MyAdapter against the running MainThread and checks their text,
 * spans, backgrounds and icons. ListAdapter1 types 0 and 1 are the achievement and task lists, and
 * type 2 is the drop list that BossDialog sets up. Bitmaps are compared by identity or by their
 * first pixel, so each test image gets its own solid colour.
 */
package com.galvelor.GameTool;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameLib.Info;
import com.galvelor.logic.BossDialog;
import com.galvelor.mojian.GameHost;
import com.galvelor.mojian.MainThread;
import com.galvelor.mojian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets a started game and a fresh
	 * parent ListView.
	 */
	MainThread main = GameHost.start();
	ListView parent = new ListView(main);

	static Bitmap image(int color) {
		Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	static Bitmap[] images(int n) {
		Bitmap[] b = new Bitmap[n];
		for (int i = 0; i < n; i++)
			b[i] = image(0xFF000000 | (i + 1) * 0x202020);
		return b;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static Bitmap background(View row, int id) {
		return ((BitmapDrawable) row.findViewById(id).getBackground()).getBitmap();
	}

	static int pixel(Drawable d) {
		return ((BitmapDrawable) d).getBitmap().getPixel(0, 0);
	}

	ListAdapter1 adapter(int type, int count) {
		ListAdapter1 a = new ListAdapter1(main);
		a.type = type;
		a.count = count;
		a.achieve = images(6);
		return a;
	}

	@Test
	public void achievementRowsShowProgressFromTheirSourceOrObtained() {
		ListAdapter1 a = adapter(0, 3);
		// Each row reads progress from a different source: the kill count for row 0, zuanCount for
		// row 1 and rmsOnealValue[48] for row 2. The targets are 100, 500 and 30.
		Info.achievementCount[Const.KILL_COUNT] = 42;
		Info.zuanCount = 77;
		Info.rmsOnealValue[48] = 5;
		View kill = a.getView(0, null, parent);
		assertEquals("杀敌", text(kill, R.id.name));
		assertEquals("击败100个敌人", text(kill, R.id.content));
		assertEquals("完成度:42 / 100", text(kill, R.id.listcount));
		// A row not yet obtained uses achieve[1], achieve[3] and achieve[5] for its name, content
		// and prize.
		assertEquals(a.achieve[1], background(kill, R.id.name));
		assertEquals(a.achieve[3], background(kill, R.id.content));
		assertEquals(a.achieve[5], background(kill, R.id.prize));
		Spanned prize = (Spanned) ((TextView) kill.findViewById(R.id.prize)).getText();
		// The prize text starts with a character that an ImageSpan covers, followed by the count.
		assertEquals("  X 10", prize.toString());
		assertEquals(1, prize.getSpans(0, 1, ImageSpan.class).length);
		assertEquals("完成度:77 / 500", text(a.getView(1, null, parent), R.id.listcount));
		assertEquals("完成度:5 / 30", text(a.getView(2, null, parent), R.id.listcount));

		// Setting achievementRms[0] marks row 0 as obtained. Its progress text is replaced, it
		// gets the achieve colour, and the name background switches to achieve[0].
		Info.achievementRms[0] = 1;
		View got = a.getView(0, null, parent);
		assertEquals("已获得", text(got, R.id.listcount));
		assertEquals(a.achieve[0], background(got, R.id.name));
		assertEquals(main.getColor(R.color.achieve),
				((TextView) got.findViewById(R.id.listcount)).getCurrentTextColor());
	}

	@Test
	public void taskRowsRunNewestFirstWithColouredPlaces() {
		ListAdapter1 a = adapter(1, 3);
		// With taskId 2, row 0 is the current task, still in progress, and row 1 is the one before
		// it, done. The place name at characters 2 to 6 is coloured.
		Info.taskId = 2;
		View now = a.getView(0, null, parent);
		Spanned task = (Spanned) ((TextView) now.findViewById(R.id.content)).getText();
		assertEquals("前往亡灵荒野", task.toString());
		ForegroundColorSpan colour = task.getSpans(0, task.length(), ForegroundColorSpan.class)[0];
		assertEquals(0xff65d86d, colour.getForegroundColor());
		assertEquals(2, task.getSpanStart(colour));
		assertEquals(6, task.getSpanEnd(colour));
		assertEquals("进行中", text(now, R.id.prize));
		View done = a.getView(1, null, parent);
		assertEquals("前往迷雾森林", text(done, R.id.content));
		assertEquals("已完成", text(done, R.id.prize));

		// At taskLen every task is done, and row 0 shows the last one.
		Info.taskId = Info.taskLen;
		View last = a.getView(0, null, parent);
		assertEquals("前往诅咒荒野", text(last, R.id.content));
		assertEquals("已完成", text(last, R.id.prize));
	}

	@Test
	public void bossDialogListsTheDropsWithTheirIcons() {
		// Names come from cs. The drop of type 3 shows Info.money as its icon, and the type 2 drop
		// at index 1 shows icons[1].
		GameLogic.cs = new String[] { "金币", "剑" };
		Bitmap[] icons = images(2);
		BossDialog dialog = new BossDialog(main, main.logic, Const.dialog_liang, new int[] { 3, 2 },
				new int[] { 0, 1 }, new int[] { 500, 1 }, icons);
		dialog.show();
		// onCreate set the ListView as the content view, so it is the first child of the content
		// frame.
		ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		View gold = list.getAdapter().getView(0, null, list);
		assertEquals("金币", text(gold, R.id.content));
		assertEquals(" X 500", text(gold, R.id.prize));
		Item icon = (Item) gold.findViewById(R.id.imageView1);
		assertEquals(Info.money, ((BitmapDrawable) icon.getDrawable()).getBitmap());
		// BossDialog.back is loaded by init, which the BaseDialog constructor calls, and serves as
		// each icon's background.
		assertEquals(BossDialog.back, ((BitmapDrawable) icon.getBackground()).getBitmap());
		View sword = list.getAdapter().getView(1, null, list);
		assertEquals(" X 1", text(sword, R.id.prize));
		assertEquals(icons[1], ((BitmapDrawable) ((Item) sword.findViewById(R.id.imageView1)).getDrawable()).getBitmap());
	}

	@Test
	public void myAdapterCellsShowTheirIconsAndOneHighlight() {
		// Each cell takes its icon from icon[data[i]], and grade, level and count pass onto the
		// Item view.
		MyAdapter a = new MyAdapter(main);
		a.icon = images(2);
		a.data = new int[] { 1, 0 };
		a.grade = new int[] { 2, 0 };
		a.level = new int[] { 1, 0 };
		a.count = new int[] { 5, 1 };
		assertEquals(2, a.getCount());
		View first = a.getView(0, null, parent), second = a.getView(1, null, parent);
		Item cell = (Item) first.findViewById(R.id.imageView1);
		assertEquals(a.icon[1], ((BitmapDrawable) cell.getDrawable()).getBitmap());
		assertEquals(2, cell.grade);
		assertEquals(1, cell.level);
		assertEquals(5, cell.count);
		int none = pixel(main.getDrawable(R.drawable.button_null));
		int force = pixel(main.getDrawable(R.drawable.button_force));
		assertNotEquals(none, force);
		assertEquals(none, pixel(cell.getBackground()));
		// changeBackGround moves the single highlight. The old cell gets button_null back, the new
		// one gets button_force, and index records the new position.
		a.changeBackGround(parent, first, 0);
		assertEquals(force, pixel(cell.getBackground()));
		a.changeBackGround(parent, second, 1);
		assertEquals(none, pixel(cell.getBackground()));
		assertEquals(force, pixel(second.findViewById(R.id.imageView1).getBackground()));
		assertEquals(1, a.index);

		// In list mode the whole row gets the button_null background, and isNull puts drawable a2
		// behind the cell.
		a.isList = true;
		View row = a.getView(0, null, parent);
		assertEquals(none, pixel(row.getBackground()));
		a.isNull = true;
		View empty = a.getView(0, null, parent);
		assertEquals(pixel(main.getDrawable(R.drawable.a2)), pixel(empty.findViewById(R.id.imageView1).getBackground()));
	}
}
