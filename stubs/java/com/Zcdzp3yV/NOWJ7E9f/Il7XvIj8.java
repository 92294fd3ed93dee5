package com.Zcdzp3yV.NOWJ7E9f;

import android.app.Activity;
import android.util.Log;

import com.Zcdzp3yV.NOWJ7E9f.layout.IkWmWtnOP;

/** Stand-in for an ad SDK that is not here: no ad network, so SDKInit answers onFailed. */
public class Il7XvIj8 {
	private static final String TAG = "Il7XvIj8";

	public static void InitSDKContext(Activity activity) {
		Log.i(TAG, "InitSDKContext");
	}

	public static void isSFPBDX(boolean b) {
		Log.i(TAG, "isSFPBDX " + b);
	}

	public static void SDKInit(Activity activity, boolean b, IkWmWtnOP listener) {
		Log.i(TAG, "SDKInit: no ad network here");
		listener.onFailed();
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}
}
