// Stand-in for the YaYaWan SDK's entry (com.yayawan.sdk.main), for this project's YYWanSDK adapter.
package com.yayawan.sdk.main;

import android.app.Activity;

import com.yayawan.sdk.callback.YayaWanPaymentCallback;
import com.yayawan.sdk.callback.YayaWanUserCallback;
import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

import standin.StandIn;

public class YayaWan {

	private static User user;
	private static YayaWanUserCallback userCallback;

	public static void login(Activity activity, YayaWanUserCallback callback) {
		userCallback = callback;
		if (StandIn.signInFails()) {
			callback.onError(0);
			return;
		}
		user = new User();
		user.uid = StandIn.newNumber();
		user.userName = "yy" + user.uid;
		user.token = StandIn.newId("token");
		callback.onSuccess(user, 0);
	}

	public static void payment(Activity activity, Order order, YayaWanPaymentCallback callback) {
		if (StandIn.paid())
			callback.onSuccess(user, order, order.type);
		else
			callback.onError(order.type);
	}

	/** The player signs out in the SDK's own window: the sign-in callback hears onLogout. */
	public static void logout() {
		user = null;
		if (userCallback != null)
			userCallback.onLogout();
	}
}
