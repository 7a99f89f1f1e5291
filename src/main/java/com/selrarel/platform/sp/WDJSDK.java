/*
 * Connects the channel interface to the account and pay classes imported from the unnamed package.
 * The constructor reads appkey and secretKey from defined info, and initSDK hands them to
 * PayConfig before reporting success. A successful login stores the user's uid and token as UserId
 * and SessionId in defined info, which getSessionId reads back later. Payment converts the amount
 * to hundredths and reports success or failure through CBGameJniCallback. logout only reports
 * success, and the float-button, zone and destroy methods are empty.
 */
package com.selrarel.platform.sp;

import android.app.Activity;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;

import unnamed.AccountHelper;
import unnamed.LoginCallBack;
import unnamed.PayCallBack;
import unnamed.PayConfig;
import unnamed.User;
import unnamed.WandouAccount;
import unnamed.WandouOrder;
import unnamed.WandouPay;
import unnamed.WandouPayImpl;

public class WDJSDK extends ChannelAbstract{
	private static final String TAG="WDJSDK";
    WandouAccount account;
	WandouPay wandoupay;
    private long appkey;
    private String secretKey;
	public WDJSDK(Activity javaMainActivity){
		super(javaMainActivity);
		// appkey must be a decimal integer; Long.parseLong throws for a missing or malformed
		// value, so construction fails.
		appkey = Long.parseLong(CBGamePlatformApi.getDefinedInfo("appkey"));
		secretKey = CBGamePlatformApi.getDefinedInfo("secretKey");
		account = new AccountHelper();
		wandoupay = new WandouPayImpl();
	}
	
	@Override
	public void initSDK() {
		PayConfig.init(_gameActivity, appkey, secretKey);
		// Success is reported as soon as PayConfig.init returns, without waiting for any SDK
		// result.
		CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "连接成功");
	}

	@Override
	public void login(boolean guest) {
		account.doLogin(_gameActivity, new LoginCallBack() {
			@Override
			public void onSuccess(User user, int type) {
				String uid = String.valueOf(user.getUid());
				CBGamePlatformApi.setDefinedInfo("UserId", uid);
				CBGamePlatformApi.setDefinedInfo("SessionId", user.getToken());
				// The uid is passed in the position where UJETSDK passes UserName, and the next
				// argument is left empty.
				CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, uid, "", "登陆成功。");
			}

			@Override
			public void onError(int returnCode, String info) {
				CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "登陆失败。");
			}
		});
	}

	@Override
	public void logout() {
		// Reports a successful logout at once; no SDK call is made.
		CBGameJniCallback.nativeLogoutCallback(CBGameStatusCode.SUCCESS, "");
	}

	@Override
	public void doPay(float amount, String roleId, String roleName, String grade) {
		// amount * 100 is cast to long, which truncates toward zero: 6.5 gives 650. roleId is
		// passed as the order's second argument.
		WandouOrder order = new WandouOrder("金币", roleId, (long) (amount * 100.0f));
		wandoupay.pay(_gameActivity, order, new PayCallBack() {
			@Override
			public void onSuccess(User user, WandouOrder order) {
				CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, "充值成功。");
			}

			@Override
			public void onError(User user, WandouOrder order) {
				CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "充值失败。");
			}
		});
	}

	@Override
	public String getSessionId() {
		// Returns null until a login has stored SessionId, unless another component set it first.
		return CBGamePlatformApi.getDefinedInfo("SessionId");
	}

	@Override
	public void createFloatButton() {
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

	@Override
	public void destroy() {
	}

	@Override
	public void quit() {
		if (_gameActivity instanceof NotifyQuit) {
			((NotifyQuit) _gameActivity).notifyQuit();
		}
	}

}
