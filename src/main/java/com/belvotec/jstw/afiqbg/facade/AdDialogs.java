/*
 * Static entry points for dialog ads, each a thin call through ReflectiveInvoker with the caller's
 * arguments packed into an Object array. The two show methods first check
 * ReflectiveInvoker.isEnabled. When it is off they report 104 to the listener and skip the call.
 * Otherwise they wrap the listener in a proxy built with StringTables.thirdMap. Every query method
 * passes false as the default result to invokeForResult.
 */
package com.belvotec.jstw.afiqbg.facade;

import android.app.Activity;
import android.content.Context;

import com.belvotec.jstw.afiqbg.common.text.LookupKeys;
import com.belvotec.jstw.afiqbg.tables.StringTables;

public class AdDialogs {
    public static void showDialog(Context context, String unitId, BannerListener listener) {
        if (!ReflectiveInvoker.isEnabled()) {
            // Here the listener is told through onFailed. The ForResult variant uses onShowFailed
            // instead.
            if (listener != null) listener.onFailed(104);
        } else {
            Object proxy = ReflectiveInvoker.createProxy(listener, LookupKeys.decode("", ""), StringTables.thirdMap);
            ReflectiveInvoker.invoke(LookupKeys.decode("", ""), LookupKeys.decode("", ""), new Object[]{context, unitId, proxy});
        }
    }

    public static boolean isDialogAvailable(Context context, String unitId) {
        return ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), false, new Object[]{context, unitId});
    }

    public static boolean isDialogReady(Activity activity, String unitId, int type) {
        return ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), false, new Object[]{activity, unitId, type});
    }

    /**
     * When disabled, this reports onShowFailed(104) and returns false without invoking. Otherwise
     * it returns what invokeForResult gives, with false as the default.
     */
    public static boolean showDialogForResult(Activity activity, String unitId, int type, BannerListener listener) {
        boolean result = false;
        if (!ReflectiveInvoker.isEnabled()) {
            if (listener != null) listener.onShowFailed(104);
        } else {
            Object proxy = ReflectiveInvoker.createProxy(listener, LookupKeys.decode("", ""), StringTables.thirdMap);
            result = ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), false, new Object[]{activity, unitId, type, proxy});
        }
        return result;
    }
}
