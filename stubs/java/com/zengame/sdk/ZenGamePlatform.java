// Stand-in for the ZenGame (365you) SDK's platform entry (com.zengame), for this project's You365SDK adapter.
package com.zengame.sdk;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

public class ZenGamePlatform {

	private static final ZenGamePlatform instance = new ZenGamePlatform();

	public static ZenGamePlatform getInstance() {
		return instance;
	}

	public void init(Context context, int appId, String appSec, RequestListener listener) {
		listener.onComplete(answer("appId", appId));
	}

	public void login(Activity activity, RequestListener listener) {
		if (StandIn.signInFails()) {
			listener.onError(new ZenException("登录失败"));
			return;
		}
		listener.onComplete(answer("uid", String.valueOf(StandIn.newNumber()), "session_id", StandIn.newId("session")));
	}

	public void pay(Activity activity, ZenBuyInfo buyInfo, RequestListener listener) {
		if (StandIn.paid()) {
			listener.onComplete(answer("order_id", buyInfo.orderId, "amount", buyInfo.amount));
		} else {
			listener.onError(new ZenException("支付失败：" + buyInfo.orderId));
		}
	}

	private static String answer(Object... pairs) {
		JSONObject json = new JSONObject();
		try {
			for (int i = 0; i < pairs.length; i += 2) {
				json.put((String) pairs[i], pairs[i + 1]);
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return json.toString();
	}
}
