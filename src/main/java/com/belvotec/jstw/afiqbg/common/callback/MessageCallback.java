/*
 * Receives each android.os.Message that a ViewHandler hands on to it.
 */
package com.belvotec.jstw.afiqbg.common.callback;

import android.os.Message;

public interface MessageCallback {
    void handleMessage(Message msg);
}
