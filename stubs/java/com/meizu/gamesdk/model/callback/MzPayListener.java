package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

/** Stand-in: the store SDK's payment listener (the SDK is not here). */
public interface MzPayListener {
	void onPayResult(int code, Bundle info, String message);
}
