/*
 * Adapts the game's channel layer to a vendor game-center SDK. The constructor turns the
 * Orientation and DebugMode settings into flags and reads the app key and secret, and initSDK
 * copies these into GameCenterSettings and starts the SDK on the UI thread. Login is a two-step
 * chain of doLogin then doGetUserInfo, and only the second step's success reports a user to native
 * code and shows the floating sprite. isShowFloatButton tracks whether the sprite is shown, so
 * createFloatButton and showFloatButton call the SDK only when that state changes.
 */
package com.selrarel.platform.sp;

import android.app.Activity;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;
import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.FixedPayInfo;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.GameCenterSettings;
import com.nearme.oauth.model.UserInfo;

import java.util.Random;

public class OPPOSDK extends ChannelAbstract {
	private static final String TAG = "OPPOSDK";

	private boolean isOritationPort = false;
	private boolean isDebug = false;
	private boolean isShowFloatButton = false;
	
	private final String appkey;
	private final String appSecret;

	public OPPOSDK(Activity activity) {
		super(activity);

		// 屏幕方向
		String oriName = CBGamePlatformApi.getDefinedInfo("Orientation");
		// isOritationPort starts false and is set true only for "Portrait".
		if (oriName.equals("Landscape")) {
			this.isOritationPort = false;
		} else if (oriName.equals("Portrait")) {
			this.isOritationPort = true;
		}
		// Only the exact text "true" turns debug mode on, so "True" or "1" leave it off.
		if (CBGamePlatformApi.getDefinedInfo("DebugMode").equals("true")) {
			this.isDebug = true;
		}

		appkey = CBGamePlatformApi.getDefinedInfo("AppKey");
		appSecret = CBGamePlatformApi.getDefinedInfo("AppSecret");
	}

	@Override
	public void initSDK() {
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				GameCenterSettings gcs = new GameCenterSettings(
						OPPOSDK.this.appkey,
						OPPOSDK.this.appSecret) {
					// If the player cancels a forced upgrade, the game quits through NotifyQuit
					// when the activity implements it.
					public void onForceUpgradeCancel() {
						if (_gameActivity instanceof NotifyQuit) {
							((NotifyQuit) _gameActivity).notifyQuit();
						}
					}

					public void onForceReLogin() {
					}
				};
				// These static settings are assigned before GameCenterSDK.init so that init sees
				// the chosen debug, orientation and rate values.
				GameCenterSettings.isDebugModel = isDebug;
				GameCenterSettings.isOritationPort = isOritationPort;
				GameCenterSettings.rate = "10";
				GameCenterSDK.init(gcs, _gameActivity);

				// Success is reported as soon as init returns, not from an SDK callback.
				CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "初始化成功。");
			}
		});
	}

	@Override
	public void login(final boolean guest) {
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The SDK's current context is set to the game activity before doLogin starts.
				GameCenterSDK.setmCurrentContext(_gameActivity);
				GameCenterSDK.getInstance().doLogin(new ApiCallback() {
					@Override
					public void onSuccess(String content, int code) {
						GameCenterSDK.getInstance().doGetUserInfo(new ApiCallback() {
							@Override
							public void onSuccess(String content, int code) {
								// UserInfo is built from the second call's content string. Its
								// username is stored as UserId and passed to native code, and then
								// the floating sprite is shown.
								UserInfo userInfo = new UserInfo(content);
								CBGamePlatformApi.setDefinedInfo("UserId",userInfo.username);
								
								CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS,userInfo.username,"","登陆成功。");
								OPPOSDK.this.createFloatButton();
							}
	
							@Override
							public void onFailure(String content, int code) {
								CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL,"","","登陆失败。");
							}
						}, _gameActivity);
					}
	
					@Override
					public void onFailure(String content, int code) {
						CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL,"","","登陆失败。");
					}
				}, _gameActivity);
			}
		});
	}

	@Override
	public void doPay(final float amount, String roleId, String roleName,
			String grade) {
		// The order id is the current time in milliseconds plus a random value from 0 to 999,
		// written in decimal.
		String orderId = String.valueOf(System.currentTimeMillis() + new Random().nextInt(1000));
		final FixedPayInfo payInfo = new FixedPayInfo(orderId, roleId,
				 Math.round(amount * 100));
		payInfo.setProductDesc("金币充值");
		payInfo.setProductName("金币");
		String callbackUrl = CBGamePlatformApi.getDefinedInfo("CallbackUrl");
		payInfo.setCallbackUrl(callbackUrl);
		payInfo.setGoodsCount((int) (amount * 10));
		
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameCenterSDK.getInstance().doFixedKebiPayment(
						new ApiCallback() {
							@Override
							public void onSuccess(String content, int code) {
								// Native code gets a fixed message in both branches, and the SDK's
								// content and code are not passed on.
								CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, "充值成功。");
							}
			
							@Override
							public void onFailure(String content, int code) {
								CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "充值失败。");
							}
						}, payInfo, _gameActivity);
			}
		});
	}

	@Override
	public String getSessionId() {
		// The SDK's current access token serves as the session id.
		String accessToken = GameCenterSDK.getInstance().doGetAccessToken();
		return accessToken;
	}

	@Override
	public void createFloatButton() {
		// The flag makes repeated calls show the sprite only once. showFloatButton also sets it,
		// so after showFloatButton(false) this call shows the sprite again.
		if (!isShowFloatButton) {
			isShowFloatButton = true;
			
			GameCenterSDK.getInstance().doShowSprite(this._gameActivity);
		}
	}

	@Override
	public void destroy() {

	}

	@Override
	public void quit() {
		if (_gameActivity instanceof NotifyQuit) {
			((NotifyQuit) _gameActivity).notifyQuit();
		}
	}

	@Override
	public void logout() {

	}

	@Override
	public void showFloatButton(boolean onOff) {
		// A call that matches the current state is ignored, so showFloatButton(true) after
		// createFloatButton does nothing.
		if (isShowFloatButton != onOff) {
			isShowFloatButton = onOff;
			
			if (onOff) {
				GameCenterSDK.getInstance().doShowSprite(this._gameActivity);
			}
			else {
				GameCenterSDK.getInstance().doDismissSprite(this._gameActivity);
			}
		}
	}

	@Override
	public void destroyFloatButton() {

	}
	
	@Override
	public void notifyZone(final String zoneName, final String roleId, final String roleName) {
		
	}
	
}
