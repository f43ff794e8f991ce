/*
 * Sets up the instance that other classes reach through getInstance and getContextInstance, builds
 * the GameLogic and sound on create, and drives GameLogic.run from a handler loop that onResume
 * starts and onPause stops. Key events are mapped to game keys and passed to Key unless
 * logic.delay holds input. SendSMS runs a purchase later on the same looper and writes the answer
 * into the open SmsQQView.
 */
package com.galvelor.mojian;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameLib.Info;
import com.galvelor.GameTool.Const;
import com.galvelor.GameTool.Key;
import com.galvelor.GameTool.Media;
import com.galvelor.logic.SmsQQView;
import com.tencent.webnet.PreSMSReturn;
import com.tencent.webnet.SmsBilling;

/**
 * Starts the game and runs its frames on the main looper while it is in front.
 */
public class MainThread extends Activity {
	/** 12 frames a second, one every 83 ms. */
	public static final int FRAME_TIME = 1000 / 12;
	private static MainThread instance;
	/** QQ billing on or off. */
	public boolean QQ;
	public GameLogic logic;
	public Media media;
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Each run reposts itself, so one post from onResume keeps the loop going until
	 * removeCallbacks. The delay counts from the end of the frame's work, so a slow run stretches
	 * the period past 83 ms.
	 */
	final Runnable frame = new Runnable() {
		public void run() {
			logic.run();
			handler.postDelayed(this, FRAME_TIME);
		}
	};

	public static MainThread getInstance() {
		return instance;
	}

	public static Context getContextInstance() {
		return instance;
	}

	public static void postError(Exception e) {
		Log.e("mojian", "error", e);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// instance must be set before GameLogic is built, because its loader opens assets through
		// getContextInstance.
		instance = this;
		SmsQQView.ss = this;
		setContentView(new GameView(this));
		logic = new GameLogic(this);
		media = new Media();
		for (short id : Info.soundInfo)
			media.initSound(id, id);
		media.initMusic(R.raw.music);
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removing the pending frame stops the loop; without it, a resume would post a second loop
		// beside the first and double the frame rate.
		handler.removeCallbacks(frame);
	}

	/** Const's key for an Android key, or KEY_NO. */
	static int gameKey(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return Const.KEY_UP;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return Const.KEY_DOWN;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return Const.KEY_LEFT;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return Const.KEY_RIGHT;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return Const.KEY_OK;
		}
		return Const.KEY_NO;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int key = gameKey(keyCode);
		if (key == Const.KEY_NO)
			return super.onKeyDown(keyCode, event);
		// While delay counts down, presses are swallowed but still return true. Releases in
		// onKeyUp always pass, so a key held across the delay is still cleared.
		if (logic.delay == 0)
			Key.setKeyCode(key, logic.gameState);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		int key = gameKey(keyCode);
		if (key == Const.KEY_NO)
			return super.onKeyUp(keyCode, event);
		Key.clearKeyCode(key, logic.gameState);
		return true;
	}

	/** Sends the purchase of the open SMS dialog; its answer comes back later, as an SMS's does. */
	public void SendSMS() {
		// sms is captured now, so the answer reaches the dialog that was open at send time even if
		// logic.smsqq changes before the message runs.
		final SmsQQView sms = logic.smsqq;
		handler.post(new Runnable() {
			public void run() {
				PreSMSReturn answer = SmsBilling.send(SmsQQView.smsType);
				if (answer.m_bSuccess) {
					sms.sucess();
					sms.smsState = sms.发送成功;
				} else {
					sms.fail();
					sms.smsState = sms.发送失败;
				}
				// Clearing exitDialogState lets Back close the dialog again once the result is
				// known.
				sms.exitDialogState = 0;
				sms.setSmsText();
			}
		});
	}
}
