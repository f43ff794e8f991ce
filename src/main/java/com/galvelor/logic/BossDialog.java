package com.galvelor.logic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ListView;

import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameTool.ListAdapter1;
import com.galvelor.androidTool.AndroidUtil;
import com.galvelor.mojian.BaseDialog;
import com.galvelor.mojian.MainThread;

/**
 * Lists a boss's drops: the names in GameLogic.cs, with each drop's type, id and count and the
 * item icons as given.
 */
public class BossDialog extends BaseDialog {
	/** Background of the icon in each row. */
	public static Bitmap back;
	ListAdapter1 adapter;

	public BossDialog(MainThread main, GameLogic logic, int style, int[] itemType, int[] itemId,
			int[] itemCount, Bitmap[] icons) {
		super(main, logic, style);
		adapter = new ListAdapter1(main);
		adapter.type = 2;
		adapter.count = itemId.length;
		adapter.itemType = itemType;
		adapter.itemId = itemId;
		adapter.itemCount = itemCount;
		adapter.icon2 = icons;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(getContext());
		list.setAdapter(adapter);
		setContentView(list);
	}

	@Override
	public void init() {
		back = AndroidUtil.readBitMap("/interface/back.png");
	}

	@Override
	public void clear() {
		back = null;
	}
}
