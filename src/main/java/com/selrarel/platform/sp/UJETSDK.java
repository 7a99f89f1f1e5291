/*
 * Implements the channel with no remote login: init and login report success at once through
 * CBGameJniCallback. Login passes the UserName and UserId already held in defined info, and the
 * session id is read from defined info too. Payment runs UJetPaymentView on the UI thread, and its
 * integer result becomes a native pay callback plus a toast. The float-button, zone, logout and
 * destroy methods do nothing.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.widget.Toast;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.platform.view.UJetPaymentView;
import com.selrarel.tool.NotifyQuit;

public class UJETSDK extends ChannelAbstract{
	public UJETSDK(Activity javaMainActivity){
		super(javaMainActivity);
		// HandleQuit is set to "false" as soon as the channel is built, before any other method
		// can run.
		CBGamePlatformApi.setDefinedInfo("HandleQuit", "false");
	}
	
	public void initSDK() {
		CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "初始化成功。");
	}

	public void login(boolean guest){
		_gameActivity.runOnUiThread(new Runnable(){
			@SuppressWarnings("unused")
			public void run() {
				String uName=CBGamePlatformApi.getDefinedInfo("UserName");
				String uId=CBGamePlatformApi.getDefinedInfo("UserId");
				// Success is reported even when the stored UserName or UserId entries are absent;
				// the values are passed on as read.
				CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, uName, uId, "登入成功。");
			}
		});
	}
	
	public void doPay(float amount, String roleId, String roleName, String grade){
		final String payId=roleId;
		// The amount is truncated, not rounded: 9.99 becomes 9.
		final int money=(int)amount;
        _gameActivity.runOnUiThread(new Runnable(){
			public void run() {
				UJetPaymentView.doPay(_gameActivity, money, payId, new UJetPaymentView.UJetPaymentCallback(){
					public void onPaymentResult(int result)
					{
						// Only 0 counts as success; every other result code is reported as FAIL.
						if (result == 0){
							CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, "儲值成功。");
							Toast.makeText(_gameActivity, "儲值成功。", Toast.LENGTH_LONG).show();
						}
						else{
							CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "儲值失敗。");
							Toast.makeText(_gameActivity, "儲值失敗。", Toast.LENGTH_LONG).show();
						}
					}
				});
			}
        });
	}
	
	public String getSessionId() {
		return CBGamePlatformApi.getDefinedInfo("SessionId");
	}
	
	public void createFloatButton()
	{}
	
	public void showFloatButton(boolean visible)
	{}
	
	public void destroyFloatButton()
	{}
	
	public void notifyZone(String zoneName, String roleId, String roleName)
	{}
	
	public void logout()
	{}

	public void quit() {
		if (_gameActivity instanceof NotifyQuit)
			((NotifyQuit)_gameActivity).notifyQuit();
	}
	
	public void destroy()
	{}
}
