// Stand-in for the Mogoo SDK's platform (com.mogoo), for this project's MogooSDK adapter.
package com.mogoo.sdk;

import android.app.Activity;
import android.os.Bundle;

import standin.StandIn;

public class Mogoo {

	String appId;
	String appSec;

	public void authorize(Activity activity, DialogListener listener) {
		if (StandIn.signInFails()) {
			listener.onMogooError(new MogooError("登录失败"));
			return;
		}
		Bundle values = new Bundle();
		values.putString(Constants.UID, String.valueOf(StandIn.newNumber()));
		values.putString(Constants.TOKEN, StandIn.newId("token"));
		listener.onComplete(values);
	}

	public void pay(Activity activity, PaymentTO payment, PaymentListener listener) {
		if (!StandIn.paid()) {
			listener.onMogooError(new MogooError("支付失败：" + payment.orderId));
			return;
		}
		Bundle values = new Bundle();
		values.putString(Constants.ORDER_ID, payment.orderId);
		values.putFloat(Constants.AMOUNT, payment.amount);
		listener.onComplete(values);
	}

	public void logout(Activity activity, ServiceListener listener) {
		listener.onComplete(new Bundle());
	}
}
