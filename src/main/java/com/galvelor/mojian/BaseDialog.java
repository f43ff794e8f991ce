package com.galvelor.mojian;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.galvelor.GameLib.GameLogic;

/**
 * A game dialog: init() loads what it shows before onCreate, clear() lets it go when it closes.
 */
public abstract class BaseDialog extends Dialog implements View.OnTouchListener {
	public MainThread main;
	public GameLogic logic;
	/** 1 while the Back key may not close the dialog. */
	public byte exitDialogState;

	public BaseDialog(MainThread main, GameLogic logic, int style) {
		super(main, style);
		this.main = main;
		this.logic = logic;
		init();
	}

	public abstract void init();

	public abstract void clear();

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		clear();
	}

	@Override
	public void onBackPressed() {
		if (exitDialogState == 0)
			super.onBackPressed();
	}
}
