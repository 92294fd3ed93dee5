/*
 * Keeps a running total, one int per key, in private SharedPreferences named "gift". New spends
 * are added to the total, and gifts stay open while the total is under the cap.
 * initSingletonSharedPreObj must run before getSingletonSharedPreUtil, which returns null until
 * then.
 */
package com.zalvetro.gamecandy;

import android.content.Context;
import android.content.SharedPreferences;

/** One instance over the app's SharedPreferences: the total spent on gifts. */
public class SharedPreUtil {

	// The most, in fen, that RMB gifts may take in all: once the total reaches it, no gift opens.
	public static final int MAX_RMB_GIFT = 10000;

	private static SharedPreUtil singleton;
	private SharedPreferences preferences;

	private SharedPreUtil(Context context) {
		preferences = context.getSharedPreferences("gift", Context.MODE_PRIVATE);
	}

	public static void initSingletonSharedPreObj(Context context) {
		// Each call replaces the instance and rebinds it to the given context.
		singleton = new SharedPreUtil(context);
	}

	public static SharedPreUtil getSingletonSharedPreUtil() {
		return singleton;
	}

	public void saveBuyGiftInfo(String key, int money) {
		// Adds to the stored total instead of overwriting it; a missing key starts at 0. commit
		// writes synchronously, so the next read sees the new total.
		preferences.edit().putInt(key, preferences.getInt(key, 0) + money).commit();
	}

	public boolean isOpenRmbGift(String key) {
		// The test is strictly less than the cap. After ten 1000-fen gifts the total is exactly
		// 10000, so this returns false.
		return preferences.getInt(key, 0) < MAX_RMB_GIFT;
	}
}
