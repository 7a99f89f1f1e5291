// Stand-in for the Xiaomi SDK's app info holder (com.xiaomi.gamecenter.sdk.entry), for this project's MiSDK adapter.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {

	public int appId;
	public String appKey;
	public MiGameType appType;
	public PayMode payMode;
	public ScreenOrientation orientation;

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAppType(MiGameType appType) {
		this.appType = appType;
	}

	public void setPayMode(PayMode payMode) {
		this.payMode = payMode;
	}

	public void setOrientation(ScreenOrientation orientation) {
		this.orientation = orientation;
	}
}
