// Stand-in for the OpenLine SDK's game parameters (com.openline.info), for this project's BPSDK adapter.
package com.openline.info;

public class GameParamInfo {

	private int cpId;
	private String appKey;
	private String apiKey;
	private boolean enableLogout;
	private boolean enablePayHistory;
	private int serverId;
	private boolean debugMode;
	private boolean factoryMode;

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setEnableLogout(boolean enableLogout) {
		this.enableLogout = enableLogout;
	}

	public void setEnablePayHistory(boolean enablePayHistory) {
		this.enablePayHistory = enablePayHistory;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void setFactoryMode(boolean factoryMode) {
		this.factoryMode = factoryMode;
	}
}
