package com.theKezi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the online parameter service (not here). Its values come from system properties:
 * decode.number (the strategy), decode.switch (ten ints, comma-separated) and decode.sdkopen (four
 * booleans, comma-separated); 0 and false where none is set.
 */
public class decode {

	public static void init(Activity activity, Context context, String appId, String channel) {
		Log.i("decode", "init " + appId + " " + channel);
	}

	public static int getNumber() {
		return Integer.getInteger("decode.number", 0);
	}

	public static int[] getSwitchNumber() {
		String[] values = System.getProperty("decode.switch", "").split(",");
		int[] numbers = new int[10];
		for (int i = 0; i < numbers.length && i < values.length; i++) {
			if (!values[i].trim().isEmpty()) {
				numbers[i] = Integer.parseInt(values[i].trim());
			}
		}
		return numbers;
	}

	public static boolean[] getSdkOpenNumber() {
		String[] values = System.getProperty("decode.sdkopen", "").split(",");
		boolean[] open = new boolean[4];
		for (int i = 0; i < open.length && i < values.length; i++) {
			open[i] = Boolean.parseBoolean(values[i].trim());
		}
		return open;
	}
}
