// Stand-in for the OPPO game center SDK's entry (com.nearme.gamecenter.open.api), for this project's OPPOSDK adapter.
package com.nearme.gamecenter.open.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import standin.StandIn;

public class GameCenterSDK {

	private static final GameCenterSDK instance = new GameCenterSDK();
	private static GameCenterSettings settings;
	private static Context currentContext;
	private String username;
	private String accessToken = "";
	private boolean spriteShown;
	private FixedPayInfo payInfo;

	public static void init(GameCenterSettings gameCenterSettings, Context context) {
		settings = gameCenterSettings;
		currentContext = context;
	}

	public static void setmCurrentContext(Context context) {
		currentContext = context;
	}

	public static GameCenterSDK getInstance() {
		return instance;
	}

	/** The settings given to init (their onForceUpgradeCancel/onForceReLogin are the SDK's calls into the game). */
	public static GameCenterSettings getSettings() {
		return settings;
	}

	public void doLogin(ApiCallback callback, Activity activity) {
		if (StandIn.signInFails()) {
			callback.onFailure("{\"resultCode\":1001,\"resultMsg\":\"登录失败\"}", 1001);
			return;
		}
		username = StandIn.newId("oppo");
		accessToken = StandIn.newId("token");
		callback.onSuccess("{\"resultCode\":200,\"token\":\"" + accessToken + "\"}", 200);
	}

	public void doGetUserInfo(ApiCallback callback, Activity activity) {
		if (username == null)
			callback.onFailure("{\"resultCode\":1002,\"resultMsg\":\"未登录\"}", 1002);
		else
			callback.onSuccess("{\"id\":\"" + StandIn.newNumber() + "\",\"username\":\"" + username + "\"}", 200);
	}

	public void doFixedKebiPayment(ApiCallback callback, FixedPayInfo payInfo, Activity activity) {
		this.payInfo = payInfo;
		String order = "{\"order\":" + JSONObject.quote(payInfo.orderId) + ",\"attach\":"
				+ JSONObject.quote(payInfo.attach) + ",\"amount\":" + payInfo.amount + ",\"count\":"
				+ payInfo.goodsCount + "}";
		if (StandIn.paid())
			callback.onSuccess(order, 200);
		else
			callback.onFailure(order, 1004);
	}

	public String doGetAccessToken() {
		return accessToken;
	}

	public void doShowSprite(Activity activity) {
		spriteShown = true;
	}

	public void doDismissSprite(Activity activity) {
		spriteShown = false;
	}

	public boolean isSpriteShown() {
		return spriteShown;
	}
}
