// Stand-in for the Gfan SDK's user center (com.mappn), for this project's GFSDK adapter.
package com.mappn.sdk;

import android.app.Activity;

import standin.StandIn;

public class GfanUCenter {

	public static final int RETURN_TYPE_LOGIN = 1;
	public static final int RETURN_TYPE_REGIST = 2;
	public static final int RETURN_TYPE_VISITOR = 3;

	static User user;

	public static void login(Activity activity, GfanUCCallback callback) {
		if (StandIn.signInFails()) {
			callback.onError(RETURN_TYPE_LOGIN);
			return;
		}
		user = new User(StandIn.newNumber(), StandIn.newId("gfan"), StandIn.newId("token"));
		callback.onSuccess(user, RETURN_TYPE_LOGIN);
	}

	public static void logout(Activity activity) {
		user = null;
	}
}
