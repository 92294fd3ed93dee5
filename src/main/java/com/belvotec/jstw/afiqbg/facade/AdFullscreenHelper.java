/*
 * Static entry points for fullscreen ads, routed through ReflectiveInvoker with arguments packed
 * into an Object array. The two methods that take a unitId and a listener check
 * ReflectiveInvoker.isEnabled. When it is off they send 104 to the listener and skip the call.
 * Otherwise the listener is wrapped in a proxy built with StringTables.sixthMap. The three methods
 * keyed by an int adId skip that check and take no listener. Every boolean query defaults to
 * false.
 */
package com.belvotec.jstw.afiqbg.facade;

import android.app.Activity;
import android.content.Context;

import com.belvotec.jstw.afiqbg.common.text.LookupKeys;
import com.belvotec.jstw.afiqbg.tables.StringTables;

public class AdFullscreenHelper {
    public static void showFullscreen(Context context, String unitId, FullScreenListener listener) {
        if (!ReflectiveInvoker.isEnabled()) {
            // showFullscreen reports through onFailed, while showFullscreenForResult uses
            // onShowFailed. Both pass 104.
            if (listener != null) listener.onFailed(104);
        } else {
            Object proxy = ReflectiveInvoker.createProxy(listener, LookupKeys.decode("", ""), StringTables.sixthMap);
            ReflectiveInvoker.invoke(LookupKeys.decode("", ""), LookupKeys.decode("", ""), new Object[]{context, unitId, proxy});
        }
    }

    public static boolean isFullscreenAvailable(Context context, String unitId) {
        return ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), false, new Object[]{context, unitId});
    }

    public static boolean isFullscreenReady(Activity activity, String unitId) {
        return ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), false, new Object[]{activity, unitId});
    }

    /**
     * preloadById, showById and closeById do not check isEnabled and have no listener, so no
     * failure comes back to the caller from here.
     */
    public static void preloadById(Context context, int adId) {
        ReflectiveInvoker.invoke(LookupKeys.decode("", ""), LookupKeys.decode("", ""), new Object[]{context, adId});
    }

    public static void showById(Context context, int adId) {
        ReflectiveInvoker.invoke(LookupKeys.decode("", ""), LookupKeys.decode("", ""), new Object[]{context, adId});
    }

    public static void closeById(Context context, int adId) {
        ReflectiveInvoker.invoke(LookupKeys.decode("", ""), LookupKeys.decode("", ""), new Object[]{context, adId});
    }

    /**
     * Returns false when disabled, after onShowFailed(104). Otherwise it returns the
     * invokeForResult outcome, which defaults to false.
     */
    public static boolean showFullscreenForResult(Activity activity, String unitId, FullScreenListener listener) {
        boolean result = false;
        if (!ReflectiveInvoker.isEnabled()) {
            if (listener != null) listener.onShowFailed(104);
        } else {
            Object proxy = ReflectiveInvoker.createProxy(listener, LookupKeys.decode("", ""), StringTables.sixthMap);
            result = ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), false, new Object[]{activity, unitId, proxy});
        }
        return result;
    }
}
