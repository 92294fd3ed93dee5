/*
 * A RelativeLayout that holds a banner view fetched through ReflectiveInvoker and passes callbacks
 * to a listener through a proxy built with StringTables.secondMap. Instances come only from
 * createBannerView. Attaching to a window creates the ViewHandler and calls loadView. While
 * offline, loadView posts message 1, which handleMessage sends back into loadView, so it retries
 * until it is online. Detaching drops any queued retry. The static showAd and isAdAvailable go
 * straight to ReflectiveInvoker without an instance.
 */
package com.belvotec.jstw.afiqbg.facade;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvotec.jstw.afiqbg.common.callback.MessageCallback;
import com.belvotec.jstw.afiqbg.common.handler.ViewHandler;
import com.belvotec.jstw.afiqbg.common.text.LookupKeys;
import com.belvotec.jstw.afiqbg.sdk.wrapper.network.NetworkStatus;
import com.belvotec.jstw.afiqbg.tables.StringTables;

public class AdBannerView extends RelativeLayout implements MessageCallback {
    private Activity activity;
    private String unitId;
    private int width;
    private int height;
    private CallbackListener listener;
    /**
     * Set in onAttachedToWindow, and loadView dereferences it, so loadView must not run before the
     * view is first attached.
     */
    private Handler handler;

    /**
     * If the device is online but the invoker is disabled, the listener gets onShowFailed(104) and
     * nothing is added. Otherwise a non-null returned view is added as a child.
     */
    private void loadView() {
        View view = null;
        if (!NetworkStatus.isConnected()) {
            // try again in five seconds
            this.handler.removeMessages(1);
            this.handler.sendEmptyMessageDelayed(1, 5000L);
        } else {
            if (!ReflectiveInvoker.isEnabled()) {
                if (listener != null) listener.onShowFailed(104);
            } else {
                Object proxy = ReflectiveInvoker.createProxy(listener, LookupKeys.decode("", ""), StringTables.secondMap);
                // null is the default result, and in that case the block below adds nothing.
                view = ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), null, new Object[]{this.activity, unitId, width, height, proxy});
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                view.setPadding(0, 0, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                this.addView(view);
            }
        }
    }

    /**
     * Private, so callers go through createBannerView, which returns the instance typed as View.
     */
    private AdBannerView(Activity activity, String unitId, int width, int height, CallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.unitId = unitId;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new handler is made on each attach. onDetachedFromWindow has already cleared the old
        // handler's queued retry.
        this.handler = new ViewHandler(this);
        // Attached again (moved or recycled): the ad already shown stays, no second one is loaded.
        if (this.getChildCount() == 0) {
            this.loadView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.handler != null) {
            // Stops a queued retry from calling loadView after the view has left the window.
            this.handler.removeMessages(1);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.loadView();
        }
    }

    public static void showAd(Context context, String unitId, CallbackListener listener) {
        if (!ReflectiveInvoker.isEnabled()) {
            if (listener != null) listener.onFailed(104);
        } else {
            Object proxy = ReflectiveInvoker.createProxy(listener, LookupKeys.decode("", ""), StringTables.secondMap);
            ReflectiveInvoker.invoke(LookupKeys.decode("", ""), LookupKeys.decode("", ""), new Object[]{context, unitId, proxy});
        }
    }

    public static boolean isAdAvailable(Context context, String unitId) {
        return ReflectiveInvoker.invokeForResult(LookupKeys.decode("", ""), LookupKeys.decode("", ""), false, new Object[]{context, unitId});
    }

    public static View createBannerView(Activity activity, String unitId, int width, int height, CallbackListener listener) {
        return new AdBannerView(activity, unitId, width, height, listener);
    }
}
