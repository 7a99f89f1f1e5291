/*
 * Binds the game's channel layer to a vendor community SDK reached through the NdCommplatform
 * singleton. The constructor sets the screen orientation and reads the game id and key. initSDK
 * registers the app and reports the outcome later from a listener, while login, quit and the float
 * toolbar run their SDK calls on the UI thread. Results return to native code through
 * CBGameJniCallback, and each call is wrapped so a Throwable from the native side is logged
 * instead of escaping into SDK callbacks. toolBar is the only field that changes after
 * construction: createFloatButton fills it, showFloatButton uses it, and destroyFloatButton and
 * destroy clear it.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.NdPageCallbackListener;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdLoginStatus;
import com.nd.commplatform.gc.widget.NdToolBar;

import java.util.UUID;

public class NDSDK extends ChannelAbstract {
	private static final String TAG = "NDSDK";

	private String gameId;
	private String gameKey;
	private NdToolBar toolBar = null;

	public NDSDK(Activity activity) {
		super(activity);

		// Matching is exact and case-sensitive: only "Portrait" gets 1 and only "Landscape" gets
		// 0, so a value such as "portrait" falls through to 4.
		String orientation = CBGamePlatformApi.getDefinedInfo("Orientation");
		if (orientation.equals("Portrait")) {
			NdCommplatform.getInstance().ndSetScreenOrientation(1);
		}
		else if (orientation.equals("Landscape")) {
			NdCommplatform.getInstance().ndSetScreenOrientation(0);
		}
		else {
			NdCommplatform.getInstance().ndSetScreenOrientation(4);
		}
		this.gameId = CBGamePlatformApi.getDefinedInfo("GameId");
		this.gameKey = CBGamePlatformApi.getDefinedInfo("GameKey");
	}

	@Override
	public void initSDK() {
		OnInitCompleteListener oicl = new OnInitCompleteListener() {

			@Override
			protected void onComplete(int ndFlag) {
				try {
					// Flag 0 is reported as success, 1 as a forced close, and any other value as a
					// plain failure.
					switch (ndFlag) {
					case 0:
						CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "初始化成功。");
						break;
					case 1:
						CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.FAIL_FORCE_CLOSE, "初始化失败-强制退出。");
						break;
					default:
						CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.FAIL, "初始化失败。");
						break;
					}
				} catch (Throwable e) {
					Log.e(TAG, e.getMessage(), e);
				}
			}
		};
		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(_gameActivity);
		// GameId must be a decimal integer string, otherwise Integer.parseInt throws
		// NumberFormatException before ndInit runs, and native code never gets an init result.
		appInfo.setAppId(Integer.parseInt(gameId));
		appInfo.setAppKey(this.gameKey);
		appInfo.setNdVersionCheckStatus(0);
		NdCommplatform.getInstance().ndInit(_gameActivity, appInfo, oicl);
	}

	@Override
	public void login(final boolean guest) {
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				NdMiscCallbackListener.OnLoginProcessListener olrl = new NdMiscCallbackListener.OnLoginProcessListener() {

					@Override
					public void finishLoginProcess(int code) {
						try {
							// Code 0 with an account login reports the uin as the user id, and a
							// guest login reports success with an empty id. -12 is reported as a
							// cancellation, and any other code as a failure with the code appended
							// to the message.
							if (code == 0) {
								if (NdCommplatform.getInstance()
										.ndGetLoginStatus() == NdLoginStatus.AccountLogin) {
									String strName = NdCommplatform
											.getInstance().ndGetMyInfo()
											.getNdMyBaseInfo().getUin();
									CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS,
											strName, "", "账号登陆成功。");
								} else if (NdCommplatform.getInstance()
										.ndGetLoginStatus() == NdLoginStatus.GuestLogin) {
									CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS,
											"", "", "游客登陆成功。");
								}
							} else if (code == -12) {
								CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL_FORCE_CANCEL, "",
										"", "取消登录。");
							} else {
								CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "",
										"", "登录失败，错误代码：" + code);
							}
						} catch (Throwable e) {
							Log.e(TAG, e.getMessage(), e);
						}
					}
				};

				// The guest flag picks the entry point, ndLoginEx for guest play and ndLogin
				// otherwise, and both share the listener above.
				if (guest)
					NdCommplatform.getInstance().ndLoginEx(
							NDSDK.this._gameActivity, olrl);
				else
					NdCommplatform.getInstance().ndLogin(
							NDSDK.this._gameActivity, olrl);
			}
		});
	}

	@Override
	public String getSessionId() {
		// Before login this returns the literal text "Not Logined" rather than an id, so callers
		// must check login state instead of testing for an empty result.
		return NdCommplatform.getInstance().isLogined() ? NdCommplatform
				.getInstance().getSessionId() : "Not Logined";
	}

	@Override
	public void logout() {
		NdCommplatform.getInstance().ndLogout(0, _gameActivity);

		try {
			// Success is sent right after ndLogout is called, without waiting for the SDK to
			// confirm.
			CBGameJniCallback.nativeLogoutCallback(CBGameStatusCode.SUCCESS, "当前账号退出登陆。");
		} catch (Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	@Override
	public void createFloatButton() {
		// Recycling any previous toolbar first means repeated calls replace it instead of leaving
		// an old toolbar on screen.
		if (toolBar != null) {
			toolBar.recycle();
		}
		toolBar = NdToolBar.create(_gameActivity, 4);
		toolBar.show();

		try {
			CBGameJniCallback.nativeFloatMenuCallback(CBGameStatusCode.FLOATMENU_OPEN, "显示悬浮菜单。");
		} catch (Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	@Override
	public void showFloatButton(final boolean onOff) {
		// Showing and hiding both run on the UI thread. Both need createFloatButton to have run
		// first, or toolBar is null.
		if (onOff) {
			_gameActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					toolBar.show();
				}
			});
		}
		else {
			_gameActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					toolBar.hide();
				}
			});
		}

		// The native callback is sent at once, before the posted show or hide has run on the UI
		// thread.
		try {
			if (onOff) {
				CBGameJniCallback.nativeFloatMenuCallback(CBGameStatusCode.FLOATMENU_OPEN, "显示悬浮菜单。");
			}
			else {
				CBGameJniCallback.nativeFloatMenuCallback(CBGameStatusCode.FLOATMENU_HIDE, "隐藏悬浮菜单。");
			}
		} catch (Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}
	
	@Override
	public void destroyFloatButton() {
		// The null check and reset make repeated calls harmless: only the first call after a
		// create recycles the toolbar and sends FLOATMENU_DESTROY.
		if (toolBar != null) {
			toolBar.recycle();
			toolBar = null;
			try {
				CBGameJniCallback.nativeFloatMenuCallback(CBGameStatusCode.FLOATMENU_DESTROY, "销毁悬浮菜单。");
			} catch (Throwable e) {
				Log.e(TAG, e.getMessage(), e);
			}
		}
	}
	
	@Override
	public void notifyZone(final String zoneName, final String roleId, final String roleName) {
		
	}
	
	@Override
	public void doPay(final float amount, String roleId, String roleName,
			String grade) {
		final String cooOrderSerial = UUID.randomUUID().toString();
		// The cast truncates toward zero, so 9.99 becomes 9 coins and any amount below 1 becomes
		// 0.
		final int needPayCoins = (int) amount;
		// roleId is sent to the SDK as the payment description.
		final String payDescription = roleId;
		
		NdCommplatform.getInstance().ndUniPayForCoin(cooOrderSerial, needPayCoins, payDescription, _gameActivity);
	}

	@Override
	public void destroy() {
		NdPageCallbackListener.OnExitCompleteListener oecl = new NdPageCallbackListener.OnExitCompleteListener(
				this._gameActivity) {
			public void onComplete() {
				return;
			}
		};
		// The toolbar is recycled before ndExit, and the exit listener above does nothing, so
		// destroy sends nothing back to native code.
		destroyFloatButton();
		
		NdCommplatform.getInstance().ndExit(oecl);
	}
	
	@Override
	public void quit() {
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The exit runs on the UI thread, and only when the SDK calls onComplete does the
				// activity show a toast and receive notifyQuit.
				NdCommplatform.getInstance()
						.ndExit(
								new NdPageCallbackListener.OnExitCompleteListener(
										_gameActivity) {
									public void onComplete() {
										Toast.makeText(_gameActivity, "退出", Toast.LENGTH_LONG).show();
										((NotifyQuit) _gameActivity).notifyQuit();
										return;
									}
								});
			}
		});
	}
}
