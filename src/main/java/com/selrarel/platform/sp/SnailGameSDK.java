/*
 * Connects the game to the snailgame SDK through the SnailCommplatform singleton. The constructor
 * reads appId and appSec from CBGamePlatformApi's defined info, and initSDK passes them to the
 * SDK. Init, login and pay each map the SDK's result code to a success, a cancel or force-close,
 * or FAIL, and report it through CBGameJniCallback. A successful login stores the SDK's uin as
 * UserId and its session id as SessionId, which getSessionId returns. logout reports success to
 * native code right after asking the SDK to log out.
 */
package com.selrarel.platform.sp;

import android.app.Activity;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;
import com.snailgame.sdk.OnInitCompleteListener;
import com.snailgame.sdk.OnLoginProcessListener;
import com.snailgame.sdk.OnPayProcessListener;
import com.snailgame.sdk.SnailAppInfo;
import com.snailgame.sdk.SnailBuyInfo;
import com.snailgame.sdk.SnailCommplatform;
import com.snailgame.sdk.SnailErrorCode;

import java.util.UUID;

public class SnailGameSDK extends ChannelAbstract {
	private static final String TAG = "snail";

	private int appId;
	private String appSec;

	public SnailGameSDK(Activity activity) {
		super(activity);
		// Integer.parseInt throws NumberFormatException if appId is missing or not numeric, so
		// construction fails.
		appId = Integer.parseInt(CBGamePlatformApi.getDefinedInfo("appId"));
		appSec = CBGamePlatformApi.getDefinedInfo("appSec");
	}

	@Override
	public void initSDK() {
		SnailAppInfo appInfo = new SnailAppInfo();
		appInfo.setAppId(appId);
		appInfo.setAppKey(appSec);
		SnailCommplatform.getInstance().snailInit(_gameActivity, appInfo, new OnInitCompleteListener() {
			@Override
			public void onComplete(int code) {
				// FLAG_FORCE_CLOSE maps to FAIL_FORCE_CLOSE; any other code except FLAG_NORMAL
				// maps to plain FAIL.
				if (code == OnInitCompleteListener.FLAG_NORMAL) {
					CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "初始化成功。");
				} else if (code == OnInitCompleteListener.FLAG_FORCE_CLOSE) {
					CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.FAIL_FORCE_CLOSE, "初始化失败-强制退出。");
				} else {
					CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.FAIL, "初始化失败。");
				}
			}
		});
	}

	@Override
	public void login(boolean guest) {
		// Unlike the other channels, this call is not posted to the UI thread; the guest flag is
		// not used.
		SnailCommplatform.getInstance().snailLogin(_gameActivity, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code) {
				if (code == SnailErrorCode.SUCCESS) {
					String uin = SnailCommplatform.getInstance().getLoginUin();
					CBGamePlatformApi.setDefinedInfo("UserId", uin);
					CBGamePlatformApi.setDefinedInfo("SessionId", SnailCommplatform.getInstance().getSessionId());
					CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, uin, "", "登陆成功。");
				} else if (code == SnailErrorCode.CANCEL) {
					CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL_FORCE_CANCEL, "", "", "取消登录。");
				} else {
					// The SDK's code is appended to the failure message so it reaches native code.
					CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "登录失败，错误代码：" + code);
				}
			}
		});
	}

	@Override
	public void doPay(float amount, String roleId, String roleName, String grade) {
		SnailBuyInfo buyInfo = new SnailBuyInfo();
		// A random UUID serial makes each call a separate order. The amount is passed unchanged as
		// a float, not converted to hundredths.
		buyInfo.setSerial(UUID.randomUUID().toString());
		buyInfo.setProductName("金币");
		buyInfo.setPrice(amount);
		buyInfo.setCount(1);
		// The role id travels as the payment description.
		buyInfo.setPayDescription(roleId);
		SnailCommplatform.getInstance().snailUniPay(_gameActivity, buyInfo, new OnPayProcessListener() {
			@Override
			public void finishPayProcess(int code) {
				if (code == SnailErrorCode.SUCCESS) {
					CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, "购买成功。");
				} else if (code == SnailErrorCode.CANCEL) {
					CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL_FORCE_CANCEL, "取消购买。");
				} else {
					CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "购买失败，错误代码：" + code);
				}
			}
		});
	}

	@Override
	public String getSessionId() {
		return CBGamePlatformApi.getDefinedInfo("SessionId");
	}

	@Override
	public void createFloatButton() {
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
		// Success is reported immediately, without waiting for any SDK result.
		SnailCommplatform.getInstance().snailLogout(_gameActivity);
		CBGameJniCallback.nativeLogoutCallback(CBGameStatusCode.SUCCESS, "当前账号退出登陆。");
	}

	@Override
	public void showFloatButton(boolean visible) {
	}

	@Override
	public void destroyFloatButton() {
	}

	@Override
	public void notifyZone(String zoneName, String roleId, String roleName) {
	}

}
