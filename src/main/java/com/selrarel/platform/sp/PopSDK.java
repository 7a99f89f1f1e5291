/*
 * Connects the game to the PopGame SDK. initSDK registers this object as the SDK's callback and
 * starts the SDK. login and doPay start SDK flows on the UI thread, and the SDK reports back
 * through onInit, onLogin, onCancel and onPayment. Those callbacks turn the SDK's integer flags
 * into CBGameStatusCode results for CBGameJniCallback. onLogin also writes the user id, session
 * value, key and server info into CBGamePlatformApi's defined-info store, and getSessionId reads
 * the session back from there. The logout, float-button, destroy and zone methods do nothing.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.security.SecureRandom;

import cn.gc.popgame.PopGameSDK;
import cn.gc.popgame.beans.OrderInfo;
import cn.gc.popgame.tools.OnPopGameSDKCallback;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;

public class PopSDK extends ChannelAbstract implements OnPopGameSDKCallback{
	private final String appId = "YOUR_APP_ID";
	private final String appKey = "YOUR_APP_KEY";
	/**
	 * Set only by a successful onLogin, then forwarded to the native login callback.
	 */
	private String userid;
	private String userkey;
	private static final String TAG = "xxxxxx";

	public PopSDK(Activity activity) {
		super(activity);
	}

	@Override
	public void initSDK() {
		// The callback is registered before initData so that the init result can reach onInit.
		PopGameSDK.initOnPopGameSDKCallback(this);
		PopGameSDK.initData(_gameActivity, appId, appKey, "10000", 0);
		Log.d("initSDK", "_______________" + "appId=" + appId);
	}

	@Override
	public void login(boolean guest) {
		// The guest flag is not used; the outcome arrives later in onLogin.
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PopGameSDK.login(_gameActivity, null);
			}
		});
	}

	@Override
	public void logout() {
	}

	@Override
	public void doPay(float amount, String roleId, String roleName, String grade) {
		// Converts the amount to hundredths by rounding rather than truncating, so a float product
		// such as 1233.9999 becomes 1234, not 1233.
		final int amountFinal = Math.round(amount * 100);
		final String roleIdFinal = roleId;
		_gameActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.d("1", "doPay-----------------------");
				OrderInfo orderInfo = new OrderInfo();
				orderInfo.setCount(1);
				// The goods id is a random number below 1000 followed by the millisecond clock,
				// e.g. 42 and clock value 1234567 give "421234567".
				int rHead = new SecureRandom().nextInt(1000);
				long now = System.currentTimeMillis();
				String paymentID = String.valueOf(rHead) + now;
				orderInfo.setGoodsID(paymentID);
				orderInfo.setGoodsName("金币");
				orderInfo.setMoney(amountFinal);
				// The clock is read again here, so the timestamp can differ slightly from the one
				// embedded in the goods id.
				orderInfo.setTimeStamp(String.valueOf(System.currentTimeMillis()));
				orderInfo.setCpprivateinfo(roleIdFinal);
				// Registers this object again right before paying, so the payment result is
				// delivered to onPayment.
				PopGameSDK.initOnPopGameSDKCallback(PopSDK.this);
				PopGameSDK.startPay(_gameActivity, orderInfo);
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
	public void showFloatButton(boolean visible) {
	}

	@Override
	public void destroyFloatButton() {
	}

	@Override
	public void destroy() {
	}

	@Override
	public void notifyZone(String zoneName, String roleId, String roleName) {
	}

	/**
	 * No SDK exit screen is shown; if the activity does not implement NotifyQuit, nothing happens.
	 */
	@Override
	public void quit() {
		Log.d("1", "quit-----------------------");
		if (_gameActivity instanceof NotifyQuit) {
			Log.d("1", "quit----doExitGame-------------------");
			((NotifyQuit) _gameActivity).notifyQuit();
		}
	}

	@Override
	public void onInit(int initFlag) {
		// Only these two flags produce a native init result; any other flag gets no callback.
		if (initFlag == 110009) {
			Toast.makeText(this._gameActivity, "初始化成功", Toast.LENGTH_SHORT).show();
			CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "连接成功");
		} else if (initFlag == 110010) {
			Toast.makeText(this._gameActivity, "初始化失败", Toast.LENGTH_SHORT).show();
			CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.FAIL, "初始化失败");
		}
	}

	@Override
	public void onLogin(int loginFlag, Bundle data) {
		// On the success flag, the session value is the integer "pop_at" converted to text; if
		// that key is missing, Bundle.getInt returns 0 and "0" is stored.
		if (loginFlag == 110000) {
			userid = data.getString("userid");
			userkey = data.getString("userkey");
			String strAT = String.valueOf(data.getInt("pop_at"));
			String strProxyServerInfo = data.getString("server");
			Log.i("11112", strAT);
			Log.i("11113", data.getString("server"));
			Log.i("11114", data.getString("nick"));
			CBGamePlatformApi.setDefinedInfo("UserId", userid);
			CBGamePlatformApi.setDefinedInfo("SessionId", strAT);
			CBGamePlatformApi.setDefinedInfo("password", userkey);
			Log.i("strProxyServerInfo", strProxyServerInfo);
			CBGamePlatformApi.setDefinedInfo("proxyServerInfo", strProxyServerInfo);
			// Reads the proxy info back only so it can be logged.
			String strP = CBGamePlatformApi.getDefinedInfo("proxyServerInfo");
			Log.i("proxyServerInfo", strP);
			CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, userid, userkey, "登陆成功。");
		} else if (loginFlag == 110001) {
			Toast.makeText(this._gameActivity, "登录失败", Toast.LENGTH_SHORT).show();
			CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "登录失败");
		} else if (loginFlag == 110002) {
			Toast.makeText(this._gameActivity, "登录取消", Toast.LENGTH_SHORT).show();
			CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL_FORCE_CANCEL, "", "", "登录取消");
		}
	}

	@Override
	public void onCancel(int cancelFlag) {
		// Logout results only show a toast and are not reported to native code.
		if (cancelFlag == 110003) {
			Toast.makeText(this._gameActivity, "注销成功", Toast.LENGTH_SHORT).show();
		} else if (cancelFlag == 110004) {
			Toast.makeText(this._gameActivity, "注销失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPayment(int paymentFlag, Bundle data) {
		// A missing result_code defaults to 0, which falls through to the generic failure branch.
		int result = data.getInt("result_code", 0);
		String signValue = data.getString("sign_value");
		boolean flag = data.getBoolean("result_flag", false);
		Log.i("11111", "商品的订单号：" + data.getString("goods_id"));
		Log.i("11111", "生成的订单号：" + data.getString("order_id"));
		Log.i("11111", "result=" + String.valueOf(result));
		// The success code alone does not decide the outcome: result_flag does, and false reports
		// FAIL. A missing sign value only shows a toast.
		if (110006 == result) {
			Log.e("xx", "signValue = " + signValue); 
			if (signValue == null) {
				Toast.makeText(this._gameActivity, "没有签名值", Toast.LENGTH_SHORT).show();
			}
			Log.e("yyy", String.valueOf(signValue) + " ");
			if (flag) {
				Log.e("payexample", "islegalsign: true");
				Toast.makeText(this._gameActivity, "支付成功!!", Toast.LENGTH_SHORT).show();
				CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, "支付成功!!");
			} else {
				Toast.makeText(this._gameActivity, "支付成功，但是验证签名失败", Toast.LENGTH_SHORT).show();
				CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "支付成功，但是验证签名失败");
			}
		} else if (110008 == result) {
			Toast.makeText(this._gameActivity, "取消支付", Toast.LENGTH_SHORT).show();
			CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL_FORCE_CANCEL, "取消支付");
			Log.e("fang", "return cancel");
		} else {
			Toast.makeText(this._gameActivity, "支付失败!!", Toast.LENGTH_SHORT).show();
			CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "支付失败!!");
			Log.e("fang", "return Error");
		}
	}

}
