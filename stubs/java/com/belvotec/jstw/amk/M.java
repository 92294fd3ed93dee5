package com.belvotec.jstw.amk;

import android.content.Context;
import android.util.Log;

/** Stand-in for an ad SDK that is not here: it logs what it is given. */
public class M {

	public static void c(Context context, Cfg cfg) {
		Log.i("M", "c channel " + cfg.mChannelID);
	}

	public static void ism(Context context, String appKey, String appSecret) {
		Log.i("M", "ism " + appKey);
	}
}
