/*
 * Adapts the UC game SDK to the ChannelAbstract interface that the game calls through. initSDK
 * picks cpid, gameid and serverid from the "Channel" defined info, builds a GameParamInfo,
 * registers the logout listener and then starts SDK initialization. Results of init, login,
 * logout, payment and float-menu events arrive at singleton listener instances, not as return
 * values. login and the float-button work are posted to the activity's UI thread, while logout,
 * doPay, notifyZone and destroy call the SDK on the caller's thread. initSDK sets serverid and
 * doPay sends it, so initSDK must run first for a channel-specific value to reach payments.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.ExInfo;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;
import cn.uc.gamesdk.jni.FloatMenuListener;
import cn.uc.gamesdk.jni.InitResultListener;
import cn.uc.gamesdk.jni.LoginResultListener;
import cn.uc.gamesdk.jni.LogoutListener;
import cn.uc.gamesdk.jni.PayListener;

import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;

import org.json.JSONObject;

public class UCSDK extends ChannelAbstract{
		String TAG="UC";
		/**
		 * 默认参数，initSDK 中会根据渠道重新设置。
		 **/
		int cpid     = 30985;
		/**
		 * Together with cpid above, these defaults stay in force when the Channel value matches
		 * neither branch in initSDK; the "UC" branch reassigns the same three values.
		 */
		int gameid   = 534334;
		int serverid = 2424;
	 
	    /**
	     * Sent unchanged for every channel, both in GameParamInfo and in the init log line.
	     */
	    String servername = "正式环境参数";
		/**
		 * 日志打印级别
		 */
		int LOGLEVEL_ERROR = 0;
		/**
		 * initSDK maps these to UCLogLevel: 0 gives ERROR, 1 gives WARN, and any other value falls
		 * through to DEBUG.
		 */
		int LOGLEVEL_WARN = 1;
		int LOGLEVEL_DEBUG = 2;
		/**
		 * 横屏竖屏
		 */
		int ORIENTATION_PORTRAIT = 0;
		int ORIENTATION_LANDSCAPE = 1;

		/**
		 * 登陆界面的选项
		 */
		int LOGINFACETYPE_USE_WIDGET = 0;
		int LOGINFACETYPE_USE_STANDARD = 1;


		/**
		 * With logLevel at LOGLEVEL_DEBUG (2), neither mapping branch in initSDK matches, so the
		 * SDK receives UCLogLevel.DEBUG.
		 */
		int logLevel = LOGLEVEL_DEBUG;
		boolean debugMode = false;
		/**
		 * These two flags become the FeatureSwitch arguments in initSDK, in this order.
		 */
		boolean enablePayHistory = false;
		boolean enableLogout = false;
		
		public UCSDK(Activity javaMainActivity){
			super(javaMainActivity);
		}
		
		@Override
		public void initSDK(){
			/**
			 * 根据渠道选择不同的参数来调用sdk
			 * 
			 */
			String channelName=CBGamePlatformApi.getDefinedInfo("Channel");
        	// This lookup sits outside the try block, so the Channel entry must be present here;
        	// any value other than "UC" or "lol.uc" keeps the field defaults.
        	if(channelName.equals("UC")){
        		cpid=30985;
        		gameid=534334;
        		serverid=2424;
        	}else if(channelName.equals("lol.uc")){
        		cpid=33185;
        		gameid=540721;
        		serverid=3168;
        	}
        	Log.d("UC","initSDK calling...");
			try {

				Log.d(TAG, "initSDK parameters: "
						+ "debugMode=" + debugMode + ", "
						+ "loglevel=" + logLevel + ", "
						+ "gameId=" + gameid + ", "
						+ "cpId=" + cpid + ", "
						+ "serverId=" + serverid + ", "
						+ "serverName=" + servername + ", "
						+ "enablePayHistory=" + enablePayHistory + ", "
						+ "enableLogout=" + enableLogout);
				// ---接入第一步
				GameParamInfo gp = new GameParamInfo();
				gp.setFeatureSwitch(new FeatureSwitch(enablePayHistory,
						enableLogout));
				gp.setGameId(gameid);
				gp.setCpId(cpid);
				gp.setServerId(serverid);
				gp.setServerName(servername);
				Log.d(TAG, "after gp values set");
				// An empty ExInfo is attached; no fields are set on it.
				ExInfo ex = new ExInfo();
				gp.setExInfo(ex);
				// ---接入第二步
				Log.d(TAG, "after ex set into gp");
				UCLogLevel ucloglevel = UCLogLevel.DEBUG;
				if (logLevel==LOGLEVEL_ERROR) {
					ucloglevel = UCLogLevel.ERROR;
				} else if (logLevel==LOGLEVEL_WARN) {
					ucloglevel = UCLogLevel.WARN;
				}
				
				//注册注销的监听，监听注销操作。
				Log.d(TAG, "setLogoutNotifyListener...");
				// Registered before initSDK is called, so the listener is already in place when
				// initialization starts.
				UCGameSDK.defaultSDK().setLogoutNotifyListener(LogoutListener.getInstance());
				Log.d(TAG, "will init SDK...");
				//初始化SDK，初始化结果由 InitResultListener 回调。
				UCGameSDK.defaultSDK().initSDK(_gameActivity.getApplicationContext(), ucloglevel, 
						debugMode, gp, InitResultListener.getInstance());
				Log.d(TAG, "after init SDK invoked");
			} catch (Exception e) {
				e.printStackTrace();
				// Failures while building parameters or starting init are only logged; no failure
				// reaches the game through any callback from here.
				Log.e(TAG, e.getMessage(), e);
			}
		}

		/**
		 * The guest flag is not read; every login goes through the same SDK login screen.
		 */
		public void login(boolean guest){
			Log.d(TAG, "login calling...");
			_gameActivity.runOnUiThread(new Runnable() {
				@SuppressWarnings("deprecation")
				@Override
				public void run() {
					try {
						//登陆，结果由 LoginResultListener 回调
						UCGameSDK.defaultSDK().login(_gameActivity, LoginResultListener.getInstance());
					} catch (Exception e) {
						e.printStackTrace();
						Log.e(TAG, e.getMessage(), e);
					}	
				}			
			});
		}

		@Override
		public void logout() {
			Log.d(TAG, "logout calling...");
			try {
				//执行注销操作
				UCGameSDK.defaultSDK().logout();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage(), e);
			}
		}
		
		@Override
		public void doPay(float amount, String roleId, String roleName, String grade) {
			Log.d(TAG, "pay calling...");
			try {
				PaymentInfo payInfo = new PaymentInfo();
				// 不允许连续支付
				payInfo.setAllowContinuousPay(false);
				// 充值的金额
				payInfo.setAmount(amount);
				// 收款的服务区ID
				payInfo.setServerId(serverid);
				// 充值角色ID
				payInfo.setRoleId(roleId);
				// 充值角色名
				payInfo.setRoleName(roleName);
				// 充值的角色等级
				payInfo.setGrade(grade);
				// roleId is sent a second time as custom info, so it travels with the order
				// alongside the role fields.
				payInfo.setCustomInfo(roleId);
				// The inner catch covers the pay call itself and the outer one covers building
				// PaymentInfo; both only log.
				try {
					//执行充值操作。传入游戏上下文，paymentinfo
					UCGameSDK.defaultSDK().pay(_gameActivity.getApplicationContext(), payInfo, PayListener.getInstance());
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage(), e);

			}
		}

		/**
		 * Unlike the other methods, this SDK call has no try/catch, so any exception it throws
		 * reaches the caller.
		 */
		@Override
		public String getSessionId() {
			Log.d(TAG, "getSid calling...");
			return UCGameSDK.defaultSDK().getSid();
		}
		
		/* 在UI线程上创建悬浮按钮并将其显示出来。
		 */
		public void createFloatButton() {
			Log.d(TAG, "createFloatButton calling...");
			// 需要异常捕获
			_gameActivity.runOnUiThread(new Runnable() {
				@SuppressWarnings("deprecation")
				@Override
				public void run() {
					try {
						Log.d(TAG, "Called--begin----UCGameSDK.defaultSDK");
						UCGameSDK.defaultSDK().createFloatButton(_gameActivity,
								FloatMenuListener.getInstance());
						Log.d(TAG, "Called--end----UCGameSDK.defaultSDK");

						// This already runs on the UI thread, where runOnUiThread executes its
						// action at once, so the button is made visible directly after creation
						// and only if creation did not throw.
						showFloatButton(true);
						Log.d(TAG, "Called------run");
					} catch (UCCallbackListenerNullException e) {
						/**
						 * UCCallbackListenerNullException
						 * 监听器Listener为空
						 */
						Log.e(TAG, e.getMessage(), e);
					} catch (UCFloatButtonCreateException e) {
						/**
						 * UCFloatButtonCreateException
						 * 浮动button创建失败
						 */
						Log.e(TAG, e.getMessage(), e);
					}
				};
			});
		}
		
		@Override
		public void showFloatButton(boolean visible) {
			Log.d(TAG, "showFloatButton calling...");
			// Copied into a final local so the anonymous Runnable can capture it.
			final boolean bVisible = visible;
			_gameActivity.runOnUiThread(new Runnable() {
				@SuppressWarnings("deprecation")
				@Override
				public void run() {
					// The button is always placed at (100, 100); only its visibility changes
					// between calls.
					try {
						//x 位置的x坐标  y  位置y坐标  visibility  当前的状态是否可见
						UCGameSDK.defaultSDK().showFloatButton(_gameActivity, 100,
								100, bVisible);
					} catch (UCCallbackListenerNullException e) {
						e.printStackTrace();
						Log.e(TAG, e.getMessage(), e);
					}
				}
			});
		}
		
		@Override
		public void destroyFloatButton() {
			Log.d(TAG, "destroyFloatButton calling...");
			try {
				// The catch covers posting the runnable; when the caller is off the UI thread, an
				// exception from destoryFloatButton happens later inside run and is not caught
				// here.
				_gameActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						UCGameSDK.defaultSDK().destoryFloatButton(_gameActivity);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage(), e);
			}
		}
		
		/**
		 * 通知sdk选择区服
		 * zoneName 传入的是包含 zoneName、roleId、roleName 的json字符串
		 */
		public void notifyZone(String zoneName, String roleId, String roleName) {
			Log.d(TAG, "notifyZone calling...");
			try {
				// The roleId and roleName parameters are not used. A missing key makes getString
				// throw, so the catch logs it and submitExtendData is skipped as well.
				JSONObject jsonExData = new JSONObject(zoneName);
				UCGameSDK.defaultSDK().notifyZone(jsonExData.getString("zoneName"),
						jsonExData.getString("roleId"), jsonExData.getString("roleName"));
				// Runs only after notifyZone succeeds, and sends the whole parsed object under
				// "loginGameRole".
				UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage(), e);
			}
		}
		
		/**
		 * 资源回收。
		 **/
		public void destroy() {
			Log.d(TAG, "exitSDK calling...");
			try {
				//执行退出操作
				UCGameSDK.defaultSDK().exitSDK();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage(), e);
			}
		}
		
		/**
		 * Nothing happens unless the activity implements NotifyQuit; the SDK is not exited here,
		 * since that is done in destroy.
		 */
		public void quit() {
			if (_gameActivity instanceof NotifyQuit)
				((NotifyQuit)_gameActivity).notifyQuit();
		}
	}
