/*
 * Adapts the LwService SDK to ChannelAbstract, reading the app credentials, keys and pay URL from
 * defined info once, at construction. initSDK hands the credentials to LwService and reports
 * success straight away. login, quit and doPay each fetch LwService from the activity again. Login
 * results are saved to defined info for getSessionId, and failures are shown as toasts posted to
 * the main thread through mHandler. Logout makes no SDK call.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.lewanduo.sdk.Common;
import com.lewanduo.sdk.IHttpListener;
import com.lewanduo.sdk.ILewanPayCallBack;
import com.lewanduo.sdk.LwService;
import com.lewanduo.sdk.Response;
import com.lewanduo.sdk.ResponseCode;
import com.lewanduo.sdk.StringUtil;
import com.lewanduo.sdk.UserAction;
import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;

import java.util.TreeMap;
import java.util.UUID;

public class LeWanSDK extends ChannelAbstract {
	private final static String TAG = "LeWanSDK";
	/**
	 * Bound to the activity's main looper, so showToast can be called from whichever thread an SDK
	 * callback runs on.
	 */
	private Handler mHandler;
	// 应用名称
	private String appName;
	// 应用密码
	private String password;
	// 乐玩提供的appId
	private String appId;
	// 乐玩提供的appKey
	private String appKey;
	// 乐玩提供的免登陆码
	private String code;
	/**
	 * lewanPublicKey, gamePrivateKey and strPayURL are read only by doPay, which passes them to
	 * LwService.pay.
	 */
	private String lewanPublicKey;
	private String gamePrivateKey;
	private String strPayURL;
	
	
	public LeWanSDK(Activity gameActivity) {
		super(gameActivity);
		mHandler = new Handler(gameActivity.getMainLooper());
		appName = CBGamePlatformApi.getDefinedInfo("appName");
		password = CBGamePlatformApi.getDefinedInfo("password");
		appId = CBGamePlatformApi.getDefinedInfo("appId");
		appKey = CBGamePlatformApi.getDefinedInfo("appKey");
		code = CBGamePlatformApi.getDefinedInfo("code");
		lewanPublicKey = CBGamePlatformApi.getDefinedInfo("lewanPublicKey");
		gamePrivateKey = CBGamePlatformApi.getDefinedInfo("gamePrivateKey");
		strPayURL = CBGamePlatformApi.getDefinedInfo("strPayURL");
	}

	@Override
	public void initSDK() {
		LwService service = LwService.getInstance(_gameActivity);
		service.init(appId, appKey, appName, password);
		// Success is reported right after init returns, without waiting on any result from it.
		CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "连接成功");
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
		LwService service = LwService.getInstance(_gameActivity);
		// The SDK is told to exit before the activity is notified to quit.
		service.exit();
		if (_gameActivity instanceof NotifyQuit) {
			((NotifyQuit) _gameActivity).notifyQuit();
		}
	}

	@Override
	public void showFloatButton(boolean bShow) {

	}

	@Override
	public void destroyFloatButton() {

	}

	@Override
	public void notifyZone(String zoneName, String roleId, String roleName) {

	}

	@Override
	public void login(boolean guest) {
		LwService service = LwService.getInstance(_gameActivity);
		// When StringUtil.isEmpty reports the configured code as empty, null is passed in its
		// place.
		service.login(StringUtil.isEmpty(code) ? null : code, new IHttpListener() {
			@Override
			public void onResponse(Response response) {
				// Both the action and the code must match, so a successful response for some other
				// action still counts as a login failure.
				if (response.getAction() == UserAction.LOGIN && response.getCode() == ResponseCode.SUCCESS) {
					String userId = response.get(Common.USER_ID);
					CBGamePlatformApi.setDefinedInfo("UserId", userId);
					// The token is stored as SessionId, which getSessionId returns, and the user
					// name is kept under UserName.
					CBGamePlatformApi.setDefinedInfo("SessionId", response.get(Common.TOKEN));
					CBGamePlatformApi.setDefinedInfo("UserName", response.get(Common.USER_NAME));
					CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, userId, "", "登陆成功。");
				} else {
					// The player sees the SDK's own message, while native code receives a fixed
					// failure text.
					showToast(response.get(Common.MESSAGE));
					CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "登录失败");
				}
			}

			@Override
			public void onProgress(boolean show) {
			}
		});
}

	private void showToast(String text) {
		// Toasts need a thread with a Looper, so the call is posted to the main one.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(_gameActivity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void logout() {
		// Logout is reported as successful at once, without any LwService call, and the stored
		// login values stay in defined info.
		CBGameJniCallback.nativeLogoutCallback(CBGameStatusCode.SUCCESS, "");

	}

	@Override
	public void doPay(float money, String strRoleID,
			String strRoleName, String strRoleLevel) {
		LwService service = LwService.getInstance(_gameActivity);
		// Each payment gets a new random UUID as its order id, and the pay URL and both keys read
		// at construction go to the SDK along with the amount and role id.
		service.pay(UUID.randomUUID().toString(), money, strRoleID, strPayURL, lewanPublicKey, gamePrivateKey, new ILewanPayCallBack() {
			@Override
			public void onSubmint(TreeMap<String, String> order) {
				// Order submission is only logged; the outcome arrives through onPaySuccess or
				// onPayFail.
				Log.d(TAG, "onSubmint " + order);
			}

			@Override
			public void onPaySuccess(TreeMap<String, String> order) {
				// Native code gets a fixed text rather than order details, both here and on
				// failure.
				CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, "支付成功");
			}

			@Override
			public void onPayFail(TreeMap<String, String> order) {
				showToast("支付失败");
				CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "支付失败");
			}
		});
}

}
