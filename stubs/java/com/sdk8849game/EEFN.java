// Stand-in for the 8849 SDK's entry (com.sdk8849game), for this project's _8849SDK adapter.
package com.sdk8849game;

import android.app.Activity;
import android.os.Bundle;

import com.eefngame.multisdk.api.EEFN_Listener;

import standin.StandIn;

public class EEFN {

	private String userid;

	public EEFN(Activity activity, String appId, String appSec) {
	}

	public void gameLogin(EEFN_Listener listener) {
		if (StandIn.signInFails()) {
			listener.onFailture(-1, "登录失败");
			return;
		}
		userid = String.valueOf(StandIn.newNumber());
		Bundle data = new Bundle();
		data.putString("userid", userid);
		data.putString("token", StandIn.newId("token"));
		listener.onSuccess(data);
	}

	public void gamePay(int money, String object, String subject, EEFN_Listener listener) {
		if (!StandIn.paid()) {
			listener.onFailture(-2, "支付未完成：" + subject + " " + money + "元");
			return;
		}
		Bundle data = new Bundle();
		data.putString("orderid", StandIn.newId("order"));
		data.putInt("money", money);
		data.putString("object", object);
		data.putString("userid", userid);
		listener.onSuccess(data);
	}

	public void gameLogout(Activity activity, EEFN_Listener listener) {
		Bundle data = new Bundle();
		data.putString("userid", userid);
		userid = null;
		listener.onSuccess(data);
	}
}
