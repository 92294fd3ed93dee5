/*
 * Drives each ad helper without the SDK and checks the order of failure reports in a listener's
 * record. In every case here, a plain show call reports onFailed, while a ForResult call or a
 * view-creating call reports onShowFailed. Preload calls add nothing to the record.
 */
package com.belvotec.jstw.afiqbg.facade;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// With the ad SDK absent (as here), each show call tells its listener 104 and each query answers
// false or null.
@RunWith(RobolectricTestRunner.class)
public class FacadeTest {

    // A caller's listener, as in the README: it prints what the facade tells it.
    static class Printer implements BannerListener, FullScreenListener, InterstitialListener, RewardListener {
        /**
         * Used only to label the printed lines; heard is what the assertions compare.
         */
        final String name;
        /**
         * Keeps reports in arrival order, so get(1) is always the second report.
         */
        final List<String> heard = new ArrayList<String>();

        Printer(String name) {
            this.name = name;
        }

        public void onFailed(int code) {
            heard.add("onFailed " + code);
            System.out.println(name + ": onFailed " + code);
        }

        public void onShowFailed(int code) {
            heard.add("onShowFailed " + code);
            System.out.println(name + ": onShowFailed " + code);
        }
    }

    /**
     * setupActivity takes the activity through create, start and resume, so android.R.id.content
     * already exists for adding views.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void readmeExample() {
        Printer reward = new Printer("reward");
        AdRewardHelper.showReward(activity, "reward-unit", reward);
        System.out.println("reward ready: " + AdRewardHelper.isRewardReady(activity, "reward-unit"));

        Printer banner = new Printer("banner");
        ViewGroup screen = activity.findViewById(android.R.id.content);
        screen.addView(AdBannerView.createBannerView(activity, "banner-unit", 320, 50, banner));

        // The reward show produced onFailed, and building the banner produced onShowFailed.
        assertEquals(Arrays.asList("onFailed 104"), reward.heard);
        assertEquals(Arrays.asList("onShowFailed 104"), banner.heard);
        assertFalse(AdRewardHelper.isRewardAvailable(activity, "reward-unit"));
        // showRewardForResult returns false and appends a second report, checked at index 1 on the
        // next line.
        assertFalse(AdRewardHelper.showRewardForResult(activity, "reward-unit", reward));
        assertEquals("onShowFailed 104", reward.heard.get(1));
    }

    @Test
    public void bannerRetriesEveryFiveSecondsWhileOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is saved so it can be restored later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, NetworkStatus.isConnected reports false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Printer banner = new Printer("banner");
        ViewGroup screen = activity.findViewById(android.R.id.content);
        screen.addView(AdBannerView.createBannerView(activity, "banner-unit", 320, 50, banner));
        // Ten seconds offline produce no report at all: the banner holds back while the network is
        // down.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Collections.emptyList(), banner.heard);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Five more seconds once online bring exactly one onShowFailed, which fits a check every
        // five seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("onShowFailed 104"), banner.heard);

        AdBannerView.showAd(activity, "banner-unit", banner);
        // showAd reports onFailed, appended after the earlier onShowFailed.
        assertEquals("onFailed 104", banner.heard.get(1));
        assertFalse(AdBannerView.isAdAvailable(activity, "banner-unit"));
    }

    @Test
    public void dialogAdsWithoutSdk() {
        Printer dialog = new Printer("dialog");
        AdDialogs.showDialog(activity, "dialog-unit", dialog);
        assertFalse(AdDialogs.showDialogForResult(activity, "dialog-unit", 1, dialog));
        // The order is the plain show first, then the ForResult call.
        assertEquals(Arrays.asList("onFailed 104", "onShowFailed 104"), dialog.heard);
        assertFalse(AdDialogs.isDialogAvailable(activity, "dialog-unit"));
        assertFalse(AdDialogs.isDialogReady(activity, "dialog-unit", 1));
    }

    @Test
    public void fullscreenWithoutSdk() {
        Printer fullscreen = new Printer("fullscreen");
        // The preload takes no listener, so the record holds only the two show reports.
        AdFullscreenHelper.preloadById(activity, 1);
        AdFullscreenHelper.showFullscreen(activity, "full-unit", fullscreen);
        assertFalse(AdFullscreenHelper.showFullscreenForResult(activity, "full-unit", fullscreen));
        assertEquals(Arrays.asList("onFailed 104", "onShowFailed 104"), fullscreen.heard);
        assertFalse(AdFullscreenHelper.isFullscreenAvailable(activity, "full-unit"));
        assertFalse(AdFullscreenHelper.isFullscreenReady(activity, "full-unit"));
    }

    @Test
    public void nativeAdsWithoutSdk() {
        Printer nativeAd = new Printer("native");
        // Preloading two ads reports nothing.
        AdNativeLoader.preload(activity, "native-unit", 2);
        AdNativeLoader.showNative(activity, "native-unit", nativeAd);
        View view = AdNativeLoader.createNativeView(activity, "native-unit", nativeAd);
        // With no SDK there is no view; it is this call that reports onShowFailed, after
        // showNative's onFailed.
        assertNull(view);
        assertEquals(Arrays.asList("onFailed 104", "onShowFailed 104"), nativeAd.heard);
        assertFalse(AdNativeLoader.isNativeAvailable(activity, "native-unit"));
    }
}
