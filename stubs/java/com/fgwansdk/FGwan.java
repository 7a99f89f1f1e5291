// Stand-in for the 5GWan SDK's entry (com.fgwansdk), for this project's _5GwanSDK adapter.
package com.fgwansdk;

import android.app.Activity;
import android.os.Bundle;

import com.fivegwan.multisdk.api.ResultListener;

import standin.StandIn;

public class FGwan {

	private static ResultListener switchAccountListener;
	private static String userid;

	public FGwan(Activity activity, String appId, String appKey) {
	}

	public void setSwitchAccountListener(ResultListener listener) {
		switchAccountListener = listener;
	}

	public void login(ResultListener listener) {
		if (StandIn.signInFails())
			listener.onFailture(-1, "登录失败");
		else
			listener.onSuccess(newUser());
	}

	public void pay(String productName, int money, String roleId, String serverId, ResultListener listener) {
		if (!StandIn.paid()) {
			listener.onFailture(-2, "支付未完成：" + productName + " " + money + "元");
			return;
		}
		Bundle data = new Bundle();
		data.putString("orderid", StandIn.newId("order"));
		data.putString("userid", userid);
		data.putInt("money", money);
		data.putString("roleid", roleId);
		data.putString("serverid", serverId);
		listener.onSuccess(data);
	}

	/** The player switches account in the SDK's own window: the switch-account listener hears the new user. */
	public static void switchAccount() {
		if (switchAccountListener != null)
			switchAccountListener.onSuccess(newUser());
	}

	private static Bundle newUser() {
		userid = String.valueOf(StandIn.newNumber());
		Bundle data = new Bundle();
		data.putString("userid", userid);
		data.putString("username", "fg" + userid);
		data.putString("token", StandIn.newId("token"));
		return data;
	}
}
