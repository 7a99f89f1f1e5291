// Stand-in for the Anzhi user center SDK's game info (com.anzhi.usercenter.sdk.item), for this project's ANZHISDK adapter.
package com.anzhi.usercenter.sdk.item;

public class CPInfo {

	private String appKey;
	private String secret;
	private String channel;
	private String gameName;

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
}
