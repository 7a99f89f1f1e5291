/*
 * Connects the channel interface to the ZenGamePlatform singleton. The constructor parses appId
 * and appSec from defined info. initSDK, login and doPay each call the platform and map onComplete
 * and onError to native callbacks. A completed login parses the response as JSON and saves uid and
 * session_id to defined info as UserId and SessionId, which getSessionId reads back. logout
 * reports success without an SDK call, and the other interface methods are empty.
 */
package com.selrarel.platform.sp;

import android.app.Activity;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;
import com.zengame.sdk.BaseHelper;
import com.zengame.sdk.RequestListener;
import com.zengame.sdk.ZenBuyInfo;
import com.zengame.sdk.ZenException;
import com.zengame.sdk.ZenGamePlatform;

import org.json.JSONObject;

import java.util.UUID;

public class You365SDK extends ChannelAbstract{
  private static final String TAG="365you";  
  /**
   * 应用的appId
   */
  private int appId;
  /**
   * 应用的密钥
   */
  private String appSec;



  public You365SDK(Activity javaMainActivity){
	  super(javaMainActivity);
	  // Integer.parseInt throws NumberFormatException when appId is missing or not a decimal int,
	  // so construction fails.
	  appId = Integer.parseInt(CBGamePlatformApi.getDefinedInfo("appId"));
	  appSec = CBGamePlatformApi.getDefinedInfo("appSec");
	  
  }


@Override
public void initSDK() {
	// Success is reported only when the platform calls onComplete, and the response body is
	// ignored; on error the exception message is forwarded as the reason.
	ZenGamePlatform platform = ZenGamePlatform.getInstance();
	platform.init(_gameActivity, appId, appSec, new RequestListener() {
		@Override
		public void onComplete(String response) {
			CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "连接成功");
		}

		@Override
		public void onError(ZenException e) {
			CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.FAIL, e.getMessage());
		}
	});
	
}


@Override
public void login(boolean guest){  
	ZenGamePlatform.getInstance().login(_gameActivity, new RequestListener() {
		@Override
		public void onComplete(String response) {
			// optString returns an empty string for a missing key, so a response without uid still
			// reports success, with an empty UserId and login id.
			JSONObject json = BaseHelper.toJSONObject(response);
			String uid = json.optString("uid");
			CBGamePlatformApi.setDefinedInfo("UserId", uid);
			CBGamePlatformApi.setDefinedInfo("SessionId", json.optString("session_id"));
			CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, uid, "", "登陆成功。");
		}

		@Override
		public void onError(ZenException e) {
			CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "登录失败");
		}
	});

}


@Override
public void doPay(float amount, String roleId, String roleName, String grade) {
	ZenBuyInfo buyInfo = new ZenBuyInfo();
	// Each call generates a new random UUID as the order id; the game supplies no id of its own.
	buyInfo.setOrderId(UUID.randomUUID().toString());
	// The amount is passed as given, with no conversion to cents, unlike the WDJ and YYWan
	// channels.
	buyInfo.setAmount(amount);
	buyInfo.setRoleId(roleId);
	buyInfo.setRoleName(roleName);
	ZenGamePlatform.getInstance().pay(_gameActivity, buyInfo, new RequestListener() {
		@Override
		public void onComplete(String response) {
			CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, "充值成功。");
		}

		@Override
		public void onError(ZenException e) {
			CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "充值失败。");
		}
	});

}


@Override
public String getSessionId() {
	return CBGamePlatformApi.getDefinedInfo("SessionId");

}


@Override
public void createFloatButton() {

}


@Override
public void destroy() {

}


@Override
public void quit() {
	if (_gameActivity instanceof NotifyQuit) {
		((NotifyQuit) _gameActivity).notifyQuit();
	}

}


/**
 * Reports a successful logout immediately; the platform is not told about it.
 */
@Override
public void logout() {
	CBGameJniCallback.nativeLogoutCallback(CBGameStatusCode.SUCCESS, "");

}


@Override
public void showFloatButton(boolean visible) {

}


@Override
public void destroyFloatButton() {

}


@Override
public void notifyZone(String zoneName, String roleId, String roleName) {

}


}
