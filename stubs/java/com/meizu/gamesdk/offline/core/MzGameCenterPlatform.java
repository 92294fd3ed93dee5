package com.meizu.gamesdk.offline.core;

import android.app.Activity;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzPayListener;

/** Stand-in for the store SDK (not here): there is no unconfirmed order to report. */
public class MzGameCenterPlatform {

	public static void orderQueryConfirm(Activity activity, MzPayListener listener) {
		Log.i("MzGameCenterPlatform", "orderQueryConfirm: no unconfirmed order");
	}
}
