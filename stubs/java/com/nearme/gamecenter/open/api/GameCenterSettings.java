// Stand-in for the OPPO game center SDK's settings (com.nearme.gamecenter.open.api), for this project's OPPOSDK adapter.
package com.nearme.gamecenter.open.api;

public abstract class GameCenterSettings {

	public static boolean isDebugModel;
	public static boolean isOritationPort;
	public static String rate;

	final String appKey;
	final String appSecret;

	public GameCenterSettings(String appKey, String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public abstract void onForceUpgradeCancel();

	public abstract void onForceReLogin();
}
