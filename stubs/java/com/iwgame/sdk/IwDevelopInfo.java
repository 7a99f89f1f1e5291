// Stand-in for the iwgame (greenbank) SDK's app info (com.iwgame), for this project's GreenbankSDK adapter.
package com.iwgame.sdk;

public class IwDevelopInfo {

	int appId;
	String appKey;

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
