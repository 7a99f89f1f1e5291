/*
 * Connects the game to the Matrix SDK. Each feature builds an Intent to ContainerActivity whose
 * extras carry the screen orientation and a function_code, and hands it to Matrix on the UI
 * thread. Results come back as JSON strings in IDispatcherCallback.onFinished and are mapped to
 * CBGameStatusCode values sent through CBGameJniCallback. Login stores the returned code as
 * SessionId in CBGamePlatformApi. getPayIntent reads that value back as the access token, together
 * with UserId, NotifyUri and AppName. quit shows the exit screen; for one choice, mIfTopChooser
 * polls the task list every 200 ms before asking the activity to quit.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QH360 extends ChannelAbstract {

	private static final String TAG = "QH360";

	/**
	 * Fixed in the constructor and sent as screen_orientation with every SDK screen.
	 */
	private boolean isLandScape;

	/**
	 * State of the exit poll: quit resets both fields before posting mIfTopChooser, and each call
	 * to canDoGameKillProcessExit updates them.
	 */
	private boolean mHaveShowedChooser = false;
	private int mTestIfTopChooserCount = 0;
	private Handler mHandler = new Handler();
	/**
	 * Runs on the looper of the thread that created this object. It reposts itself every 200 ms
	 * until canDoGameKillProcessExit returns true, then asks the activity to quit once.
	 */
	private Runnable mIfTopChooser = new Runnable() {

		@Override
		public void run() {
			if (canDoGameKillProcessExit()) {
				if (_gameActivity instanceof NotifyQuit) {
					((NotifyQuit) _gameActivity).notifyQuit();
				}
			} else {
				mHandler.postDelayed(mIfTopChooser, 200);
			}
		}
	};

	public QH360(Activity activity) {
		super(activity);
		CBGamePlatformApi.setDefinedInfo("HandleQuit", "true");
		String orientation = CBGamePlatformApi.getDefinedInfo("Orientation"); // 获取横竖屏信息
		// Only the exact string "Landscape" selects landscape; any other value means portrait.
		if (orientation.equals("Landscape")) {
			isLandScape = true;
		} else
			isLandScape = false;
	}

	@Override
	public void initSDK() {
		// 初始化SDK
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Reports SUCCESS whenever Matrix calls back, whatever the data contains.
				Matrix.init(_gameActivity, isLandScape, new IDispatcherCallback() {

					@Override
					public void onFinished(String data) {
						CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "初始化成功。");
					}
				});
			}
		});
	}

	// 登陆悬浮框方式
	@Override
	public void login(boolean guest) {
		// The guest flag is not used.
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putBoolean("login_bg_transparent", true); // 登陆界面背景透明
		bundle.putString("response_type", "code");
		bundle.putInt("function_code", 1); // function_code整数形式，1代表登录功能
		Intent intent = new Intent(_gameActivity, ContainerActivity.class);
		intent.putExtras(bundle);

		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Matrix.invokeActivity(_gameActivity, intent, new IDispatcherCallback() {

					@Override
					public void onFinished(String data) {
						// A null or empty result returns without any native callback, so the game
						// receives no login result in that case.
						if (data == null || data.equals(""))
							return;
						try {
							JSONObject jsobj = new JSONObject(data);
							// errno is compared as text. On "0" the code under data is stored as
							// SessionId, which getPayIntent later sends as access_token; the
							// native callback gets an empty user id and key.
							if (jsobj.getString("errno").equals("0")) {
								JSONObject detailobj = jsobj.getJSONObject("data");
								String code = detailobj.getString("code");
								Log.i(TAG, "login code:" + code);
								CBGamePlatformApi.setDefinedInfo("SessionId", code); // 存放sessionId
								CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, "", "", "登陆成功。");
							} else
								CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "登陆失败。");
						} catch (JSONException e) {
							Log.e(TAG, "login fail..." + e.toString(), e);
							CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "登陆失败。");
						}
					}
				});
			}
		});
	}

	@Override
	public void logout() {
	}

	// 支付悬浮框方式
	@Override
	public void doPay(float amount, String roleId, String roleName, String grade) {
		// Adds the pay function code and a transparent background on top of the extras from
		// getPayIntent.
		Intent intent = getPayIntent(amount, roleId, roleName);
		intent.putExtra("function_code", 2); // 支付方式 普通支付
		intent.putExtra("login_bg_transparent", true); // 登陆界面透明
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Matrix.invokeActivity(_gameActivity, intent, new IDispatcherCallback() {

					@Override
					public void onFinished(String data) {
						try {
							JSONObject obj = new JSONObject(data);
							String status = obj.getString("error_code");
							// "0" is success and "-1" is cancel. "1", "-2" and any other value
							// report FAIL, only with different messages. A parse error or missing
							// error_code also reports FAIL.
							if (status.equals("0")) {
								// 支付成功
								CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, "支付成功。");
							} else if (status.equals("1")) {
								// 支付失败
								CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "支付失败。");
							} else if (status.equals("-1")) {
								// 支付取消
								CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL_FORCE_CANCEL, "支付取消。");
							} else if (status.equals("-2")) {
								CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "正在进行支付。");
							} else
								CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "支付失败。");
						} catch (JSONException e) {
							Log.e(TAG, "login fail..." + e.toString(), e);
							CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "支付失败。");
						}
					}
				});
			}
		});
	}

	@Override
	public String getSessionId() {
		return CBGamePlatformApi.getDefinedInfo("SessionId");
	}

	@Override
	public void createFloatButton() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape); // 悬浮按钮显示横竖屏方向
		bundle.putInt("function_code", 20); // 显示悬浮框标志
		Intent intent = new Intent(_gameActivity, ContainerActivity.class);
		intent.putExtras(bundle);

		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Uses Matrix.execute instead of invokeActivity and ignores the result.
				Matrix.execute(_gameActivity, intent, new IDispatcherCallback() {

					@Override
					public void onFinished(String data) {
					}
				});
			}
		});
	}

	@Override
	public void showFloatButton(boolean visible) {
	}

	@Override
	public void destroyFloatButton() {
	}

	@Override
	public void destroy() {
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Matrix.destroy(_gameActivity);
			}
		});
	}

	@Override
	public void notifyZone(String zoneName, String roleId, String roleName) {
		return;
	}

	/**
	 * 生成支付的intent, 用于传给Matrix.invokeActivity
	 * 
	 */
	private Intent getPayIntent(float amount, String roleId, String roleName) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape); // 支付界面是否横竖屏显示
		// Sends whatever login stored as SessionId, so doPay before a successful login sends no
		// valid session.
		bundle.putString("access_token", getSessionId()); // 传sessionId
		String qhUserId = CBGamePlatformApi.getDefinedInfo("UserId");
		bundle.putString("qihoo_user_id", qhUserId); // 用户ID
		// The int cast truncates, e.g. 6.555 gives 655.5, which is sent as "655".
		String moneyAmount = String.valueOf((int) (amount * 100)); // 支付额度，单位为分，必须为整数。
		bundle.putString("amount", moneyAmount);
		int rate = 10;
		bundle.putString("rate", String.valueOf(rate)); // 金额&游戏币比例
		// Coins are also truncated, e.g. amount 6.5 with rate 10 gives 65, so product_name is "65"
		// followed by the coin suffix.
		int jb = (int) (amount * rate);
		bundle.putString("product_name", jb + "金币"); // 商品名称
		StringBuffer productId = new StringBuffer();
		// Zero-pads the coin count to six digits after "JB" for values up to 99999, e.g. 65
		// becomes "JB000065" and 12345 becomes "JB012345"; larger counts produce longer ids.
		if (jb >= 10000) {
			productId.append("JB0").append(jb);
		} else if (jb >= 1000) {
			productId.append("JB00").append(jb);
		} else if (jb >= 100) {
			productId.append("JB000").append(jb);
		} else if (jb >= 10) {
			productId.append("JB0000").append(jb);
		} else
			productId.append("JB00000").append(jb);
		bundle.putString("product_id", productId.toString()); // 商品ID

		String notifyUri = CBGamePlatformApi.getDefinedInfo("NotifyUri");
		bundle.putString("notify_uri", notifyUri);// 充值成功的回调地址
		bundle.putString("app_name", CBGamePlatformApi.getDefinedInfo("AppName")); // 游戏名称
		bundle.putString("app_user_name", roleName); // 游戏角色名称
		bundle.putString("app_user_id", roleId); // 游戏角色ID
		// The role id is sent twice, as app_user_id and as app_ext_1.
		bundle.putString("app_ext_1", roleId); // 应用扩展信息1

		Intent intent = new Intent(_gameActivity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * 显示退出界面，并按用户的选择处理退出。
	 * 
	 */
	@Override
	public void quit() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape); 
		bundle.putInt("function_code", 9); // function_code 整数形式，9代表退出界面
		Intent intent = new Intent(_gameActivity, ContainerActivity.class);
		intent.putExtras(bundle);

		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Matrix.invokeActivity(_gameActivity, intent, new IDispatcherCallback() {

					@Override
					public void onFinished(String data) {
						// 0 does nothing. 1 resets the poll state and starts polling. 2 quits at
						// once. Any other value or a parse error does nothing.
						int which = 0;
						try {
							which = new JSONObject(data).getInt("which");
							if (which == 0) {
								// 继续游戏
							} else if (which == 1) {
								// 每200毫秒检查一次，等选择框关闭后再退出
								mHaveShowedChooser = false; // init state
								mTestIfTopChooserCount = 0;
								mHandler.post(mIfTopChooser);
							} else if (which == 2) {
								if (_gameActivity instanceof NotifyQuit) {
									((NotifyQuit) _gameActivity).notifyQuit();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}

	/**
	 * Treats a top task from package "android" as the system chooser. Returns true when no chooser
	 * has appeared by the fourth check, or once a chooser has been seen and is no longer on top.
	 * Trace: the first check runs immediately, then every 200 ms; with no chooser, the counter is
	 * 3 on the fourth call, about 600 ms in, which returns true.
	 */
	private boolean canDoGameKillProcessExit() {
		// checks whether the system chooser has been shown and closed again
		String topPkgName = "";
		ActivityManager am = (ActivityManager) _gameActivity.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
		// If no task info is available, topPkgName stays empty, which counts as no chooser on top.
		if (runningTasks != null) {
			ActivityManager.RunningTaskInfo taskInfo = runningTasks.get(0);
			if (taskInfo != null) {
				ComponentName topActivity = taskInfo.topActivity;
				if (topActivity != null) {
					topPkgName = topActivity.getPackageName();
				}
			}
		}

		boolean isCurrTopChooser = "android".equals(topPkgName);
		if (isCurrTopChooser) {
			mHaveShowedChooser = true;
		}
		// if no chooser showed up within 3 checks, exit right away
		if (mTestIfTopChooserCount > 2 && !mHaveShowedChooser) {
			return true;
		}
		// The counter advances only on calls that did not return early.
		mTestIfTopChooserCount++;

		// when mHaveShowedChooser is true, if topPkgName is not android, means user finished chooser, we should exit
		if (mHaveShowedChooser && !isCurrTopChooser) {
			return true;
		}
		return false;
	}
}
