// Stand-in for the 360 SDK's dispatcher (com.qihoopay.insdk.matrix), for this project's QH360 adapter.
package com.qihoopay.insdk.matrix;

import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import standin.StandIn;

public class Matrix {

	private static boolean landscape;
	private static boolean floatShown;
	private static Intent intent;
	private static IDispatcherCallback callback;

	public static void init(Context context, boolean isLandScape, IDispatcherCallback callback) {
		landscape = isLandScape;
		callback.onFinished("{}");
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		Matrix.intent = intent;
		Matrix.callback = callback;
		switch (intent.getIntExtra("function_code", 0)) {
		case 1:
			if (StandIn.signInFails())
				callback.onFinished("{\"errno\":\"-1\",\"errmsg\":\"login failed\"}");
			else
				callback.onFinished("{\"errno\":\"0\",\"data\":{\"" + intent.getStringExtra("response_type") + "\":\""
						+ StandIn.newId("code") + "\"}}");
			break;
		case 2:
			callback.onFinished("{\"error_code\":\"" + (StandIn.paid() ? "0" : "1") + "\",\"amount\":\""
					+ intent.getStringExtra("amount") + "\",\"product_id\":\"" + intent.getStringExtra("product_id") + "\"}");
			break;
		case 9:
			callback.onFinished("{\"which\":2}");
			break;
		}
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		if (intent.getIntExtra("function_code", 0) == 20)
			floatShown = true;
	}

	public static void destroy(Context context) {
		floatShown = false;
	}

	public static boolean isFloatShown() {
		return floatShown;
	}
}
