/*
 * Adapts the NdCommplatform SDK to the game's channel interface. initSDK sets up the SDK and
 * registers an account-switch listener. Login, account switching and payment then run as SDK flows
 * whose status codes become toasts, and only successful login and init results reach the native
 * side through CBGameJniCallback. A successful login or switch stores UserId and SessionId in
 * CBGamePlatformApi's defined info, which getSessionId reads back. createFloatButton builds the
 * toolbar, a successful login or showFloatButton shows it, and destroyFloatButton releases it, so
 * it has to be created before it is shown.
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
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.NdPageCallbackListener;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.gc.widget.NdToolBar;

import java.util.UUID;

public class _77SDK extends ChannelAbstract
{
	private static final String TAG = "77";
	/**
	 * Read and parsed while the object is being built; a missing or non-numeric appId entry makes
	 * construction throw NumberFormatException.
	 */
	private final int appId = Integer.parseInt(CBGamePlatformApi.getDefinedInfo("appId"));
	private final String appSec = CBGamePlatformApi.getDefinedInfo("appSec");
	static String Olduin = "";
	/**
	 * Holds the toolbar from createFloatButton until destroyFloatButton; null outside that span.
	 */
	private NdToolBar toolBar;

	public _77SDK(Activity gameActivity)
	{
		super(gameActivity);
	}

	@Override
	public void initSDK()
	{

		NdCommplatform.getInstance().ndSetScreenOrientation(0);
		OnInitCompleteListener mOnInitCompleteListener = new OnInitCompleteListener()
		{


			@Override
			protected void onComplete(int ndFlag)
			{
				// Only flag 0 reports init success; any other flag is dropped, so in that case the
				// native side gets no init callback at all.
				switch (ndFlag) {
					case 0:
						Log.d(TAG, "initSDK success 7777777777777777777777777777777777777777777777");
						CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "连接成功");
						break;

					default:
						break;
				}
			}

		};


		// 构建NdAppInfo 对象，
		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(_gameActivity);
		appInfo.setAppId(appId);
		appInfo.setAppKey(appSec);
		appInfo.setNdVersionCheckStatus(0);
		// 调用ndInit进行初始化，获取初始化结果
		NdCommplatform.getInstance().ndInit(_gameActivity, appInfo, mOnInitCompleteListener);
		NdCommplatform.getInstance().setRestartWhenSwitchAccount(false);
		NdCommplatform.getInstance().setOnSwitchAccountListener(new NdMiscCallbackListener.OnSwitchAccountListener()
		{
			public void onSwitchAccount(int status)
			{
				// -50 runs ndLogout through logout() and tells the native side; 0 stores the new
				// account and logs it in on the native side. Every other status only shows a toast.
				if (status == -50)
				{
					Toast.makeText(_gameActivity, "玩家将要注销帐号", Toast.LENGTH_SHORT).show();
					// logout() calls ndLogout before the native side is told, so the SDK session
					// ends first.
					logout();
					CBGameJniCallback.nativeLogoutCallback(CBGameStatusCode.SUCCESS, "玩家注销帐号");
					//玩家注销帐号
				}
				else if (status == -51)
				{
					//游戏要求软件重启
					Toast.makeText(_gameActivity, "游戏将重新启动", Toast.LENGTH_SHORT).show();
				}
				else if (status == 0)
				{
					//设置新帐号登录游戏成功
					Toast.makeText(_gameActivity, "新帐号登录成功", Toast.LENGTH_SHORT).show();
					String userid = NdCommplatform.getInstance().getLoginUin();
					// A switch stores only UserId and SessionId, not a user name, and the user id
					// doubles as the name argument of the login callback.
					CBGamePlatformApi.setDefinedInfo("UserId", userid);
					CBGamePlatformApi.setDefinedInfo("SessionId", NdCommplatform.getInstance().getSessionId());
					CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, userid, "", "登陆成功");
				}
				else if (status == -12)
				{
					//帐号登录中取消了
					Toast.makeText(_gameActivity, "取消帐号登录", Toast.LENGTH_SHORT).show();
				}
				else
				{
					//帐号登录失败
					Toast.makeText(_gameActivity, "帐号登录失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public void login(boolean guest)
	{
		// Posted to the UI thread so the SDK login screen is opened from it.
		_gameActivity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				NdCommplatform.getInstance().ndLogin(_gameActivity, new NdMiscCallbackListener.OnLoginProcessListener()
				{
					public void finishLoginProcess(int status)
					{
						// Every non-zero status, -12 and -102 included, only shows a toast; the
						// native side gets a login callback solely on status 0.
						switch (status)
						{
							// 取消
							case -12: 
								Toast.makeText(_gameActivity, "登陆取消", Toast.LENGTH_LONG).show();
								break;
							// 登陆失败
							case -102: 
								Toast.makeText(_gameActivity, "登陆失败", Toast.LENGTH_LONG).show();
								break;
							// 登陆成功
							case 0: 
								// 获得登陆成功后的用户id和用户session
								String userid = NdCommplatform.getInstance().getLoginUin();
								String token = NdCommplatform.getInstance().getSessionId();
								CBGamePlatformApi.setDefinedInfo("UserId", userid);
								CBGamePlatformApi.setDefinedInfo("SessionId", token);
								
								Toast.makeText(_gameActivity, "登陆成功", Toast.LENGTH_LONG)
										.show();
								Log.d(TAG, "login success 7777777777777777777777777777777777777777777777");
								CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, userid, "","登陆成功");
				            	// showFloatButton uses toolBar, so createFloatButton must have
				            	// been called before a login can succeed here.
				            	showFloatButton(true);
								break;
							default:
								Toast.makeText(_gameActivity, "登陆失败", Toast.LENGTH_LONG).show();
						}

					}
				});
			}
		});
	}

	@Override
	public void doPay(final float amount, final String strRoleId, final String strRoleName, final String strGrade) {
        final NdBuyInfo buyInfo = new NdBuyInfo();
		// A new random UUID plus the role id gives each order its own serial, e.g. a UUID followed
		// by "_1001" for role 1001, so repeated purchases by one role never share a serial.
		String serial =  UUID.randomUUID().toString()+ "_" + strRoleId ;
        buyInfo.setSerial(serial);
        buyInfo.setProductId("1");
        buyInfo.setProductName("金币");
        // The float amount goes in unchanged as both price and original price, with a count of 1,
        // so the order total equals amount.
        buyInfo.setProductPrice(amount);
        buyInfo.setProductOrginalPrice(amount);
        buyInfo.setCount(1);
        buyInfo.setPayDescription(strRoleId);
        
        _gameActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				 // A non-zero return value gets the parameter-error toast below; for a request
				 // that is taken, the outcome arrives later in finishPayProcess.
				 int aError =  NdCommplatform.getInstance().ndUniPayAsyn(buyInfo, _gameActivity, new NdMiscCallbackListener.OnPayProcessListener()
			        {
			             public void finishPayProcess(int aChargeTag)
			             {
			                 // Every pay outcome ends in a toast only, with no pay callback to the
			                 // native side; codes not listed fall to the generic failure toast.
			                 switch (aChargeTag)
			                 {
			                      case 0:
			                      {
			                    	  Toast.makeText(_gameActivity, "购买成功", Toast.LENGTH_SHORT).show();
			                          break;
			                      }
			                      case -6004:
			                      {
			                    	  Toast.makeText(_gameActivity, "订单已提交，充值短信已发送", Toast.LENGTH_SHORT).show();
			                          break;
			                      }
			                      case -4004:
			                      {
			                    	  Toast.makeText(_gameActivity, "订单已提交", Toast.LENGTH_SHORT).show();
			                          break;
			                      }
			                      case -18004:
			                      {
			                    	  Toast.makeText(_gameActivity, "取消购买", Toast.LENGTH_SHORT).show();
			                          break;
			                      }
			                      case -18003:
			                      {
			                    	  Toast.makeText(_gameActivity, "购买失败", Toast.LENGTH_SHORT).show();
			                          break;
			                      }
			                      default:
			                      {
			                    	  Toast.makeText(_gameActivity, "购买失败", Toast.LENGTH_SHORT).show();
			                          break;
			                      }
			                  }
			              }
			          });
				 
			         if (0 != aError)
			         {
			        	 Toast.makeText(_gameActivity, "您输入参数有错，无法提交购买请求", Toast.LENGTH_SHORT).show();
			         }
			}
        });
	}

	@Override
	public String getSessionId() {
		return CBGamePlatformApi.getDefinedInfo("SessionId");
	}
	
	@Override
	public void createFloatButton() {
		toolBar = NdToolBar.create(_gameActivity, 3);
	}

	@Override
	public void destroy() {
	}

	@Override
	public void quit() {
		_gameActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// notifyQuit runs only once the SDK exit flow completes, and only for an activity
				// that implements NotifyQuit.
				NdCommplatform.getInstance().ndExit(new NdPageCallbackListener.OnExitCompleteListener(_gameActivity) {
	                 
	                 @Override
	                 public void onComplete() {
	         
	                     if (_gameActivity instanceof NotifyQuit) {
	                         ((NotifyQuit)_gameActivity).notifyQuit();
	                     }             
	                 }
	             });
			}
		});
	}

	@Override
	public void logout() {
		NdCommplatform.getInstance().ndLogout(1,_gameActivity);
	}

	@Override
	public void showFloatButton(boolean visible) {
		// The visible flag is ignored: the toolbar is always shown, and toolBar must already have
		// been created.
		toolBar.show();
	}

	@Override
	public void destroyFloatButton() {
		// The null check means a second call, or a call before createFloatButton, does nothing.
		if (toolBar != null)
		{
			toolBar.recycle();
			toolBar = null;
		}
	}
	
	@Override
	public void notifyZone(String zoneName, String roleId, String roleName) {
	}
	
}
