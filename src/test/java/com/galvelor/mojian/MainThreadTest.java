/*
 * Checks the game loop run by MainThread, advancing the main looper by whole frames with
 * GameHost.frames and reading GameLogic's state. It covers the opening scene moving, invincibility
 * expiring by its frame count, and keys staying held until released.
 */
package com.galvelor.mojian;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.galvelor.GameCore.Effect;
import com.galvelor.GameCore.Item;
import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameTool.Const;
import com.galvelor.GameTool.Key;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadTest {
	MainThread main = GameHost.start();
	GameLogic logic = main.logic;

	@Test
	public void framesMoveTheOpeningScene() {
		assertEquals(Const.GAME_RUN, logic.gameState);
		// A fresh start has 3 enemies, an enabled first npc, and a drop and an effect to track.
		assertEquals(3, logic.enemies.size());
		assertTrue(logic.npcs.get(0).enable);
		Item drop = logic.items.get(0);
		Effect effect = logic.effects.get(0);
		// With oneal at x 1400, after 60 frames the drop is within 20 pixels of him and the camera
		// X is -(1400 - 400) = -1000.
		logic.oneal.x = 1400;
		GameHost.frames(60);
		assertTrue(Math.abs(drop.x - logic.oneal.x) <= 20 && Math.abs(drop.y - logic.oneal.y) <= 20);
		assertEquals(-(1400 - 400), logic.camera.getX());
		assertFalse(logic.effects.contains(effect));
		assertFalse(logic.huo.isEmpty());
	}

	@Test
	public void invincibilityRunsOut() {
		logic.oneal.wuDi = true;
		// A count of 3 lasts exactly three frames: still on after 2, off after the third.
		logic.oneal.wuDiCount = 3;
		GameHost.frames(2);
		assertTrue(logic.oneal.wuDi);
		GameHost.frames(1);
		assertFalse(logic.oneal.wuDi);
	}

	@Test
	public void heldKeyShowsUntilReleased() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		assertTrue(Key.getIsKey(Const.KEY_LEFT));
		assertTrue(Key.getIsKey(Const.KEY_OK));
		// Releasing one key leaves the other key held.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
		assertFalse(Key.getIsKey(Const.KEY_LEFT));
		assertTrue(Key.getIsKey(Const.KEY_OK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		assertFalse(Key.getIsKey(Const.KEY_OK));
	}
}
