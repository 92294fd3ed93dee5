/*
 * Runs the whole game activity under Robolectric, feeding in the strategy and online switches
 * through system properties. The tests then check dialogs, billing logs, music state and exits.
 * The stubbed billing answers on the main looper, so idle(0) is needed before checking payment
 * logs. Some timers are checked with real sleeps instead of looper time, which makes those tests
 * slow.
 */
package com.zalvetro.gamecandy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fengk.movestar.gahepay.CommonBillingUtils;
import com.gamemf.sglm.meizu.R;
import com.zalvetro.sound.MuAuPlayer;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

// The engine's part is a call on the activity, as the native game makes it.
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	// Online switches: gift interval 0 s; gift 22/24 at position 2 and gift 21 at position 1 (always);
	// the five gift prices in fen (10, 20, 30, 6 and 1 yuan).
	private static final String SWITCHES = "0,100,0,0,1000,2000,3000,600,100,100";

	private ActivityController<MainActivity> controller;

	/**
	 * Statics on MainActivity, MuAuPlayer and the billing stub live for the whole JVM, so each
	 * test starts from a known state.
	 */
	@Before
	public void reset() {
		MainActivity.nStrategy = 0;
		MainActivity.zhongjianGift = false;
		MuAuPlayer.IS_OverSign = false;
		MuAuPlayer.IS_SoundMU = true;
		CommonBillingUtils.answerPaid(false);
	}

	@After
	public void close() {
		// These properties are set by launch; clearing them stops one test's switches from leaking
		// into the next.
		System.clearProperty("decode.number");
		System.clearProperty("decode.switch");
		// The music test already destroys the activity, and destroying it twice would fail.
		if (!controller.get().isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	private void launch(String strategy, String switches) {
		System.setProperty("decode.number", strategy);
		System.setProperty("decode.switch", switches);
		// setup takes the activity through create, start and resume, which is why the properties
		// must be set beforehand.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
	}

	// Launches the game and lets its start-up run: the notice, the strategy at 5 s, the wheel at 10 s.
	private MainActivity start(String strategy, String switches) {
		launch(strategy, switches);
		// 11 seconds passes the 10 s wheel with a one-second margin.
		idle(11000);
		return controller.get();
	}

	private static void idle(long millis) {
		// Advances Robolectric's main looper clock and runs every task that falls due; idle(0)
		// runs only tasks that are already due.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static Dialog latest() {
		return ShadowDialog.getLatestDialog();
	}

	private static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static int imageOf(Dialog dialog, int id) {
		// getCreatedFromResId compares images by the resource they were loaded from, not by their
		// pixels.
		return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launchShowsNoticeThenFlashingWheelAndReadsStrategyAt5s() throws Exception {
		launch("1", SWITCHES);
		Dialog notice = latest();
		assertTrue(notice.isShowing());
		idle(5000);
		// Strategy "1" passed in at launch reads back as 3.
		assertEquals(3, MainActivity.nStrategy);
		assertTrue(notice.isShowing());
		idle(5100);
		assertFalse(notice.isShowing());
		View light = latest().findViewById(R.id.ligth);
		Set<Integer> seen = new HashSet<Integer>();
		// The light's flashing is checked in real time: up to 30 rounds of 100 ms sleep, about 3
		// s, until both visibility values have appeared.
		for (int i = 0; i < 30 && seen.size() < 2; i++) {
			Thread.sleep(100);
			idle(0);
			seen.add(light.getVisibility());
		}
		assertEquals(2, seen.size());
	}

	@Test
	public void wheelFirstSpinGrantsFreeGiftThenOpensGift21() {
		// Set before start, so it is already in place when the wheel opens.
		MuAuPlayer.IS_OverSign = true;
		start("2", SWITCHES);
		View point = latest().findViewById(R.id.point);
		point.performClick();
		point.performClick(); // a second tap while it spins keeps the first run's free-gift stop
		// Ten seconds of looper time let the spin come to rest before the claim button is tapped.
		idle(10000);
		latest().findViewById(R.id.linquiv).performClick();
		// In the stub, openfreegift 1 also calls MainActivity.setfreemoney.
		assertTrue(logged("CommonBillingUtils", "openfreegift 1"));
		assertEquals(R.drawable.jk1, imageOf(latest(), R.id.firstiv));
		latest().findViewById(R.id.linquiv).performClick();
		assertEquals(R.drawable.jk3, imageOf(latest(), R.id.firstiv));
		latest().findViewById(R.id.linquiv).performClick();
		// After the jk1 and jk3 images, the third claim opens the 10-yuan gift.
		assertEquals("¥10元费用", text(latest(), R.id.textView_money));
	}

	@Test
	public void billingResultReachesGameAndPaidPriceReachesAnalytics() {
		MainActivity activity = start("0", SWITCHES);
		activity.buyGoods(6);
		// The stub posts its answer to the main looper, so idle(0) runs it before the payResult
		// check.
		idle(0);
		assertTrue(logged("CommonBillingUtils", "order 8"));
		// Unpaid orders reach the game as state 4, with the requested index 6.
		assertTrue(logged("MuAuPlayer", "payResult state=4 index=6"));

		CommonBillingUtils.answerPaid(true);
		activity.buyGoods(8);
		idle(0);
		assertTrue(logged("CommonBillingUtils", "order 4"));
		assertTrue(logged("MuAuPlayer", "payResult state=3 index=8"));
		// 6.0 yuan is 600 fen, the price CommonDatas lists at index 8, through pay code "006".
		assertTrue(logged("UMGameAgent", "pay 6.0"));

		// A paid strategy bills item 8 at slot 8 for 20 yuan.
		MainActivity.nStrategy = 2;
		activity.buyGoods(8);
		idle(0);
		assertTrue(logged("CommonBillingUtils", "order 8"));
		// 20.0 yuan is 2000 fen, the price of pay code "008".
		assertTrue(logged("UMGameAgent", "pay 20.0"));
	}

	@Test
	public void giftOfferShowsPriceBackResumesTapBuys() {
		MainActivity activity = start("2", SWITCHES);
		activity.buyGoods(22);
		Dialog gift = latest();
		// With strategy 2, request 22 opens the 20-yuan gift.
		assertEquals("¥20元费用", text(gift, R.id.textView_money));
		assertEquals(R.drawable.jkgiftbg20, shadowOf(gift.findViewById(R.id.thirdgift).getBackground()).getCreatedFromResId());
		gift.findViewById(R.id.button_back_mydialog).performClick();
		assertFalse(gift.isShowing());
		// Backing out of the gift resumes the game through MuAuPlayer.setContinueGame.
		assertTrue(logged("MuAuPlayer", "setContinueGame"));

		activity.buyGoods(21);
		latest().findViewById(R.id.thirdgift).performClick();
		idle(0);
		// 007 is the 10-yuan gift code, and getIndexByName("007") gives index 2, the index in
		// payResult.
		assertTrue(logged("CommonBillingUtils", "BuyGiftSDK 007"));
		assertTrue(logged("MuAuPlayer", "payResult state=4 index=2"));
	}

	@Test
	public void inGameGiftTimerOffersGiftAfter20s() throws Exception {
		MainActivity activity = start("2", SWITCHES);
		Dialog wheel = latest();
		activity.buyGoods(24);
		// Real sleeps, not looper time: at 19 s the wheel is still the latest dialog, and by 20.5
		// s the gift has replaced it.
		Thread.sleep(19000);
		idle(0);
		assertSame(wheel, latest());
		Thread.sleep(1500);
		idle(0);
		assertEquals("¥20元费用", text(latest(), R.id.textView_money));
	}

	@Test
	public void strategy0OpensNoGiftAndExitsAtOnce() {
		MainActivity activity = start("0", SWITCHES);
		Dialog wheel = latest();
		activity.buyGoods(21);
		// The latest dialog is still the wheel, so strategy 0 opened no gift yet still resumed the
		// game.
		assertSame(wheel, latest());
		assertTrue(logged("MuAuPlayer", "setContinueGame"));
		activity.exitGame();
		assertTrue(activity.isFinishing());
		// ShadowProcess only records the kill, so the JVM keeps running.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	// Blocks System.exit, so that the game's exits don't end the test run.
	private static class NoExit extends SecurityManager {
		/**
		 * An empty body permits every other check, so installing this manager blocks nothing else.
		 */
		@Override
		public void checkPermission(Permission permission) {
		}

		@Override
		public void checkExit(int status) {
			// Turns System.exit into an exception that unwinds to assertExits.
			throw new SecurityException("exit " + status);
		}
	}

	private static void assertExits(Runnable exit) {
		// This needs a JDK that still allows installing a security manager at run time.
		System.setSecurityManager(new NoExit());
		try {
			exit.run();
			// fail throws AssertionError, not SecurityException, so the catch below does not
			// swallow it.
			fail("no exit");
		} catch (SecurityException expected) {
		} finally {
			// The manager is removed in finally, even when the expected exit happens.
			System.setSecurityManager(null);
		}
	}

	@Test
	public void paidStrategyOffersExitGiftWhoseCancelAsksToQuit() {
		MainActivity activity = start("2", SWITCHES);
		activity.exitGame();
		final AlertDialog offer = (AlertDialog) latest();
		assertEquals("退出游戏?赶紧领取6元金币礼包", shadowOf(offer).getTitle().toString());
		// Declining the exit gift opens the quit question instead of quitting.
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		final AlertDialog ask = (AlertDialog) latest();
		assertEquals("是否退出游戏", shadowOf(ask).getTitle().toString());
		assertExits(new Runnable() {
			public void run() {
				// Confirming the quit question must reach System.exit.
				ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				idle(0);
			}
		});
	}

	@Test
	public void exitDialog100AndQudaoExitEndTheGame() {
		MainActivity activity = start("0", SWITCHES);
		// Dialog id 100 is the exit confirmation.
		activity.showDialog(100);
		((AlertDialog) latest()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(activity.isFinishing());
		assertTrue(logged("Cocos2dxActivity", "finishGame"));
		assertExits(new Runnable() {
			public void run() {
				MainActivity.qudaoExit();
			}
		});
	}

	@Test
	public void paidGiftsAddUpUntilTheCapStopsGifts() {
		MainActivity activity = start("2", SWITCHES);
		CommonBillingUtils.answerPaid(true);
		// MAX_RMB_GIFT / 1000 gives 10 rounds of the 1000-fen gift 007, bringing the stored total
		// to exactly 10000.
		for (int i = 0; i < SharedPreUtil.MAX_RMB_GIFT / 1000; i++) {
			activity.buyGoods(21);
			latest().findViewById(R.id.thirdgift).performClick();
			idle(0);
		}
		assertTrue(logged("UMGameAgent", "pay 10.0"));
		Dialog last = latest();
		activity.buyGoods(21);
		// An 11th request leaves the same dialog on top: with the total no longer under the cap,
		// no new gift opens.
		assertSame(last, latest());
	}

	@Test
	public void musicPlaysOnResumeStopsOnPauseIsReleasedOnDestroy() {
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Without media info for every source, Robolectric's MediaPlayer.create would fail and
		// there would be no player to watch.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Only launch is used, not start, so the music is checked right after the first resume.
		launch("0", SWITCHES);
		ShadowMediaPlayer music = shadowOf(players.get(0));
		assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.PAUSED, music.getState());
		MuAuPlayer.IS_SoundMU = false;
		controller.resume();
		// With IS_SoundMU false, resuming does not restart the paused player.
		assertEquals(ShadowMediaPlayer.State.PAUSED, music.getState());
		MuAuPlayer.IS_SoundMU = true;
		controller.pause().resume();
		assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, music.getState());
		// A single player across all pauses and resumes shows that pausing never released it.
		assertEquals(1, players.size());
	}

	@Test
	public void engineHooks() {
		// Replacing the leading 0 with 60 gives a 60-second gift interval, read as "60,100,0,...".
		MainActivity activity = start("2", "60" + SWITCHES.substring(1));
		assertSame(activity, MainActivity.getInstance());
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		activity.buyGoods(22);
		// Gift 22 sits at position 2 in the switches.
		assertEquals(2, activity.GetGiftPosData());
		Dialog gift = latest();
		activity.removeGiftLayer();
		assertFalse(gift.isShowing());
		// Strategy 2 does not restart the 60 s interval, ChargeGiftInterval does: no gift, the game goes on.
		activity.ChargeGiftInterval();
		activity.buyGoods(22);
		assertSame(gift, latest());
		assertTrue(logged("MuAuPlayer", "setContinueGame"));

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// A back key press, down then up, finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
