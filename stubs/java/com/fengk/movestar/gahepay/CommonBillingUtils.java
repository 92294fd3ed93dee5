package com.fengk.movestar.gahepay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zalvetro.gamecandy.MainActivity;

/**
 * Stand-in for the billing SDK (no store here). Every order answers unpaid, as a billing SDK calls
 * back, through MainActivity.payFail(); only a test's own call to answerPaid(true) makes it answer
 * paid, through MainActivity.paySuccess().
 */
public class CommonBillingUtils {
	private static final String TAG = "CommonBillingUtils";
	private static boolean paid = false;

	/** For tests only. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static boolean getBuyStatus() {
		return false;
	}

	public static void order(int n) {
		Log.i(TAG, "order " + n);
		answer(false);
	}

	public static void BuyGiftSDK(String code) {
		Log.i(TAG, "BuyGiftSDK " + code);
		answer(true);
	}

	public static void openfreegift(Activity activity, int n) {
		Log.i(TAG, "openfreegift " + n);
		if (n == 1) {
			MainActivity.setfreemoney();
		}
	}

	private static void answer(final boolean gift) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!paid) {
					MainActivity.payFail();
				} else {
					if (gift) {
						MainActivity.activity.saveGiftBuyCount();
					}
					MainActivity.paySuccess();
				}
			}
		});
	}
}
