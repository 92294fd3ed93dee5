/*
 * Reports whether the device has an active connected network, without needing a Context from the
 * caller.
 */
package com.belvotec.jstw.afiqbg.sdk.wrapper.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus {

    // Whether the device has a network link up. No context is handed in, so the application's own
    // is asked of the framework.
    public static boolean isConnected() {
        try {
            // currentApplication is reached by reflection because ActivityThread is not public
            // API. A missing method, or a null application leading to a NullPointerException,
            // falls into the catch and counts as offline.
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, which is what
            // the banner test sets up to go offline.
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
