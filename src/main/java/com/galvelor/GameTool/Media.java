package com.galvelor.GameTool;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.galvelor.androidTool.AndroidUtil;
import com.galvelor.mojian.MainThread;

import java.util.HashMap;

/**
 * Holds one looping MediaPlayer for music and a SoundPool for effects. Both are scaled by percent
 * settings times the current stream volume over the stream's maximum.
 */
public class Media {
	public MediaPlayer music;
	MediaPlayer boss;
	public static final byte BACK_MUSIC = 0;
	public static final byte EFFECT_MUSIC = 1;

	public float musicVolume = 100;
	public float soundVolume = 100;

	public int volumeMax, volumeCurrent;

	public boolean isBoss;
	public int musicId;

	SoundPool soundPool;
	HashMap<Integer, Integer> soundPoolMap;
	private AudioManager mgr;

	public Media() {
		mgr = (AudioManager) MainThread.getInstance().getSystemService(
				Context.AUDIO_SERVICE);
		MainThread.getInstance().setVolumeControlStream(
				AudioManager.STREAM_MUSIC);
		// At most 20 effect streams play at once.
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<>();
	}

	/**
	 * index is the key playSound looks up. If loading fails, index stays unmapped, and playSound
	 * then throws when unboxing the null id.
	 */
	public void initSound(int index, int id) {
		try {
			int soundId = soundPool.load(AndroidUtil
					.getAssetFileDescriptor("/sound/" + id + ".ogg"), 1);
			soundPoolMap.put(index, soundId);
		} catch (Exception e) {
			MainThread.postError(e);
			e.printStackTrace();
		}
	}

	/**
	 * value is a percent of the current stream volume, as a 0–1 ratio of the stream's maximum. For
	 * example, 30 at stream volume 10 of 15 gives 0.2.
	 */
	public float getCurrentVolume(float value) {
		volumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		volumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		return value / 100 * volumeCurrent / volumeMax;
	}
	public void getVolumeCurrent() {
		volumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		volumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Nothing plays when soundVolume is 0 or the music stream is muted.
	 */
	public void playSound(int sound, int loop) {
		if (soundVolume == 0) {
			return;
		}
		float volume;
		volumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (volumeCurrent != 0) {
			volume = getCurrentVolume(soundVolume);
			soundPool.play(soundPoolMap.get(sound), volume, volume, 1, loop,
					1f);
		}
	}

	/**
	 * Releases any previous player first, so only one music player exists. At a volume of 0 its
	 * setVolume releases the new player again, leaving music null.
	 */
	public void initMusic(int id) {
		if (music != null) {
			releaseMusic();
		}
		musicId = id;
		music = MediaPlayer.create(MainThread.getContextInstance(), id);
		music.setLooping(true);
		setVolume(musicVolume);
	}

	public void pauseMusic() {
		if (music != null) {
			if (music.isPlaying()) {
				music.pause();
			}
		} else {
			initMusic(musicId);
			if (music != null) {
				music.pause();
			}
		}
	}

	public void startMusic() {
		if (music != null) {
			music.start();
		} else {
			initMusic(musicId);
			if (music == null) {
				return;
			}
			// stop() then prepare() returns the fresh player to the prepared state before start().
			music.stop();
			try {
				music.prepare();
			} catch (Exception e) {
				MainThread.postError(e);
				e.printStackTrace();
			}
			music.start();
		}
	}

	public void releaseMusic() {
		if (music != null) {
			music.stop();
			music.release();
			music = null;
		}
	}

	public void stopMusic() {
		if (music != null) {
			music.stop();
		}
	}

	/**
	 * value is a percent of the stream maximum. Max 15 and value 50 give 7, because of integer
	 * division.
	 */
	public void setMediaVolume(int value) {
		volumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		mgr.setStreamVolume(AudioManager.STREAM_MUSIC, volumeMax * value / 100,
				AudioManager.FLAG_PLAY_SOUND);
	}

	/**
	 * A computed volume of 0 releases the player rather than pausing it. A nonzero volume
	 * recreates the player from musicId if needed and starts it when idle.
	 */
	public void setVolume(float value) {
		float volume = getCurrentVolume(value);
		if (music != null) {
			music.setVolume(volume, volume);
			if (volume == 0) {
				releaseMusic();
			} else {
				if (!music.isPlaying()) {
					startMusic();
				}
			}
		} else {
			initMusic(musicId);
			if (music == null) {
				return;
			}
			music.setVolume(volume, volume);
			if (volume == 0) {
				releaseMusic();
			} else {
				if (!music.isPlaying()) {
					startMusic();
				}
			}
		}

	}
}
