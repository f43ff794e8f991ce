/*
 * Checks the game's Media under Robolectric, started through GameHost.start, which sets the device
 * music volume to 7 and makes MediaPlayer report playable media. One test drives the music through
 * pause, start, stop and volume changes. The other checks which sounds are loaded and that a zero
 * sound volume plays nothing.
 */
package com.galvelor.GameTool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.galvelor.mojian.GameHost;
import com.galvelor.mojian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
	/**
	 * Each test builds a fresh host, so the music is already playing before the first assertion.
	 */
	Media media = GameHost.start().media;

	@Test
	public void musicPlaysPausesStopsAndFollowsTheVolume() {
		assertEquals(R.raw.music, media.musicId);
		assertTrue(media.music.isPlaying());
		media.pauseMusic();
		assertFalse(media.music.isPlaying());
		media.startMusic();
		assertTrue(media.music.isPlaying());
		media.stopMusic();
		assertFalse(media.music.isPlaying());
		// Volume 0 releases the player rather than pausing it, so music becomes null.
		media.setVolume(0);
		assertNull(media.music);
		media.setVolume(50);
		assertTrue(media.music.isPlaying());
		// Expected left volume: 50 becomes 0.5, scaled by the device music volume 7 out of 15, so
		// 0.5 * 7 / 15 ≈ 0.233.
		assertEquals(0.5f * 7 / 15, shadowOf(media.music).getLeftVolume(), 0.001f);
		media.setVolume(0);
		// With the media volume also at 0, raising the game volume and calling startMusic still
		// leaves no player.
		media.setMediaVolume(0);
		media.setVolume(50);
		media.startMusic();
		media.pauseMusic();
		assertNull(media.music);
	}

	@Test
	public void loadedSoundPlaysAndNoneAtSoundVolumeZero() {
		// After start, only sound ids 1, 3 and 23 are loaded into the pool.
		assertEquals(new HashSet<>(Arrays.asList(1, 3, 23)), media.soundPoolMap.keySet());
		// The shadow keeps playedSounds private, so it is read by reflection; the list then grows
		// with each play.
		List<ShadowSoundPool.Playback> played =
				ReflectionHelpers.getField(shadowOf(media.soundPool), "playedSounds");
		media.playSound(Const.点击, 0);
		assertEquals(1, played.size());
		// At full sound volume the sound plays at 7/15, the device volume ratio.
		assertEquals(7f / 15, played.get(0).leftVolume, 0.001f);
		media.soundVolume = 0;
		// With soundVolume 0 the call never reaches the pool, so the count stays at one.
		media.playSound(Const.点击, 0);
		assertEquals(1, played.size());
	}
}
