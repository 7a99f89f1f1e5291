// Stand-in for the Anzhi user center SDK's entry (com.anzhi.usercenter.sdk), for this project's ANZHISDK adapter.
package com.anzhi.usercenter.sdk;

import android.content.Context;
import android.widget.Toast;

import com.anzhi.usercenter.sdk.item.CPInfo;

import org.json.JSONObject;

import standin.StandIn;

public class AnzhiUserCenter {

	private static final AnzhiUserCenter instance = new AnzhiUserCenter();
	private CPInfo cpInfo;
	private AnzhiCallback callback;
	private String uid;

	public static AnzhiUserCenter getInstance() {
		return instance;
	}

	public void setCPInfo(CPInfo cpInfo) {
		this.cpInfo = cpInfo;
	}

	public void setCallback(AnzhiCallback callback) {
		this.callback = callback;
	}

	private void answer(String json) {
		if (callback != null)
			callback.onCallback(cpInfo, json);
	}

	public void login(Context context) {
		if (StandIn.signInFails()) {
			uid = null;
			answer("{\"callback_key\":\"key_login\",\"code\":500,\"code_desc\":\"登录失败\",\"uid\":\"\",\"sid\":\"\"}");
			return;
		}
		uid = String.valueOf(StandIn.newNumber());
		answer("{\"callback_key\":\"key_login\",\"code\":200,\"code_desc\":\"登录成功\",\"uid\":\"" + uid
				+ "\",\"sid\":\"" + StandIn.newId("sid") + "\"}");
	}

	public void logout(Context context) {
		uid = null;
		answer("{\"callback_key\":\"key_logout\",\"code\":200,\"code_desc\":\"注销成功\"}");
	}

	public void pay(Context context, int payType, float price, String desc, String cpCustomInfo) {
		boolean paid = StandIn.paid();
		answer("{\"callback_key\":\"key_pay\",\"code\":" + (paid ? 200 : 500) + ",\"desc\":"
				+ JSONObject.quote(paid ? desc : "支付失败") + ",\"order_id\":\"" + StandIn.newId("anzhi")
				+ "\",\"price\":\"" + price + "\",\"time\":\"" + System.currentTimeMillis() + "\",\"cp_info\":"
				+ JSONObject.quote(cpCustomInfo) + "}");
	}

	public void viewUserInfo(Context context) {
		Toast.makeText(context, "安智账号：" + uid, Toast.LENGTH_SHORT).show();
	}
}
