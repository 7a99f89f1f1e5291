// Stand-in for the Snail game SDK's platform entry (com.snailgame), for this project's SnailGameSDK adapter.
package com.snailgame.sdk;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public class SnailCommplatform {

	private static final SnailCommplatform instance = new SnailCommplatform();
	private String loginUin;
	private String sessionId;

	public static SnailCommplatform getInstance() {
		return instance;
	}

	public void snailInit(Context context, SnailAppInfo appInfo, OnInitCompleteListener listener) {
		listener.onComplete(OnInitCompleteListener.FLAG_NORMAL);
	}

	public void snailLogin(Activity activity, OnLoginProcessListener listener) {
		if (StandIn.signInFails()) {
			listener.finishLoginProcess(SnailErrorCode.LOGIN_FAIL);
			return;
		}
		loginUin = String.valueOf(StandIn.newNumber());
		sessionId = StandIn.newId("session");
		listener.finishLoginProcess(SnailErrorCode.SUCCESS);
	}

	public String getLoginUin() {
		return loginUin;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void snailLogout(Activity activity) {
		loginUin = null;
		sessionId = null;
	}

	public void snailUniPay(Activity activity, SnailBuyInfo buyInfo, OnPayProcessListener listener) {
		listener.finishPayProcess(StandIn.paid() ? SnailErrorCode.SUCCESS : SnailErrorCode.PAY_FAIL);
	}
}
