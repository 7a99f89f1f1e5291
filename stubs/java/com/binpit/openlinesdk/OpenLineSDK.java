// Stand-in for the OpenLine SDK's entry (com.binpit.openlinesdk), for this project's BPSDK adapter and BPPaymentView.
package com.binpit.openlinesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.openline.info.GameParamInfo;

import standin.StandIn;

public class OpenLineSDK {

	private static Handler handler;
	private static GameParamInfo paramInfo;
	private static String cpUserId;

	private static void answer(int what, int arg1, int arg2, Object obj) {
		if (handler != null)
			handler.dispatchMessage(Message.obtain(handler, what, arg1, arg2, obj));
	}

	public static void InitSDK(Activity activity, GameParamInfo info, Handler resultHandler) {
		paramInfo = info;
		handler = resultHandler;
		answer(0, 1, 0, null);
	}

	public static void Login(Activity activity) {
		cpUserId = StandIn.signInFails() ? null : StandIn.newId("bp");
		answer(1, cpUserId == null ? 0 : 1, 0, cpUserId);
	}

	public static String GetCPUserID() {
		return cpUserId;
	}

	public static void Logout() {
		cpUserId = null;
	}

	public static void Pay(Activity activity, int money, String roleId) {
		answer(3, StandIn.paid() ? 1 : 0, money, roleId);
	}

	public static void ExitSDK() {
		cpUserId = null;
		handler = null;
	}
}
