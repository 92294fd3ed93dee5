/*
 * Static entry points for reward ads, routed through ReflectiveInvoker with arguments packed into
 * an Object array. The two show methods check ReflectiveInvoker.isEnabled. When it is off they
 * send 104 to the listener and skip the call. Otherwise they wrap the listener in a proxy built
 * with StringTables.fifthMap. Queries default to false.
 */
package com.belvotec.jstw.afiqbg.facade;

import android.app.Activity;
import android.content.Context;

import com.belvotec.jstw.afiqbg.common.text.LookupKeys;
import com.belvotec.jstw.afiqbg.tables.StringTables;

public class AdRewardHelper {
    public static void showReward(Context context, String unitId, RewardListener listener) {
        if (!ReflectiveInvoker.isEnabled()) {
            if (listener != null) listener.onFailed(104);
        } else {
            Object proxy = ReflectiveInvoker.createProxy(listener, LookupKeys.decode("", ""), StringTables.fifthMap);
            ReflectiveInvoker.invoke(LookupKeys.decode("", ""), LookupKeys.decode("", ""), new Object[]{context, unitId, proxy});
        }
    }

    public static boolean isRewardAvailable(Context context, String unitId) {
        return ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), false, new Object[]{context, unitId});
    }

    /**
     * Takes an Activity rather than a Context, unlike isRewardAvailable, and forwards it as the
     * first argument.
     */
    public static boolean isRewardReady(Activity activity, String unitId) {
        return ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), false, new Object[]{activity, unitId});
    }

    /**
     * When disabled, this returns false after onShowFailed(104). Otherwise it returns the invoked
     * result, which defaults to false.
     */
    public static boolean showRewardForResult(Activity activity, String unitId, RewardListener listener) {
        boolean result = false;
        if (!ReflectiveInvoker.isEnabled()) {
            if (listener != null) listener.onShowFailed(104);
        } else {
            Object proxy = ReflectiveInvoker.createProxy(listener, LookupKeys.decode("", ""), StringTables.fifthMap);
            result = ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), false, new Object[]{activity, unitId, proxy});
        }
        return result;
    }
}
