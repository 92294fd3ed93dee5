/*
 * Owns at most one looping MediaPlayer for the track whose RR index is in lastId, plus two
 * instance methods that log and then pass game events to native code. mupStart loads lazily and
 * switches tracks by releasing the old player; mupStop only pauses, so the same player resumes
 * later. disMAData releases the player, and the next load builds a new one. All player methods
 * synchronize on the class, so they never race on the player field.
 */
package com.zalvetro.sound;

import android.media.MediaPlayer;
import android.util.Log;

import com.zalvetro.gamecandy.MainActivity;

/** The background music, and the channel that hands the game's results to the engine. */
public class MuAuPlayer {

	public static MuAuPlayer muaup = new MuAuPlayer();
	public static boolean IS_SoundMU = true;
	public static boolean IS_OverSign = false;
	/**
	 * An index into RR, so only 0 and 1 are valid; 1 is the music track.
	 */
	public static int lastId = 1;

	private static MediaPlayer player;

	// MediaPlayer.create gives null where the track can't be played: then there is no music.
	public static synchronized void loadMAData() {
		if (player == null) {
			// MainActivity.activity must already be set, because it is the context used to create
			// the player.
			player = MediaPlayer.create(MainActivity.activity, RR.getR(lastId));
			if (player != null) {
				player.setLooping(true);
			}
		}
	}

	public static synchronized void disMAData() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public static synchronized void mupStart(int id) {
		// A changed id releases the old track first. Otherwise loadMAData would keep the existing
		// player and ignore the new id.
		if (id != lastId) {
			disMAData();
			lastId = id;
		}
		loadMAData();
		if (player != null) {
			player.start();
		}
	}

	public static synchronized void mupStop() {
		if (player != null && player.isPlaying()) {
			// Pausing rather than releasing lets the next mupStart resume the same player.
			player.pause();
		}
	}

	// The game goes on after a gift dialog.
	public void setContinueGame() {
		// Logged at error level before the native call; the game tests detect this call by
		// matching the log.
		Log.e("MuAuPlayer", "setContinueGame");
		continueGame();
	}

	// A billing result for the game: state 3 paid, 4 failed or cancelled.
	public void payResult(int state, int index) {
		Log.e("MuAuPlayer", "payResult state=" + state + " index=" + index);
		result(state, index);
	}

	/**
	 * Native methods need their library loaded before the first call, or the JVM throws
	 * UnsatisfiedLinkError.
	 */
	private static native void continueGame();

	private static native void result(int state, int index);
}
