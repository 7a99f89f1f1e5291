// Stand-in for the Gfan SDK's pay entry (com.mappn), for this project's GFSDK adapter.
package com.mappn.sdk;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public class GfanPay {

	public static void init(Context context) {
	}

	public static void pay(Activity activity, Order order, GfanPayCallback callback) {
		if (StandIn.paid()) {
			callback.onSuccess(GfanUCenter.user, order);
		} else {
			callback.onError(GfanUCenter.user);
		}
	}
}
