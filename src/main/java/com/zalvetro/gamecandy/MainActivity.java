/*
 * Hosts a Cocos2d-x game and routes its purchase requests and gift pop-ups through billing and
 * analytics SDKs. onCreate initializes the SDKs and shows a notice dialog that gives way to a
 * prize wheel. After 5 s it reads a strategy number and switch values from decode and uses them to
 * build price maps and gift arrays. Native code calls buyGoods with an index: indexes 21–23 go to
 * SetGiftUI, which decides whether a gift pop-up may open, 24 starts a repeating gift timer, and
 * most others become an order for CommonBillingUtils.order. The static paySuccess, payFail and
 * payCancel callbacks report results through the static activity field, using its buyIndex.
 */
package com.zalvetro.gamecandy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zcdzp3yV.NOWJ7E9f.Il7XvIj8;
import com.Zcdzp3yV.NOWJ7E9f.layout.IkWmWtnOP;
import com.fengk.movestar.gahepay.CommonBillingUtils;
import com.gamemf.sglm.meizu.R;
import com.zalvetro.sound.MuAuPlayer;
import com.zalvetro.sound.RR;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.mf.mili.sdk.otherSDK;
import com.belvotec.jstw.amk.Cfg;
import com.belvotec.jstw.amk.M;
import com.theKezi.decode;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity {

	/**
	 * Set in onCreate. The static pay callbacks and getInstance read it, so they assume onCreate
	 * has already run.
	 */
	public static MainActivity activity;
	public static boolean initUUSDK = true;
	private static final String TAGMi = "MainActivity--XiaoMiAd";

	/**
	 * Returns null until onCreate has assigned activity.
	 */
	public static Object getInstance() {
		return activity;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is only logged, so Back still gets default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.e("TAG", " use is android BACK button######nihuayang");

			Log.e("TAG", " use is android BACK button######nihuayang");

			Log.e("TAG", " use is android BACK button######nihuayang");

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The delayed start-up task calls this only when nStrategy is non-zero. Its body is empty.
	 */
	public void openAd() {
	}


	public static boolean buyThing;
	/**
	 * Milliseconds per wheel turn in pointclick. For example, lap 7 with angle 360 gives (7 + 1) *
	 * 500 = 4000 ms.
	 */
	private static final long ONE_WHEEL_TIME = 500;
	/**
	 * Holds the index of the purchase in progress. buyGoods and SetGiftUI set it, and the pay
	 * callbacks read it for payResult and for the analytics price.
	 */
	public int buyIndex;
	private int lap;
	private int increaseDegree;
	private boolean onlyResult;
	private ImageView wheelIv;
	private ImageView lightIv;
	private ImageView pointIv;
	private Dialog wheelDialog;
	private Dialog noticeDialog;

	/**
	 * payCancel stores its time here. isPay is set by paySuccess and by message 111; while it is
	 * false, payFail and payCancel schedule their repeating task.
	 */
	private static long payFailTime = 0;
	private static boolean isPay = false;

	/**
	 * A no-argument Handler binds to the Looper of the thread that initializes this class. Timer
	 * tasks post 110 or 111 to it: 111 sets isPay and 110 only logs.
	 */
	private static Handler payHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				Log.e("kkkkk", "");
				break;
			case 111:
				isPay = true;
				break;
			}
		}
	};

	/**
	 * One static Timer, so every pay task from paySuccess, payFail and payCancel runs on its
	 * single background thread.
	 */
	private static Timer mTimer = new Timer();

	/**
	 * The singleton is set up in onCreate by initSingletonSharedPreObj before any gift logic runs.
	 */
	public SharedPreUtil getSharedPreUtilObj() {
		return SharedPreUtil.getSingletonSharedPreUtil();
	}

	private Map<String, Integer> payCodeRewardGoldMap = null;
	/**
	 * Maps each pay code to its switch value. It stays null until initPayMap runs in the 5 s
	 * start-up task, and getShowRmb needs it.
	 */
	private Map<String, Integer> payCodeNeedRmbMap = null;
	/**
	 * The key for both saveBuyGiftInfo and isOpenRmbGift, so the saved amount and the open check
	 * share one record.
	 */
	private String paySaveKey = "payKey";
	/**
	 * The pay code of the gift being offered. getShowRmb looks up its price with it, so it must be
	 * set before a gift or exit dialog is built.
	 */
	public String CurpayCodeStr = "";
	/**
	 * Mirrors nStrategy. It is refreshed on each call to getGiftModelType.
	 */
	private int CurgiftModelType = 0;
	/**
	 * A 1-based slot into giftPriceModel (1..5). Each read subtracts 1.
	 */
	private int nOpenGiftPos = 1;
	/**
	 * Stores the charge amount for the current pay code under paySaveKey.
	 */
	public void saveGiftBuyCount() {
		getSharedPreUtilObj().saveBuyGiftInfo(paySaveKey,
				CommonDatas.CommonDatasObj().getChargeMoney(CurpayCodeStr));
	}

	public void ChangeCurPayCodeStr(String payCode) {
		CurpayCodeStr = payCode;
	}

	/**
	 * Decides whether a gift opens. It stops early when the strategy is 0, when isOpenRmbGift is
	 * false, or when too little time has passed since the last gift; in each of those cases index
	 * 23 exits the process and the others resume the game. Otherwise it picks a gift slot and
	 * either shows the gift or, for 23, the exit offer.
	 */
	public void SetGiftUI(int nPosGift) {

		// Marking the mid-game gift as shown stops the gameCenter timer from reopening it until
		// the back button clears the flag.
		if (24 == nPosGift) {
			zhongjianGift = true;
		}
		if (getGiftModelType() == 0) {
			if (23 == nPosGift) {
				OnGameInterfaceExit();
			}
			Log.e("TAG", "White package status----------");
			Log.e("TAG", "White package status----------");
			MuAuPlayer.muaup.setContinueGame();
		} else {

			if (!getSharedPreUtilObj().isOpenRmbGift(paySaveKey)) {
				if (23 == nPosGift) {
					OnGameInterfaceExit();
				}
				Log.e("TAG", "Payment has reached the online-----------");
				Log.e("TAG", "Payment has reached the online-----------");
				MuAuPlayer.muaup.setContinueGame();
			} else {
				nCurTime = System.currentTimeMillis();

				// Counts the seconds since the last gift against switch value 0. With a limit of
				// 60 and a gift 45 s ago, 45 < 60, so no gift opens. nGiftInterval starts at 0, so
				// the first check passes.
				if (((nCurTime - nGiftInterval) / 1000) < decode
						.getSwitchNumber()[0]) {

					Log.e("TAG", "sever is Control Gift time"
							+ decode.getSwitchNumber()[0]);

					Log.e("TAG", "sever is Control Gift time"
							+ decode.getSwitchNumber()[0]);
					if (nPosGift == 23) {
						OnGameInterfaceExit();
					}
					MuAuPlayer.muaup.setContinueGame();
				} else {

					// Under strategy 2 the timestamp is not refreshed here, so the gate only holds
					// if ChargeGiftInterval updated it.
					if (2 == getGiftModelType()) {
						Log.e("TAG", "use second set of pattems");
					} else {
						nGiftInterval = System.currentTimeMillis();
					}

					if (nPosGift == 21) {
						// nextInt(99) + 1 yields 1..99. If switch value 9 is 30, then x from 1 to
						// 29 (29 of 99 draws) picks slot 1 and the rest pick slot 5.
						int x = new Random().nextInt(99) + 1;
						if (x < decode.getSwitchNumber()[9]) {
							nOpenGiftPos = 1;
						} else {
							nOpenGiftPos = 5;
						}
						CurpayCodeStr = giftPriceModel[nOpenGiftPos - 1];
					}
					if (nPosGift == 22 || nPosGift == 24) {// 游戏中
						// This uses the same draw as index 21, but switch value 1 chooses between
						// slots 2 and 3.
						int x = new Random().nextInt(99) + 1;
						if (x < decode.getSwitchNumber()[1]) {
							nOpenGiftPos = 2;
						} else {
							nOpenGiftPos = 3;
						}
						CurpayCodeStr = giftPriceModel[nOpenGiftPos - 1];
					}

					// For indexes other than 21, 22 and 24, nOpenGiftPos keeps its previous slot,
					// so the earlier gift's pay code is reused.
					activity.buyIndex = CommonDatas.CommonDatasObj()
							.getIndexByName(giftPriceModel[nOpenGiftPos - 1]);

					// CurpayCodeStr is set to slot 4 before OnEventExitGame runs, because that
					// method builds its title from getShowRmb when its Runnable is created.
					if (nPosGift == 23) {
						nOpenGiftPos = 4;
						CurpayCodeStr = giftPriceModel[nOpenGiftPos - 1];
						OnEventExitGame();
						activity.buyIndex = CommonDatas.CommonDatasObj()
								.getIndexByName(giftPriceModel[nOpenGiftPos - 1]);
					} else {
						Log.e("TAG", "CurpayCodeStr IS value :" + CurpayCodeStr);
						Log.e("TAG", "CurpayCodeStr IS value :" + CurpayCodeStr);
						openGameGift(activity);
					}

				}
			}

		}
	}

	public void callpause() {

	}

	/**
	 * The gift dialog currently shown, or null. removeGiftLayer dismisses it and clears it.
	 */
	protected Dialog dia = null;

	// 礼包显示只传递函数刷新
	public void openGameGift(final Activity activity) {
		// Posts to the UI thread so the dialog is built there, whatever thread calls this method.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				dia = new Dialog(activity, R.style.Dialog_FS);
				// The layout depends on decode.getNumber(): 1 selects jkgift1 and any other value
				// selects jkgift3.
				if (decode.getNumber() == 1) {
					dia.setContentView(R.layout.jkgift1);
				} else {
					dia.setContentView(R.layout.jkgift3);
				}
				dia.show();
				// The window background is made transparent after show so only the layout's own
				// background is visible.
				dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				RelativeLayout rl = dia.findViewById(R.id.thirdgift);
				// Pay codes "007", "008" and "009" get their own background images. Every other
				// code uses comjfbg.
				if (giftPriceModel[nOpenGiftPos - 1] == "007") {
					rl.setBackgroundResource(R.drawable.jkgiftbg10);
				} else if (giftPriceModel[nOpenGiftPos - 1] == "008") {
					rl.setBackgroundResource(R.drawable.jkgiftbg20);
				} else if (giftPriceModel[nOpenGiftPos - 1] == "009") {
					rl.setBackgroundResource(R.drawable.jkgiftbg30);
				} else {
					Log.e("TAG", "Pay background changes----------:");
					rl.setBackgroundResource(R.drawable.comjfbg);
				}
				// The back button closes the gift. During the timed in-game mode it also clears
				// zhongjianGift, so the next gameCenter tick can offer the gift again.
				dia.findViewById(R.id.button_back_mydialog)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								removeGiftLayer();
								if (bIsStartGame) {
									zhongjianGift = false;
								}
								MuAuPlayer.muaup.setContinueGame();
							}
						});
				// A tap on the gift layout itself closes the dialog and starts BuyGiftSDK with the
				// code of the current slot.
				dia.findViewById(R.id.thirdgift).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								removeGiftLayer();
								CommonBillingUtils
										.BuyGiftSDK(giftPriceModel[nOpenGiftPos - 1]);
							}
						});

				// This runs after show and the listeners because it fills text views inside dia.
				ShowGiftInfo();
			}
		});
	}

	public void removeGiftLayer() {
		if (dia != null) {
			dia.dismiss();
			dia = null;
		}
	}

	public int GetGiftPosData() {
		return nOpenGiftPos;
	}

	public void ChargeGiftInterval() {
		nGiftInterval = System.currentTimeMillis();
	}

	/**
	 * Puts the price text in one of two text views and blanks the other. Type 3 uses
	 * textView_money_mingxian, and any other type uses textView_money. CurgiftModelType is the
	 * value most recently copied in by getGiftModelType.
	 */
	public void ShowGiftInfo() {
		String strRMB = getShowRmb();

		if (dia != null) {
			// For type 3, decode number 1 changes the size and colour of the price text; for other
			// types, number 2 changes the back button as well.
			if (CurgiftModelType == 3) {
				Log.e("CurgiftModelType==>", "3");
				((TextView) dia.getWindow().findViewById(
						R.id.textView_money_mingxian)).setText("\u00a5"
						+ strRMB + "元费用");
				if (decode.getNumber() == 1) {
					Log.e("decode.getNumber()==>", "1");
					((TextView) dia.getWindow().findViewById(
							R.id.textView_money_mingxian)).setTextSize(15);
					((TextView) dia.getWindow().findViewById(
							R.id.textView_money_mingxian))
							.setTextColor(Color.WHITE);
				}

				((TextView) dia.getWindow().findViewById(R.id.textView_money))
						.setText("");
			} else {
				((TextView) dia.getWindow().findViewById(R.id.textView_money))
						.setText("\u00a5" + strRMB + "元费用");

				if (decode.getNumber() == 2) {
					Log.e("decode.getNumber()==>", "2");
					dia.getWindow().findViewById(R.id.button_back_mydialog)
							.setBackgroundResource(R.drawable.back1);
					((TextView) dia.getWindow().findViewById(
							R.id.textView_money)).setTextSize(15);
					((TextView) dia.getWindow().findViewById(
							R.id.textView_money)).setTextColor(Color.WHITE);
				}

				((TextView) dia.getWindow().findViewById(
						R.id.textView_money_mingxian)).setText("");
			}
		}
	}

	/**
	 * Integer division by 100 drops any remainder: 2900 gives "29" and 150 gives "1". If
	 * CurpayCodeStr is not a key, get returns null and unboxing it throws.
	 */
	private String getShowRmb() {
		int goldCount = payCodeNeedRmbMap.get(CurpayCodeStr);
		return String.valueOf(goldCount / 100);

	}

	/**
	 * Turns a native index into an order id, and the order call adds 1. For example, idx 3 gives
	 * id 4 and order(5); idx 10 gives id 9, the same as idx 9. Indexes not listed, such as 17–20,
	 * keep id 0 and become order(1).
	 */
	public void buyGoods(int idx) {
		Log.e("TAG", " USE buygood C++ idx:---------:" + idx);

		Log.e("TAG", " USE buygood C++ idx:---------:" + idx);
		// buyIndex is set before routing so the pay callbacks report this index. SetGiftUI may
		// overwrite it with the chosen gift's index.
		activity.buyIndex = idx;
		int id = 0;
		switch (idx) {
		case 0:
			id = 0;
			break;
		case 1:
			id = 1;
			break;
		case 2:
			id = 2;
			break;
		case 3:
			id = 4;
			break;
		case 4:
			id = 5;
			break;
		case 5:
			id = 6;
			break;
		case 6:
			id = 7;
			break;
		case 7:
			id = 8;
			break;
		case 8:
			id = 3;
			break;
		case 9:
			id = 9;
			break;
		}

		if (10 == idx) {
			id = 9;
		}
		if (11 == idx) {
			id = 8;
		}
		if (12 == idx) {
			id = 2;
		}

		if (13 == idx || 15 == idx) {
			id = 7;
		}
		if (14 == idx) {
			id = 8;
		}
		if (16 == idx) {
			id = 2;
		}
		// The 8 → 7 override depends on nStrategy, so this index orders differently before and
		// after the start-up task.
		if (8 == idx && nStrategy != 0) {
			id = 7;
		}
		// Index 25 only clears bIsStartGame, which makes the next gameCenter tick cancel its
		// timer. Index 24 starts a new timer each time it is called.
		if (idx == 21 || idx == 22 || idx == 23) {
			bIsStartGame = false;
			SetGiftUI(idx);
		} else {
			if (idx == 25) {
				bIsStartGame = false;
			} else if (idx == 24) {
				bIsStartGame = true;
				gameCenter();
			} else {
				CommonBillingUtils.order(id + 1);
			}
		}

	}

	/**
	 * Marks the purchase as paid and adds a 1 s repeating task that keeps posting 111. It then
	 * reports result 3 and logs the purchase price.
	 */
	public static void paySuccess() {
		isPay = true;
		mTimer.schedule(new TimerTask() {
			public void run() {
				Message message = new Message();
				message.what = 111;
				payHandler.sendMessage(message);
			}
		}, 1000, 1000);
		Log.e("MainActivity=>", "paySuccess");
		MuAuPlayer.muaup.payResult(3, activity.buyIndex);
		int jifei = activity.buyIndex;

		double price = 0;
		// The price follows the same aliasing as buyGoods: indexes that share an order id share a
		// price. For example, 10 and 9 both give 29, and 8 with a non-zero nStrategy gives 20,
		// like 6. Indexes not listed leave the price at 0.
		switch (jifei) {
		case 0:
			price = 1;
			break;
		case 1:
			price = 6;
			break;
		case 2:
			price = 10;
			break;
		case 3:
			price = 29;
			break;
		case 4:
			price = 0.1;
			break;
		case 5:
			price = 8;
			break;
		case 6:
			price = 20;
			break;
		case 7:
			price = 30;
			break;
		case 8:
			price = 6;
			break;
		case 9:
			price = 29;
			break;

		}

		if (10 == jifei) {
			price = 29;
		}
		if (11 == jifei) {
			price = 30;
		}
		if (12 == jifei) {
			price = 10;
		}

		if (13 == jifei || 15 == jifei) {
			price = 20;
		}
		if (14 == jifei) {
			price = 30;
		}

		if (16 == jifei) {
			price = 10;
		}
		if (8 == jifei && nStrategy != 0) {
			price = 20;
		}
		UMGameAgent.pay(price, 1, 5);

	}

	/**
	 * When switch flag 1 is set and nothing has been paid, this adds another task that posts 110
	 * after 1 s and then every 60 s. Each call adds a new task. Result 4 is reported in every
	 * case.
	 */
	public static void payFail() {
		
		Log.e("MainActivity支付取消或失败==》", "decode.getSdkOpenNumber()[1]:"
				+ decode.getSdkOpenNumber()[1] + "isPay:" + isPay);
		if (decode.getSdkOpenNumber()[1]) {
			if (!isPay) {
				mTimer.schedule(new TimerTask() {
					public void run() {

						Message message = new Message();
						message.what = 110;
						payHandler.sendMessage(message);
					}
				}, 1000, 60000);
			}
		}
		MuAuPlayer.muaup.payResult(4, activity.buyIndex);
	}

	/**
	 * Records the cancel time, then does the same as payFail.
	 */
	public static void payCancel() {
		payFailTime = System.currentTimeMillis();
		Log.e("MainActivity支付取消或失败==》", "decode.getSdkOpenNumber()[1]:"
				+ decode.getSdkOpenNumber()[1] + "isPay:" + isPay);
		if (decode.getSdkOpenNumber()[1]) {
			if (!isPay) {
				mTimer.schedule(new TimerTask() {
					public void run() {

						Message message = new Message();
						message.what = 110;
						payHandler.sendMessage(message);
					}
				}, 1000, 60000);
			}
		}

		Log.e("MainActivity", "payCancel");
		MuAuPlayer.muaup.payResult(4, activity.buyIndex);
	}
	/**
	 * Gates the gameCenter timer. buyGoods sets it for 24 and clears it for 21–23 and 25.
	 */
	public boolean bIsStartGame = false;
	private CommonDatas m_GoodInfo = CommonDatas.CommonDatasObj();
	/**
	 * After 20 s, and then every 25 s, this checks on the UI thread: if bIsStartGame is false it
	 * cancels the timer, otherwise it opens the mid-game gift unless one is already marked as
	 * shown. The task reads the timer field when it runs, so it cancels the most recently created
	 * timer.
	 */
	public void gameCenter() {
		TimerTask task = new TimerTask() {
			@Override
			public void run() {

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (!bIsStartGame) {
							timer.cancel();
						} else {
							if (!zhongjianGift) {
								SetGiftUI(24);
							}
						}
					}
				});
			}
		};
		timer = new Timer();
		timer.schedule(task, 1000 * 20, 1000 * 25); // 延时20秒，每隔25秒执行一次task
												
	}

	/**
	 * Set by SetGiftUI(24) and cleared by the gift back button during timed play. It is static, so
	 * it is shared with native-facing code.
	 */
	public static boolean zhongjianGift = false;
	private boolean lightsOn = true;
	/**
	 * Created during construction, so toggles are handled on the main thread. Each message 0 flips
	 * the light between visible and invisible.
	 */
	private Handler lightsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (lightsOn) {
					lightIv.setVisibility(View.INVISIBLE);
					lightsOn = false;
				} else {
					lightIv.setVisibility(View.VISIBLE);
					lightsOn = true;
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * The wheel rotates from this angle. The shown code does not change it.
	 */
	private int startDegree = 0;
	/**
	 * Set to 1 or 0 by pointclick and passed to openfreegift when the player claims.
	 */
	private int bFreeGift = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned first so that static methods and the SDK callbacks can reach this instance.
		activity = this;
		buyThing = true;
		Il7XvIj8.InitSDKContext(this);
		Il7XvIj8.isSFPBDX(true);
		Il7XvIj8.SDKInit(this, true, new IkWmWtnOP() {
			public void onSuccess() {
				Log.e("SDKInit", "onSuccess");

			}
			public void onFailed() {
				Log.e("SDKInit", "onFailed");
			}
		});

		CommonBillingUtils.init(this);
		UMGameAgent.init(this);// 统计的

		decode.init(this, this, "YOUR_APP_ID", "2005");
		Cfg cfg = new Cfg();
		cfg.mChannelID="2005";
		M.c(this,cfg);
		M.ism(this,"YOUR_APP_KEY","YOUR_APP_SECRET");

		// Must come before any gift logic, because SetGiftUI reads stored gift info through the
		// singleton.
		SharedPreUtil.initSingletonSharedPreObj(this);

		// Starts the start-up dialog chain: a notice for 7 s, then 3 s more, then the prize wheel.
		openZhuanpan();
		// Strategy values are read 5 s after launch. Until this runs, nStrategy is 0 and the price
		// maps are null.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Log.e("TAG", "获得了" + "--" + decode.getNumber());
				// A strategy of 1 is treated as 3, so after this delay nStrategy is never 1.
				nStrategy = decode.getNumber();
				if (nStrategy == 1) {
					nStrategy = 3;
				}
				for (int i = 0; i < decode.getSwitchNumber().length; i++) {
					Log.e("TAG",
							"initinitinitMyMiMi.switchtempnumber======"
									+ decode.getSwitchNumber()[i]);

				}
				if (nStrategy!=0) {
					openAd();
				}

				// initPayMap fills the price arrays before SetCStrategy passes the strategy to
				// native code.
				initPayMap();
				Log.e("cccddsa==", "" + nStrategy);
				SetCStrategy(nStrategy);

			}
		}, 5000);// 5秒获得
		otherSDK.getInstance().initActivity(this);
		otherSDK.getInstance().login(this);
		
		MzGameCenterPlatform.orderQueryConfirm(activity, new MzPayListener() {
			
			@Override
			public void onPayResult(int code, Bundle arg1, String arg2) {
			}
		});
	}

	private Timer timer;

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5-6-5 RGB colour with no alpha, a 16-bit depth buffer and an 8-bit stencil.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	/**
	 * Default pay codes. initPayMap replaces them with codes from getBackstagePrice.
	 */
	private String jiFei10 = "001", jiFei20 = "002", jiFei30 = "003", jiFei40 = "004", jiFei50 = "005";
	/**
	 * Stays 0 until the start-up task sets it from decode.getNumber(), with 1 turned into 3.
	 */
	public static int nStrategy = 0;

	/**
	 * Each switch value from 4 to 8 selects a pay code and becomes that code's amount. If switch
	 * value 4 is 1000, jiFei10 becomes getBackstagePrice(1000), the map stores 1000 under it, and
	 * getShowRmb shows "10". If two values give the same code, the later put wins.
	 */
	private void initPayMap() {
		payCodeRewardGoldMap = new HashMap<String, Integer>();

		jiFei50 = m_GoodInfo.getBackstagePrice(decode
				.getSwitchNumber()[8]);
		jiFei40 = m_GoodInfo
				.getBackstagePrice(decode.getSwitchNumber()[7]);
		jiFei30 = m_GoodInfo
				.getBackstagePrice(decode.getSwitchNumber()[6]);
		jiFei20 = m_GoodInfo
				.getBackstagePrice(decode.getSwitchNumber()[5]);
		jiFei10 = m_GoodInfo
				.getBackstagePrice(decode.getSwitchNumber()[4]);

		payCodeNeedRmbMap = new HashMap<String, Integer>();
		payCodeNeedRmbMap.put(jiFei10, decode.getSwitchNumber()[4]);
		payCodeNeedRmbMap.put(jiFei20, decode.getSwitchNumber()[5]);
		payCodeNeedRmbMap.put(jiFei30, decode.getSwitchNumber()[6]);
		payCodeNeedRmbMap.put(jiFei40, decode.getSwitchNumber()[7]);
		payCodeNeedRmbMap.put(jiFei50, decode.getSwitchNumber()[8]);

		// The arrays copied the old string references when they were initialized, so assigning new
		// strings to jiFei10..50 does not change them; RechargeModel writes the new codes into
		// each array.
		RechargeModel(giftPriceModel1);
		RechargeModel(giftPriceModel2);
		RechargeModel(giftPriceModel3);

		setOpenNumber();
	}

	/**
	 * All three arrays hold the same codes after initPayMap. setOpenNumber picks one by strategy.
	 */
	private String[] giftPriceModel1 = { jiFei10, jiFei20, jiFei30, jiFei40,
			jiFei50 };
	private String[] giftPriceModel2 = { jiFei10, jiFei20, jiFei30, jiFei40,
			jiFei50 };
	private String[] giftPriceModel3 = { jiFei10, jiFei20, jiFei30, jiFei40,
			jiFei50 };
	/**
	 * Writes in place, so giftPriceModel, which refers to one of these arrays, sees the new codes
	 * without being reassigned.
	 */
	private void RechargeModel(String[] args) {
		args[0] = jiFei10;
		args[1] = jiFei20;
		args[2] = jiFei30;
		args[3] = jiFei40;
		args[4] = jiFei50;
	}

	/**
	 * Strategies 1–3 select an array, and any other value resets the type to 0 while keeping the
	 * previous array. The start-up task turns 1 into 3, so that path never selects model 1.
	 */
	public void setOpenNumber() {
		CurgiftModelType = nStrategy;

		if (1 == CurgiftModelType) {
			giftPriceModel = giftPriceModel1;
		} else if (2 == CurgiftModelType) {
			giftPriceModel = giftPriceModel2;
		} else if (3 == CurgiftModelType) {
			giftPriceModel = giftPriceModel3;
		} else {
			CurgiftModelType = 0;
		}

	}

	/**
	 * This copies nStrategy back into CurgiftModelType every call, so an out-of-range value reset
	 * to 0 by setOpenNumber reappears here.
	 */
	public int getGiftModelType() {
		CurgiftModelType = nStrategy;
		Log.e("TAG", " using pricing strategy is isOpenedNumber:---------"
				+ nStrategy);

		Log.e("TAG", " using pricing strategy is isOpenedNumber:---------"
				+ nStrategy);

		return CurgiftModelType;

	}

	/**
	 * Starts as model 3 until setOpenNumber picks an array.
	 */
	private String[] giftPriceModel = giftPriceModel3;// 包含付费点数组

	private long nCurTime = 0;
	/**
	 * Starts at 0, so the first interval check in SetGiftUI always passes.
	 */
	private long nGiftInterval = 0;

	/**
	 * These are bound from the library loaded in the static block at the end of the class. Of
	 * these, only SetCStrategy is called here.
	 */
	public native void makeSound(boolean b);

	public native void p(int a);

	public native static void CChangeSence();

	public native static void setfreemoney();

	public native static void cancelTheInput();

	public native static void inputTheName(byte[] b);

	public native static void SetCStrategy(int c);

	public int callKeFu() {
		return 1;
	}

	public int buything() {
		if (CommonBillingUtils.getBuyStatus()) {
			return 0;
		} else {
			return 0;
		}
	}

	/**
	 * Id 100 builds an exit confirmation. "是" finishes the activity and calls finishGame. Any
	 * other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 100:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(RR.getR(0));
			builder.setTitle("退出游戏");
			builder.setMessage("确定退出游戏吗？");
			builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					finish();
					finishGame();
				}
			}).setNegativeButton("否",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							new Thread(new Runnable() {
								@Override
								public void run() {

								}
							}).start();
						}
					});
			dialog = builder.create();
			break;
		}
		return dialog;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onStart() {
		super.onStart();
		MuAuPlayer.loadMAData();
		new Thread(new Runnable() {
			@Override
			public void run() {
				MuAuPlayer.loadMAData();

			}
		}).start();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	public void exitGame() {
		Log.e("MainActivity==>基地退出", "exitGame");
		if (getGiftModelType() == 0) {
			OnGameInterfaceExit();
		} else {
			buyGoods(23);
		}
	}

	public void showOpppoAD() {
		Log.e("MainActivity=>",
				"decode.getSdkOpenNumber()[3]="
						+ decode.getSdkOpenNumber()[3]);
		if (decode.getSdkOpenNumber()[3]) {

		}
	}

	/**
	 * Finishing and then killing its own process means no code after this call runs.
	 */
	public void OnGameInterfaceExit() {
		Log.e("MainActivity", "OnGameInterfaceExit?????");
		activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());

	}

	/**
	 * "确认" starts a purchase with the slot that SetGiftUI chose (slot 4 for index 23). "取消" opens
	 * a second exit prompt.
	 */
	public void OnEventExitGame() {
		activity.runOnUiThread(new Runnable() {
			// title is built when the Runnable is created, using the price for the current
			// CurpayCodeStr.
			String title = "退出游戏?赶紧领取" + getShowRmb() + "元金币礼包";

			public void run() {
				new AlertDialog.Builder(activity).setTitle(title).setPositiveButton("确认", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					CommonBillingUtils.BuyGiftSDK(giftPriceModel[nOpenGiftPos - 1]);
				}
				}).
				
				setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					MiLiexitGame();
				}
				}).

				show();

			}
		});
	}

	// 自定义退出
	private void MiLiexitGame() {
		// "是" ends the VM with System.exit(0), and "否" only closes the prompt.
		activity.runOnUiThread(new Runnable() {
			public void run() {

				new AlertDialog.Builder(activity).setTitle("是否退出游戏")
						.setPositiveButton("是", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
								System.exit(0);
						}
						}).setNegativeButton("否", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}}).show();
			
			}
			});
	}
	@Override
	protected void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
		Log.e("mainActivity", "onResume");
		Il7XvIj8.onResume(this);
		// Music restarts from lastId only when IS_SoundMU is set. onPause stops it.
		if (MuAuPlayer.IS_SoundMU)
			MuAuPlayer.mupStart(MuAuPlayer.lastId);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
		Il7XvIj8.onPause(this);
		MuAuPlayer.mupStop();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy()

	{
		super.onDestroy();
		MuAuPlayer.disMAData();
	}

	private boolean isFirstClick = true;
	private boolean isfirst = true;
	/**
	 * The index (int)(Math.random() * 4) is 0..3, so every entry can be picked.
	 */
	private int[] laps = { 5, 7, 10, 15 };// 可选的圈数
	/**
	 * The angle only changes the duration, through angle / 360 in integer math: 180 adds 0 turns
	 * and 360 adds 1.
	 */
	private int[] angles = { 180, 360 };

	public static void moreGame() {
	}

	/**
	 * When the wheel stops, this waits 1 s, closes the wheel and its lights, then shows three
	 * libao dialogs in turn. The first claim calls openfreegift with bFreeGift, the second shows
	 * jk1, and the third shows jk3. Closing the last one calls buyGoods(21) when nStrategy is
	 * non-zero and IS_OverSign is true.
	 */
	private Animation.AnimationListener wheelAnimationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {

			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			wheelDialog.dismiss();
			lightsTimer.cancel();
			RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.libao, null);
			final Dialog dialogs = new AlertDialog.Builder(activity).create();
			dialogs.show();
			dialogs.getWindow().setContentView(layout);
			dialogs.setCancelable(false);
			ImageView linquiv = layout.findViewById(R.id.linquiv);
			Window dialogWindow = dialogs.getWindow();
			WindowManager.LayoutParams paomalp = dialogWindow.getAttributes();
			WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			dialogWindow.setGravity(Gravity.CENTER);
			// Each dialog is a square at 4/5 of the shorter screen side. On 1080×1920 that is
			// 864×864.
			paomalp.height = Math.min(display.getHeight(), display.getWidth()) * 4 / 5;
			paomalp.width = Math.min(display.getHeight(), display.getWidth()) * 4 / 5;
			dialogs.getWindow().setAttributes(paomalp);
			linquiv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					CommonBillingUtils.openfreegift(activity, bFreeGift);
					dialogs.dismiss();
					RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.libao,
							null);
					final Dialog dialogs = new AlertDialog.Builder(activity).create();
					dialogs.show();
					dialogs.getWindow().setContentView(layout);
					dialogs.setCancelable(false);
					ImageView firstiv = layout.findViewById(R.id.firstiv);
					firstiv.setImageResource(R.drawable.jk1);
					ImageView linquiv = layout.findViewById(R.id.linquiv);
					linquiv.setImageResource(R.drawable.xiayibu);
					Window dialogWindow = dialogs.getWindow();
					WindowManager.LayoutParams paomalp = dialogWindow.getAttributes();
					WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
					Display display = windowManager.getDefaultDisplay();
					dialogWindow.setGravity(Gravity.CENTER);
					paomalp.height = Math.min(display.getHeight(), display.getWidth()) * 4 / 5;
					paomalp.width = Math.min(display.getHeight(), display.getWidth()) * 4 / 5;
					dialogs.getWindow().setAttributes(paomalp);
					linquiv.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {

							dialogs.dismiss();
							RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity)
									.inflate(R.layout.libao, null);
							final Dialog dialogs = new AlertDialog.Builder(activity).create();
							dialogs.show();
							dialogs.getWindow().setContentView(layout);
							dialogs.setCancelable(false);
							ImageView firstiv = layout.findViewById(R.id.firstiv);
							firstiv.setImageResource(R.drawable.jk3);
							ImageView linquiv = layout.findViewById(R.id.linquiv);
							linquiv.setImageResource(R.drawable.zhidao);
							Window dialogWindow = dialogs.getWindow();
							WindowManager.LayoutParams paomalp = dialogWindow.getAttributes();
							WindowManager windowManager = (WindowManager) activity
									.getSystemService(Context.WINDOW_SERVICE);
							Display display = windowManager.getDefaultDisplay();
							dialogWindow.setGravity(Gravity.CENTER);
							paomalp.height = Math.min(display.getHeight(), display.getWidth()) * 4 / 5;
							paomalp.width = Math.min(display.getHeight(), display.getWidth()) * 4 / 5;
							dialogs.getWindow().setAttributes(paomalp);
							linquiv.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									dialogs.dismiss();

									Log.e("开场==》", "open=" + decode.getSdkOpenNumber()[0]);
									Log.e("IS_OverSign", MuAuPlayer.IS_OverSign + "");
									Log.e("IS_OverSign", MuAuPlayer.IS_OverSign + "");
									if (nStrategy != 0 && MuAuPlayer.IS_OverSign) {
										buyGoods(21);
									}
								}
							});
						}
					});
				}
			});
		}
	};

	/**
	 * Shows a notice dialog sized to the display, then hands over to hideDialog after 7 s.
	 */
	public void openZhuanpan() {
		noticeDialog = new AlertDialog.Builder(this).create();
		noticeDialog.show();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.height = d.getHeight();
		p.width = d.getWidth();
		noticeDialog.getWindow().setAttributes(p);

		noticeDialog.setContentView(R.layout.jiankanggonggao);
		Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				hideDialog();
			}
		};
		handler.postDelayed(runnable, 7000);

	}

	/**
	 * Sets the same layout again and waits 3 s more before the wheel appears, about 10 s after
	 * launch in total.
	 */
	public void hideDialog() {
		noticeDialog.setContentView(R.layout.jiankanggonggao);

		Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				hideJianKangDialog();
			}
		};
		handler.postDelayed(runnable, 3000);

	}

	public void hideJianKangDialog() {
		noticeDialog.dismiss();
		// Lights toggle every 500 ms through lightsHandler, so the view changes happen on the handler's
		// thread.
		flashLights();
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.lotter, null);
		wheelDialog = new AlertDialog.Builder(this).create();
		wheelDialog.show();
		wheelDialog.getWindow().setContentView(layout);
		wheelDialog.setCancelable(false);
		// lightIv is assigned after flashLights starts. The first toggle is handled on the main
		// thread only after this method returns, so lightIv is already set.
		lightIv = layout.findViewById(R.id.ligth);
		pointIv = layout.findViewById(R.id.point);
		Window dialogWindow = wheelDialog.getWindow();
		WindowManager.LayoutParams paomalp = dialogWindow.getAttributes();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		dialogWindow.setGravity(Gravity.CENTER);
		paomalp.height = Math.min(display.getHeight(), display.getWidth()) * 4 / 5;
		paomalp.width = Math.min(display.getHeight(), display.getWidth()) * 4 / 5;
		wheelDialog.getWindow().setAttributes(paomalp);

	}

	public void pointclick(View view) {
		// Only the first click spins the wheel and draws its stop; bFreeGift must keep that draw.
		if (!isFirstClick) {
			return;
		}
		// The "isFirstRun" flag is stored in the "share" preferences, so the forced free-gift stop
		// happens only once per install.
		SharedPreferences sharedPreferences = this.getSharedPreferences("share", MODE_PRIVATE);
		// 使用getBoolean()方法获取
		boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		if (isFirstRun) {
			Log.e("debug", "第一次运行");
			lap = laps[(int) (Math.random() * 4)];// 随机圈数
			// Whole turns plus 180 leave the wheel at 180 degrees. Lap 7 gives 7 × 360 + 180 =
			// 2700 degrees. The other branch's +120 stops at 120 degrees.
			increaseDegree = lap * 360 + 180;
			// 将isFirstRun修改为false
			editor.putBoolean("isFirstRun", false);
			editor.commit();
			bFreeGift = 1;
		} else {
			// chance is 0..99, so values 0..29 give the free-gift stop on roughly 30% of later
			// spins.
			int chance = (int) (Math.random() * 100);
			if (chance < 30) {
				lap = laps[(int) (Math.random() * 4)];// 随机圈数
				increaseDegree = lap * 360 + 180;
				bFreeGift = 1;
			} else {
				lap = laps[(int) (Math.random() * 4)];// 随机圈数
				increaseDegree = lap * 360 + 120;
				bFreeGift = 0;
			}

			Log.e("isFirstRun", "==" + isFirstRun);
		}
		// With lap 10 and angle 180, the duration is (10 + 0) × 500 = 5000 ms.
		int angle = angles[(int) (Math.random() * 2)];
		RotateAnimation rotateAnimation = new RotateAnimation(startDegree, startDegree + increaseDegree,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		long time = (lap + (angle / 360)) * ONE_WHEEL_TIME;
		rotateAnimation.setDuration(time);
		// Keeps the wheel at its final angle after the animation ends instead of snapping back.
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setInterpolator(activity, android.R.anim.accelerate_decelerate_interpolator);
		rotateAnimation.setAnimationListener(wheelAnimationListener);
		// Cleared before the animation starts, so any click during the spin returns early.
		isFirstClick = false;
		pointIv.startAnimation(rotateAnimation);

	}

	/**
	 * Finishes the activity and then kills its own process. System.exit only runs if the kill has
	 * not yet stopped the thread.
	 */
	protected static void qudaoExit() {
		Log.e("MainActivity==", "qudaoExit");
		activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/**
	 * Created by flashLights and cancelled in onAnimationEnd once the wheel stops.
	 */
	private Timer lightsTimer;

	private void flashLights() {
		lightsTimer = new Timer();
		TimerTask tt = new TimerTask() {
			@Override
			public void run() {
				lightsHandler.sendEmptyMessage(0);

			}
		};
		// No initial delay, then a toggle every 500 ms.
		lightsTimer.schedule(tt, 0, 500);
	}

	static {
		// Runs when the class is initialized, before any instance exists, so the native methods
		// can link on first call.
		System.loadLibrary("wandyle");
	}

}
