/*
 * Adapts the abstract channel to the egame fee library, which it uses only for payment. Init
 * reports success at once; login, logout and the float button methods do nothing; and the session
 * id comes from defined info.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.util.Log;

import cn.egame.terminal.egameforonlinegame.EgameFee;
import cn.egame.terminal.egameforonlinegame.EgameFeeResultListener;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;

public class AYXSDK extends ChannelAbstract {
	private static final String TAG = "AYXSDK";

	public AYXSDK(Activity activity) {
		super(activity);
	}

	@Override
	public void initSDK() {
		// Reported synchronously, with no SDK setup behind it.
		CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "初始化成功。");
	}

	@Override
	public void login(boolean guest) {
	}

	@Override
	public void quit() {
		// Quit is forwarded only when the activity implements NotifyQuit; otherwise nothing
		// happens.
		if (_gameActivity instanceof NotifyQuit) {
			((NotifyQuit) _gameActivity).notifyQuit();
		}
	}

	@Override
	public void logout() {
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
	public void doPay(float amount, final String roleId, String roleName, String grade) {
		// The float amount is truncated to an int, so 6.99 becomes 6, and the role id also serves
		// as the payment serial number.
		final int fee = (int) amount;
		final String serialNo = roleId;

		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Each of the three listener outcomes sends exactly one native pay callback;
				// failure and cancel both map to FAIL and differ only in their message.
				EgameFee.pay(_gameActivity, fee, serialNo, new EgameFeeResultListener() {

					// 计费请求发送成功
					@Override
					public void egameFeeSucceed(String serialNumber, int code,
							String extra) {
						Log.i(TAG, "egameFeeSucceed...." + code);
						CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, "计费请求发送成功。");
					}

					// 计费请求发送失败
					@Override
					public void egameFeeFailed(int code) {
						Log.i(TAG, "egameFeeFailed...." + code);
						CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "计费请求发送失败。");
					}

					@Override
					public void egameFeeCancel() {
						Log.i(TAG, "egameFeeCancel....");
						CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "计费请求已取消。");
					}
				});
			}
		});
	}

	@Override
	public void destroy() {
	}

	@Override
	public void notifyZone(String zoneName, String roleId, String roleName) {
	}

}
