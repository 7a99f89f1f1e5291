/*
 * Connects the channel interface to the YayaWan SDK. The constructor reads GameId and GameKey from
 * defined info, and initSDK reports success immediately. login opens the YayaWan login, whose
 * callback saves uid, token and user name to defined info as UserId, SessionId and UserName. The
 * same callback also passes SDK-initiated logouts to native code, and getSessionId reads SessionId
 * back. doPay builds an order with a generated id and the amount in cents, and it maps success,
 * error and cancel to native pay callbacks.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;
import com.yayawan.sdk.callback.YayaWanPaymentCallback;
import com.yayawan.sdk.callback.YayaWanUserCallback;
import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;
import com.yayawan.sdk.main.YayaWan;

public class YYWanSDK extends ChannelAbstract{
	//游戏信息
	private String gameId;
    private String gameKey;
    private static String strSessionId="unknow";
    private boolean bLoggedIn=false;
    private String appChannel="YYWan";
    public YYWanSDK(Activity javaMainActivity){
		super(javaMainActivity);
		// The Orientation entry must be present for equals to run; neither branch changes any
		// state.
		String orientation = CBGamePlatformApi.getDefinedInfo("Orientation");  
		if(orientation.equals("Portrait")){  
			//竖屏：不做处理
		}else if(orientation.equals("Landscape")){  
			//横屏：不做处理
		}
		gameId = CBGamePlatformApi.getDefinedInfo("GameId");
		gameKey = CBGamePlatformApi.getDefinedInfo("GameKey");
    }
    
	@Override
	public void initSDK() {
		CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "连接成功");
	}

	@SuppressWarnings("unused")
	public void login(boolean guest){
		
				YayaWan.login(_gameActivity, new YayaWanUserCallback() {

					private static final long serialVersionUID = 8082863654145655537L;

					//登入成功回调结果
					@Override
					public void onSuccess(User user, int loginType) {
						String token=user.token;//令牌token
						String userid=String.valueOf(user.uid);//用户ID
						
						// These entries are what getSessionId and other readers of defined info
						// see after login.
						CBGamePlatformApi.setDefinedInfo("UserId", userid);
						CBGamePlatformApi.setDefinedInfo("SessionId", token);
						CBGamePlatformApi.setDefinedInfo("UserName", user.userName);
						
						Log.v("strSessionId_______________",strSessionId+"______________________"+YYWanSDK.this.hashCode());
						CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, userid, "", "登陆成功。");
					}

					//登入失败回调结果
					@Override
					public void onError(int loginType) {
						CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "","登陆失败。");
					}

					//登入取消回调结果
					@Override
					public void onCancel() {
						// Cancelling sends no native login callback; it only shows a short toast.
						Toast.makeText(_gameActivity, "login Cancel", Toast.LENGTH_SHORT).show();
					}

					// This callback stays attached to the login listener, so a logout started
					// inside the SDK still reaches native code even though logout() here is empty.
					@Override
					public void onLogout() {
						// 玩家注销回调
						CBGameJniCallback.nativeLogoutCallback(CBGameStatusCode.SUCCESS, "");
						System.out.println("注销");
					}
			    });
	}
	
	@Override
	public String getSessionId() {
		return CBGamePlatformApi.getDefinedInfo("SessionId");
	}

	@Override
	public void logout() {
		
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
	public void notifyZone(String zoneName, String roleId, String roleName) {
		
	}

	@Override
	public void doPay(float amount, String roleId, String roleName, String grade) {
		// The id is r followed by the millisecond clock with no padding: r = 4821 and a clock
		// value of 1234 give "48211234", so the id length varies.
		int r=(int) (Math.random()*1000000);//随机出一个不超过六位的数
		long mss=System.currentTimeMillis();
		String paymentID=String.valueOf(r)+String.valueOf(mss);
		Log.d("dopay-------paymentID = ", paymentID);
		// 支付金额，单位：分
		final Long payAmount = Math.round(amount * 100.0);
		Order order = new Order(paymentID, payAmount, 0, roleId);
		YayaWan.payment(_gameActivity, order, new YayaWanPaymentCallback() {

			private static final long serialVersionUID = 5741482599550632651L;

			@Override
			public void onSuccess(User payUser, Order payOrder, int payType) {
				CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, "充值成功。");
			}
			
			@Override
			public void onError(int payType) {
				CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "充值失败。");
			}
			
			// A cancel is reported as FAIL, with the same message as an error.
			@Override
			public void onCancel() {
				CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "充值失败。");
			}
		});
	}

	@Override
	public void destroy() {
		
	}

	/**
	 * The cast is unconditional, so the activity must implement NotifyQuit.
	 */
	@Override
	public void quit() {
		((NotifyQuit)_gameActivity).notifyQuit();
	}
	
	public void reload() {

	}
}
