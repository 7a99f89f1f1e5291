// Stand-in for the 91 SDK's platform entry (com.nd.commplatform), for this project's NDSDK and _77SDK adapters.
package com.nd.commplatform;

import android.content.Context;

import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdLoginStatus;
import com.nd.commplatform.entry.NdMyInfo;

import standin.StandIn;

public class NdCommplatform {

	private static final NdCommplatform instance = new NdCommplatform();
	private int screenOrientation;
	private NdAppInfo appInfo;
	private boolean restartWhenSwitchAccount;
	private NdMiscCallbackListener.OnSwitchAccountListener switchAccountListener;
	private NdLoginStatus loginStatus = NdLoginStatus.NotLogin;
	private String uin;
	private String sessionId;
	private OnInitCompleteListener initListener;
	private NdMiscCallbackListener.OnLoginProcessListener loginListener;
	private String coinOrder;
	private NdBuyInfo buyInfo;

	public static NdCommplatform getInstance() {
		return instance;
	}

	public void ndSetScreenOrientation(int orientation) {
		screenOrientation = orientation;
	}

	public void ndInit(Context context, NdAppInfo info, OnInitCompleteListener listener) {
		appInfo = info;
		initListener = listener;
		listener.onComplete(0);
	}

	public void ndLogin(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		signIn(NdLoginStatus.AccountLogin, listener);
	}

	public void ndLoginEx(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		signIn(NdLoginStatus.GuestLogin, listener);
	}

	private void signIn(NdLoginStatus status, NdMiscCallbackListener.OnLoginProcessListener listener) {
		loginListener = listener;
		if (StandIn.signInFails()) {
			listener.finishLoginProcess(-102);
			return;
		}
		loginStatus = status;
		uin = String.valueOf(StandIn.newNumber());
		sessionId = StandIn.newId("sid");
		listener.finishLoginProcess(0);
	}

	public NdLoginStatus ndGetLoginStatus() {
		return loginStatus;
	}

	public NdMyInfo ndGetMyInfo() {
		return new NdMyInfo(uin);
	}

	public boolean isLogined() {
		return loginStatus != NdLoginStatus.NotLogin;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getLoginUin() {
		return uin;
	}

	public void ndLogout(int mode, Context context) {
		loginStatus = NdLoginStatus.NotLogin;
		uin = null;
		sessionId = null;
	}

	public int ndUniPayForCoin(String serial, int coins, String description, Context context) {
		coinOrder = serial + " " + coins + " " + description;
		return serial == null || serial.length() == 0 || coins <= 0 ? -1 : 0;
	}

	public int ndUniPayAsyn(NdBuyInfo buyInfo, Context context, NdMiscCallbackListener.OnPayProcessListener listener) {
		this.buyInfo = buyInfo;
		if (buyInfo.serial == null || buyInfo.serial.length() == 0 || buyInfo.productPrice <= 0 || buyInfo.count <= 0)
			return -1;
		listener.finishPayProcess(StandIn.paid() ? 0 : -18003);
		return 0;
	}

	public void ndExit(NdPageCallbackListener.OnExitCompleteListener listener) {
		listener.onComplete();
	}

	public void setRestartWhenSwitchAccount(boolean restart) {
		restartWhenSwitchAccount = restart;
	}

	public void setOnSwitchAccountListener(NdMiscCallbackListener.OnSwitchAccountListener listener) {
		switchAccountListener = listener;
	}
}
