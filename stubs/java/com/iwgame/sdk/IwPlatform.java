// Stand-in for the iwgame (greenbank) SDK's platform entry (com.iwgame), for this project's GreenbankSDK adapter.
package com.iwgame.sdk;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public class IwPlatform {

	private static final IwPlatform instance = new IwPlatform();

	public static IwPlatform getInstance() {
		return instance;
	}

	public void init(Context context, IwDevelopInfo developInfo, IwInitCompleteListener listener) {
		listener.onComplete(IwInitCompleteListener.FLAG_NORMAL);
	}

	public void login(Activity activity, IwLoginProcessListener listener) {
		if (StandIn.signInFails()) {
			listener.finishLoginProcess(IwLoginProcessListener.FAIL, null);
			return;
		}
		listener.finishLoginProcess(IwLoginProcessListener.SUCCESS,
				new IwBaseAccountInfo(String.valueOf(StandIn.newNumber()), StandIn.newId("session")));
	}

	public void logout(Activity activity, IwLogoutProcessListener listener) {
		listener.finishLogoutProcess();
	}

	public void pay(Activity activity, IwOrderInfo orderInfo, IwPayProcessListener listener) {
		listener.finishPayProcess(StandIn.paid() ? IwPayProcessListener.SUCCESS : IwPayProcessListener.FAIL, orderInfo.orderSerial);
	}
}
