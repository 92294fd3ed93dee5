package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics SDK (not here): it logs what it gets. */
public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void pay(double money, double amount, int source) {
		Log.i(TAG, "pay " + money + " " + amount + " " + source);
	}
}
