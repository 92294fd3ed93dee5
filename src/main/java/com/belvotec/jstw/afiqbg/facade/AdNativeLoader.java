/*
 * Static entry points for native ads, routed through ReflectiveInvoker with arguments packed into
 * an Object array. The preload calls invoke without checking ReflectiveInvoker.isEnabled.
 * showNative and createNativeView check it first, and when it is off they report 104 to the
 * listener. When it is on, they wrap the listener in a proxy built with StringTables.fourthMap.
 */
package com.belvotec.jstw.afiqbg.facade;

import android.content.Context;
import android.view.View;

import com.belvotec.jstw.afiqbg.common.text.LookupKeys;
import com.belvotec.jstw.afiqbg.tables.StringTables;

import java.util.List;

public class AdNativeLoader {
    /**
     * count is forwarded unchanged. No range check is done here, so zero or negative values reach
     * the invoked method as given.
     */
    public static void preload(Context context, String unitId, int count) {
        ReflectiveInvoker.invoke(LookupKeys.decode("", ""), LookupKeys.decode("", ""), new Object[]{context, unitId, count});
    }

    public static void preloadAll(Context context, List<String> unitIds) {
        ReflectiveInvoker.invoke(LookupKeys.decode("", ""), LookupKeys.decode("", ""), new Object[]{context, unitIds});
    }

    public static void showNative(Context context, String unitId, InterstitialListener listener) {
        if (!ReflectiveInvoker.isEnabled()) {
            if (listener != null) listener.onFailed(104);
        } else {
            Object proxy = ReflectiveInvoker.createProxy(listener, LookupKeys.decode("", ""), StringTables.fourthMap);
            ReflectiveInvoker.invoke(LookupKeys.decode("", ""), LookupKeys.decode("", ""), new Object[]{context, unitId, proxy});
        }
    }

    public static boolean isNativeAvailable(Context context, String unitId) {
        return ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), false, new Object[]{context, unitId});
    }

    /**
     * Returns null either when disabled, after onShowFailed(104), or when invokeForResult falls
     * back to its null default. Callers must handle null before adding the view.
     */
    public static View createNativeView(Context context, String unitId, InterstitialListener listener) {
        View result = null;
        if (!ReflectiveInvoker.isEnabled()) {
            if (listener != null) listener.onShowFailed(104);
        } else {
            Object proxy = ReflectiveInvoker.createProxy(listener, LookupKeys.decode("", ""), StringTables.fourthMap);
            result = ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), null, new Object[]{context, unitId, proxy});
        }
        return result;
    }
}
