// Stand-in for the DuoGame SDK's entry (com.dysdk.plugin.sdk), for this project's DuoGameSDK adapter.
package com.dysdk.plugin.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;

import standin.StandIn;

public class DYSDK {

	private static final DYSDK instance = new DYSDK();
	private String appId;
	private String userID;
	private String userAccount;

	public static DYSDK getInstance() {
		return instance;
	}

	public void InitSdkInfo(Activity activity, String adKey, String appId, String appSec, String appName) {
		this.appId = appId;
	}

	public void doLogin(Activity activity, LogicCallBack callBack) {
		if (StandIn.signInFails()) {
			callBack.onFailture(-1, "登录失败");
			return;
		}
		userID = String.valueOf(StandIn.newNumber());
		userAccount = "duo" + userID;
		Bundle b = new Bundle();
		b.putString("UserID", userID);
		b.putString("UserAccount", userAccount);
		b.putString("Sign", StandIn.newId("sign"));
		b.putString("Timetemp", String.valueOf(System.currentTimeMillis() / 1000));
		b.putString("appid", appId);
		b.putString("imei", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
		callBack.onSuccess(b);
	}

	public void doLogicNotfication(int state) {
	}

	public void DofinishLogic() {
	}

	public void doPay(float amount, String prompt, String extParam, PayCallBack callBack) {
		String orderID = StandIn.newId("order");
		callBack.onOrderIDFinish(userID, orderID);
		if (!StandIn.paid()) {
			callBack.onFailture("-2", "支付未完成：" + prompt);
			return;
		}
		Bundle b = new Bundle();
		b.putString("UserID", userID);
		b.putString("UserAccount", userAccount);
		b.putString("price", String.valueOf(amount));
		b.putString("OrderID", orderID);
		b.putString("PayResultMeg", prompt);
		b.putString("ext_param", extParam);
		callBack.onSuccess(b);
	}

	public void doExitGame() {
		userID = null;
		userAccount = null;
	}
}
