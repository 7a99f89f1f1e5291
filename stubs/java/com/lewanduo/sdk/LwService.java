// Stand-in for the LeWan SDK's service entry (com.lewanduo), for this project's LeWanSDK adapter.
package com.lewanduo.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import standin.StandIn;

public class LwService {

	private static LwService instance;
	private String appId;
	private String appKey;
	private String appName;
	private String password;

	public static LwService getInstance(Context context) {
		if (instance == null) {
			instance = new LwService();
		}
		return instance;
	}

	public void init(String appId, String appKey, String appName, String password) {
		this.appId = appId;
		this.appKey = appKey;
		this.appName = appName;
		this.password = password;
	}

	public void login(String code, IHttpListener listener) {
		Map<String, String> data = new HashMap<String, String>();
		if (StandIn.signInFails()) {
			data.put(Common.MESSAGE, "登录失败");
			listener.onResponse(new Response(UserAction.LOGIN, ResponseCode.FAIL, data));
			return;
		}
		data.put(Common.USER_ID, String.valueOf(StandIn.newNumber()));
		data.put(Common.USER_NAME, StandIn.newId("lewan"));
		data.put(Common.TOKEN, StandIn.newId("token"));
		listener.onResponse(new Response(UserAction.LOGIN, ResponseCode.SUCCESS, data));
	}

	public void pay(String orderId, float money, String extra, String payUrl, String publicKey, String privateKey,
			ILewanPayCallBack callBack) {
		TreeMap<String, String> order = new TreeMap<String, String>();
		order.put("orderId", orderId);
		order.put("money", String.valueOf(money));
		order.put("extra", extra);
		callBack.onSubmint(order);
		if (StandIn.paid()) {
			callBack.onPaySuccess(order);
		} else {
			callBack.onPayFail(order);
		}
	}

	public void exit() {
	}
}
