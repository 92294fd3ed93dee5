package com.mf.mili.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the sign-in SDK (not here): no account service, so it only logs. */
public class otherSDK {
	private static final otherSDK instance = new otherSDK();

	public static otherSDK getInstance() {
		return instance;
	}

	public void initActivity(Activity activity) {
		Log.i("otherSDK", "initActivity");
	}

	public void login(Activity activity) {
		Log.i("otherSDK", "login: no account service here");
	}
}
