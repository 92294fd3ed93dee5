/*
 * Two failure callbacks, each carrying an int code, through which ad calls report back.
 */
package com.belvotec.jstw.afiqbg.facade;

/** What the facade tells a caller when an ad cannot load or show (104: the ad SDK is not there). */
public interface CallbackListener {
    void onFailed(int code);

    void onShowFailed(int code);
}
