// Stand-in for the Xiaomi game center SDK's entry (com.xiaomi.gamecenter.sdk), for this project's MiSDK adapter.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import standin.StandIn;

public class MiCommplatform {

	private static final MiCommplatform instance = new MiCommplatform();
	private MiAppInfo appInfo;
	private MiAccountInfo account;
	private MiBuyInfoOnline buyInfo;

	public static void Init(Context context, MiAppInfo info) {
		instance.appInfo = info;
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		if (StandIn.signInFails()) {
			listener.finishLoginProcess(-104, null);
			return;
		}
		account = new MiAccountInfo(StandIn.newNumber(), StandIn.newId("session"));
		listener.finishLoginProcess(0, account);
	}

	public void miUniPayOnline(Activity activity, MiBuyInfoOnline buyInfo, Bundle roleInfo, OnPayProcessListener listener) {
		this.buyInfo = buyInfo;
		listener.finishPayProcess(StandIn.paid() && buyInfo.miBi > 0 ? 0 : -18004);
	}

	public boolean canOpenEntrancePage() {
		return account != null;
	}
}
