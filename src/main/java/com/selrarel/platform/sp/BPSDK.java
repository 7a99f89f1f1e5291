/*
 * Binds the game to the OpenLine SDK. The constructor reads the CP id and keys from defined info,
 * and initSDK passes them to the SDK together with handler. Init, login, register, pay, buy and
 * network results then return as messages to that handler, and calls into the SDK are posted to
 * the UI thread. A successful login stores the SDK's user id under UserId and tells native code.
 * Payment is delegated to BPPaymentView, and the floating bar is created lazily by
 * createFloatButton or showFloatButton.
 */
package com.selrarel.platform.sp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.binpit.openlinesdk.OpenLineSDK;
import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.platform.view.BPPaymentView;
import com.selrarel.tool.NotifyQuit;
import com.openline.info.GameParamInfo;
import com.openline.view.sub.FloatingBar;

public class BPSDK extends ChannelAbstract {
	private static final String TAG = "BPSDK";
	private FloatingBar floatingBar = null;

	private final int cpId;
	private final String appKey;
	private final String apiKey;

	public BPSDK(Activity activity) {
		super(activity);
		String cid = CBGamePlatformApi.getDefinedInfo("CPID");
		Log.i(TAG, "============== CPID ==============" + cid);
		// A trailing L is stripped before parsing, so "12345L" and "12345" both give 12345; any
		// other non-numeric value makes parseInt throw, and the constructor fails.
		if (cid.endsWith("L")) {
			cpId = Integer.parseInt(cid.substring(0, cid.length() - 1));
		} else {
			cpId = Integer.parseInt(cid);
		}
		appKey = CBGamePlatformApi.getDefinedInfo("AppKey");
		apiKey = CBGamePlatformApi.getDefinedInfo("ApiKey");
	}

	@Override
	@SuppressLint("HandlerLeak")
	public void initSDK() {
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				GameParamInfo paramInfo = new GameParamInfo();
				paramInfo.setCpId(cpId);
				paramInfo.setAppKey(appKey);
				paramInfo.setApiKey(apiKey);
				// Logout entry, pay history, debug mode and factory mode are all switched off, and
				// the server id is fixed at 0.
				paramInfo.setEnableLogout(false);
				paramInfo.setEnablePayHistory(false);
				paramInfo.setServerId(0);
				paramInfo.setDebugMode(false);
				paramInfo.setFactoryMode(false);

				// handler is a field initializer, so it already exists here; its messages are
				// handled on the thread that constructed this object.
				OpenLineSDK.InitSDK(_gameActivity, paramInfo, handler);
			}
		});
	}

	@Override
	public void login(boolean guest) {
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				OpenLineSDK.Login(_gameActivity);
			}
		});
	}

	@Override
	public void doPay(float amount, final String roleId, String roleName, String grade) {
		// Truncates the amount (9.5 becomes 9) before handing it, with the role id, to
		// BPPaymentView.
		final int money = (int) amount;
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				BPPaymentView.doPay(_gameActivity, money, roleId);
			}
		});
	}

	@Override
	public String getSessionId() {
		return CBGamePlatformApi.getDefinedInfo("SessionId");
	}

	@Override
	public void logout() {
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				OpenLineSDK.Logout();
			}
		});
	}

	@Override
	public void createFloatButton() {
		// Guarded so that repeated calls create and attach only one bar.
		if (floatingBar == null) {
			floatingBar = new FloatingBar();
			floatingBar.getPop(_gameActivity);
		}
	}

	@Override
	public void showFloatButton(boolean visible) {
		// Showing with no bar creates one; hiding with no bar does nothing.
		if (floatingBar == null && visible) {
			createFloatButton();
		} else if (visible) {
			floatingBar.setshow();
		} else if (floatingBar != null) {
			floatingBar.setHimt();
		}
	}

	@Override
	public void destroyFloatButton() {
	}

	@Override
	public void notifyZone(String zoneName, String roleId, String roleName) {
	}

	@Override
	public void destroy() {
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				OpenLineSDK.ExitSDK();
			}
		});
	}

	@Override
	public void quit() {
		if (_gameActivity instanceof NotifyQuit) {
			((NotifyQuit) _gameActivity).notifyQuit();
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			// The default dispatch runs first, then the switch; in every case arg1 == 1 means
			// success.
			super.dispatchMessage(msg);
			switch (msg.what) {
			// 初始化
			case 0:
				// A failed init only shows a toast, so native code never receives an init result
				// in that case.
				if (msg.arg1 == 1) {
					CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "初始化成功。");
				} else {
					Toast.makeText(_gameActivity, "初始化失败，请稍后再试", Toast.LENGTH_LONG).show();
				}
				break;
			// 登陆
			case 1:
				if (msg.arg1 == 1) {
					String userId = OpenLineSDK.GetCPUserID();
					CBGamePlatformApi.setDefinedInfo("UserId", userId);
					// The user id is also stored as UserId so that later getDefinedInfo calls can
					// read it; the second identifier argument is passed empty.
					CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, userId, "", "登陆成功。");
				} else {
					Toast.makeText(_gameActivity, "登录失败", Toast.LENGTH_LONG).show();
				}
				break;
			// 注册
			case 2:
				if (msg.arg1 == 1) {
					Toast.makeText(_gameActivity, "注册成功", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(_gameActivity, "注册失败", Toast.LENGTH_LONG).show();
				}
				break;
			// 支付
			case 3:
				// Payment results are only logged; no native pay callback is sent.
				if (msg.arg1 == 1) {
					Log.d("", "支付成功");
				} else {
					Log.e("", "支付失败");
				}
				break;
			// 购买
			case 5:
				if (msg.arg1 == 1) {
					Toast.makeText(_gameActivity, "购买成功", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(_gameActivity, "购买失败", Toast.LENGTH_LONG).show();
				}
				break;
			// 网络异常
			case 7:
				Toast.makeText(_gameActivity, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
}
