// Stand-in for the Snail game SDK's app info (com.snailgame), for this project's SnailGameSDK adapter.
package com.snailgame.sdk;

public class SnailAppInfo {

	int appId;
	String appKey;

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
