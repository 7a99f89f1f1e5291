/*
 * Connects the game's channel layer to a vendor account and payment SDK. Each call builds a client
 * from the appId and appSec read at construction, opens the SDK's flow on the game activity, and
 * relays the outcome to native code through CBGameJniCallback status codes. Login stores the user
 * id and token in the shared defined-info store, and getSessionId reads the token back from there,
 * so it reflects a session only after a successful login. Initialization reports success at once,
 * without calling the SDK.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.os.Bundle;

import com.mogoo.sdk.Constants;
import com.mogoo.sdk.DialogError;
import com.mogoo.sdk.DialogListener;
import com.mogoo.sdk.MGBaseAbstract;
import com.mogoo.sdk.Mogoo;
import com.mogoo.sdk.MogooError;
import com.mogoo.sdk.PaymentListener;
import com.mogoo.sdk.PaymentTO;
import com.mogoo.sdk.ServiceListener;
import com.mogoo.sdk.Util;
import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;

import java.util.UUID;

public class MogooSDK extends ChannelAbstract {
	private static final String TAG = "mogoo";

	private String appId;

	private String appSec;

	public MogooSDK(Activity activity) {
		super(activity);
		// Both credentials are read once here, and every SDK call below passes them to
		// MGBaseAbstract.getMogoo instead of keeping a client in a field.
		appId = CBGamePlatformApi.getDefinedInfo("appId");
		appSec = CBGamePlatformApi.getDefinedInfo("appSec");
	}

	@Override
	public void initSDK() {
		CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "连接成功");
	}

	@Override
	public void login(final boolean guest) {
		Mogoo mogoo = MGBaseAbstract.getMogoo(appId, appSec);
		mogoo.authorize(_gameActivity, new DialogListener() {
			@Override
			public void onComplete(Bundle values) {
				String uid = values.getString(Constants.UID);
				// UserId and SessionId are written before the native callback, so native code that
				// reacts to success can already read them, including through getSessionId.
				CBGamePlatformApi.setDefinedInfo("UserId", uid);
				CBGamePlatformApi.setDefinedInfo("SessionId", values.getString(Constants.TOKEN));
				CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, uid, "", "登陆成功。");
			}

			@Override
			public void onCannel() {
				CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL_FORCE_CANCEL, "", "", "取消登录。");
			}

			@Override
			public void onMogooError(MogooError e) {
				// Both login error paths show the SDK's message to the player but send native code
				// only a fixed failure text.
				Util.showToast(_gameActivity, e.getMessage());
				CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "登录失败");
			}

			@Override
			public void onError(DialogError e) {
				Util.showToast(_gameActivity, e.getMessage());
				CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "登录失败");
			}
		});
	}

	
	@Override
	public void doPay(final float amount, String roleId, String roleName,
			String grade) {
		PaymentTO payment = new PaymentTO();
		// A fresh random UUID becomes the order id, so retrying a payment creates a new order
		// rather than resuming the earlier one.
		payment.setOrderId(UUID.randomUUID().toString());
		payment.setAmount(amount);
		payment.setRoleId(roleId);
		payment.setRoleName(roleName);
		Mogoo mogoo = MGBaseAbstract.getMogoo(appId, appSec);
		mogoo.pay(_gameActivity, payment, new PaymentListener() {
			@Override
			public void onComplete(Bundle values) {
				// On success native code gets the order id from the SDK's result bundle, not the
				// UUID generated above, while the failure paths pass the error message in the same
				// slot.
				CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, values.getString(Constants.ORDER_ID));
			}

			@Override
			public void onMogooError(MogooError e) {
				// Only this error path shows a toast; onError reports failure to native code
				// without telling the player.
				Util.showToast(_gameActivity, e.getMessage());
				CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, e.getMessage());
			}

			@Override
			public void onError(Error e) {
				CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, e.getMessage());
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
		// Quitting is delegated to the activity only when it implements NotifyQuit, and otherwise
		// the call does nothing.
		if (_gameActivity instanceof NotifyQuit) {
			((NotifyQuit) _gameActivity).notifyQuit();
		}
	}

	@Override
	public void logout() {
		Mogoo mogoo = MGBaseAbstract.getMogoo(appId, appSec);
		mogoo.logout(_gameActivity, new ServiceListener() {
			@Override
			public void onComplete(Bundle values) {
				Util.showToast(_gameActivity, "注销成功");
				CBGameJniCallback.nativeLogoutCallback(CBGameStatusCode.SUCCESS, "注销成功");
			}

			@Override
			public void onMogooError(MogooError e) {
				Util.showToast(_gameActivity, e.getMessage());
				CBGameJniCallback.nativeLogoutCallback(CBGameStatusCode.FAIL, e.getMessage());
			}
		});
	}

	@Override
	public void showFloatButton(boolean onOff) {
	}

	@Override
	public void destroyFloatButton() {
	}
	
	@Override
	public void notifyZone(String zoneName, String roleId, String roleName) {
	}

}
