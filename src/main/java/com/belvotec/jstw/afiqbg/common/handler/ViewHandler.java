/*
 * Runs a MessageCallback's handling on the main thread for every message posted or sent to this
 * handler.
 */
package com.belvotec.jstw.afiqbg.common.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belvotec.jstw.afiqbg.common.callback.MessageCallback;

/** A Handler on the main thread that hands each message to its MessageCallback. */
public class ViewHandler extends Handler {
    private final MessageCallback callback;

    public ViewHandler(MessageCallback callback) {
        // The main looper is bound here, so handleMessage runs on the UI thread whichever thread
        // sends the message.
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null callback is not checked at construction, so it surfaces as a NullPointerException
        // only when the first message arrives.
        callback.handleMessage(msg);
    }
}
