/*
 * Drives the purchase dialog SmsQQView through GameLogic.showSms, pressing its buttons with
 * synthetic touches and idling the main looper so the billing answer arrives. SmsBilling's static
 * paid and connected flags choose the answer: by default the send comes back unpaid, setPaid(true)
 * makes it paid, and setConnected(false) makes the query fail. The After method restores both
 * flags, because static state outlives a test. The checks cover each offer's text and buttons,
 * failure and retry, declining a revive, rewards written to the "save" preferences, activation,
 * and the text shown when main.QQ is set.
 */
package com.galvelor.logic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameLib.Info;
import com.galvelor.GameTool.Const;
import com.galvelor.GameTool.Key;
import com.galvelor.mojian.GameHost;
import com.galvelor.mojian.MainThread;
import com.tencent.webnet.SmsBilling;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmsQQViewTest {
	MainThread main = GameHost.start();
	GameLogic logic = main.logic;

	@After
	public void billingAsShipped() {
		SmsBilling.setPaid(false);
		SmsBilling.setConnected(true);
	}

	/**
	 * showSms stores the opened dialog in logic.smsqq, which is what gets returned.
	 */
	SmsQQView open(byte type) {
		logic.showSms(type);
		return logic.smsqq;
	}

	static void press(View button) {
		long now = SystemClock.uptimeMillis();
		// A down then an up at (1,1), with the same timestamps, is delivered to the button as a
		// click.
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** Presses OK and lets the billing answer come back. */
	static void buy(SmsQQView sms) {
		press(sms.LButton);
		// Idling runs the posted billing answer, so the dialog is updated before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(SmsQQView sms) {
		return sms.smsText.getText().toString();
	}

	@Test
	public void everyPurchaseOpensWithItsOfferAndBothButtons() {
		// Types 0 through 4 each index a row of smsStr whose entry 0 is the offer text.
		for (byte type = 0; type < 5; type++) {
			SmsQQView sms = open(type);
			assertTrue(sms.isShowing());
			assertEquals(sms.smsStr[type][0], text(sms));
			assertEquals(View.VISIBLE, sms.LButton.getVisibility());
			assertEquals(View.VISIBLE, sms.RButton.getVisibility());
			assertNotNull(sms.src[2]);
			sms.dismiss();
		}
	}

	@Test
	public void unpaidAnswerFailsThenOkReturnsToTheOfferAndCancelCloses() {
		SmsQQView sms = open(SmsQQView.GIFT);
		press(sms.LButton);
		// exitDialogState is 1 while an answer is pending, and the back press is ignored then, so
		// the dialog stays open.
		assertEquals(1, sms.exitDialogState);
		sms.onBackPressed();
		assertTrue(sms.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		// Entry 3 is the failure text for an unpaid answer; no diamonds are granted.
		assertEquals(sms.smsStr[SmsQQView.GIFT][3], text(sms));
		assertEquals(0, sms.exitDialogState);
		assertEquals(0, Info.zuanCount);
		press(sms.LButton);
		// OK after a failure returns to the offer text; cancel then closes the dialog and clears
		// logic.smsqq.
		assertEquals(sms.smsStr[SmsQQView.GIFT][0], text(sms));
		press(sms.RButton);
		assertFalse(sms.isShowing());
		assertNull(logic.smsqq);

		// Closing starts a delay of SCREEN_DELAY frames: a key pressed at once is not registered,
		// but one pressed after that many frames is.
		assertEquals(Const.SCREEN_DELAY, logic.delay);
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		assertFalse(Key.getIsKey(Const.KEY_UP));
		GameHost.frames(Const.SCREEN_DELAY);
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		assertTrue(Key.getIsKey(Const.KEY_UP));
		// Key's state is read statically, so the key is released to leave it clear.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
	}

	@Test
	public void decliningTheReviveSendsTheHeroToTownOrLosesTheCompanion() {
		logic.oneal.HP = 0;
		logic.oneal.isDead = true;
		// Declining with fuType at its default sends the hero to Const.主城, fully healed, with no
		// enemies and trainDead unset; with fuType 1, the train is marked dead instead.
		press(open(SmsQQView.FUHUO).RButton);
		assertEquals(Const.主城, logic.room);
		assertEquals(logic.oneal.MAXHP, logic.oneal.HP);
		assertFalse(logic.oneal.isDead);
		assertTrue(logic.enemies.isEmpty());
		assertFalse(logic.trainDead);

		logic.fuType = 1;
		press(open(SmsQQView.FUHUO).RButton);
		assertTrue(logic.trainDead);
	}

	@Test
	public void paidAnswerGrantsEachRewardAndSavesIt() {
		SmsBilling.setPaid(true);
		// Rewards are read back from the "save" preferences, which shows that each purchase is
		// written to storage.
		SharedPreferences save = main.getSharedPreferences("save", 0);

		SmsQQView sms = open(SmsQQView.GIFT);
		buy(sms);
		// Entry 2 is the success text, and only OK remains.
		assertEquals(sms.smsStr[SmsQQView.GIFT][2], text(sms));
		assertEquals(View.INVISIBLE, sms.RButton.getVisibility());
		assertEquals(100, save.getInt("zuan", 0));
		assertEquals(500000, save.getInt("money", 0));
		assertEquals(100, save.getInt("totalZuan", 0));
		press(sms.LButton);
		assertFalse(sms.isShowing());

		sms = open(SmsQQView.GOLD);
		buy(sms);
		assertTrue(text(sms).contains("钻石300颗，并额外赠您200万金币"));
		// Diamonds add up: 100 from the gift plus 300 gives 400; money is 500000 + 2000000 =
		// 2500000.
		assertEquals(400, Info.zuanCount);
		assertEquals(2500000, save.getInt("money", 0));
		assertEquals(2500000, save.getInt("totalMoney", 0));
		buy(open(SmsQQView.GOLD2));
		// GOLD2 adds another 2000000, so 2500000 + 2000000 = 4500000.
		assertEquals(4500000, logic.money);
		assertEquals(4500000, save.getInt("money", 0));

		logic.train.HP = 0;
		logic.fuType = 1;
		buy(open(SmsQQView.FUHUO));
		assertEquals(logic.train.MAXHP, logic.train.HP);
		assertTrue(logic.train.wuDi);
		// Only the train gets invincibility, for a count of 60 * 36 = 2160; oneal is untouched.
		assertEquals(60 * 36, logic.train.wuDiCount);
		assertFalse(logic.oneal.wuDi);
		// After 179 seconds it is still active, and 2 more end it, so it runs out between 179 and
		// 181 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179));
		assertTrue(logic.train.wuDi);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(logic.train.wuDi);

		buy(open(SmsQQView.ZHENGBAN));
		assertEquals(1, Info.QQZhengBan);
		// Clearing the in-memory flag and then starting a new host reloads both money and
		// activation from storage.
		Info.QQZhengBan = 0;
		assertEquals(4500000, GameHost.start().logic.money);
		assertEquals(1, Info.QQZhengBan);
	}

	@Test
	public void activationNeedsAPaidAnswer() {
		buy(open(SmsQQView.ZHENGBAN));
		// An unpaid activation leaves the flag at 0, and it stays 0 after a restart.
		assertEquals(0, Info.QQZhengBan);
		GameHost.start();
		assertEquals(0, Info.QQZhengBan);
	}

	@Test
	public void withQqBillingTheServiceTextShowsAndAFailedQueryOffersOnlyOk() {
		main.QQ = true;
		SmsQQView sms = open(SmsQQView.GIFT);
		// With QQ set, the query's returned text is appended after a line break.
		assertEquals(sms.smsStr[SmsQQView.GIFT][0] + "\n计费点2,替身计费，不收费", text(sms));
		sms.dismiss();

		SmsBilling.setConnected(false);
		sms = open(SmsQQView.GIFT);
		// A disconnected query puts the dialog in the 初始化失败 state, shows the query text and hides
		// cancel; OK then closes it.
		assertEquals(sms.初始化失败, sms.smsState);
		assertEquals("计费服务未连接", text(sms));
		assertEquals(View.VISIBLE, sms.LButton.getVisibility());
		assertEquals(View.INVISIBLE, sms.RButton.getVisibility());
		press(sms.LButton);
		assertFalse(sms.isShowing());
	}
}
