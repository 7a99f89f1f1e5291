/*
 * Adapts the EEFN SDK to the channel interface. initSDK builds the EEFN client from the appId and
 * appSec entries of CBGamePlatformApi's defined info and keeps it in a static field. login, doPay
 * and destroy use that field, so initSDK must run before them. Login and payment run on the UI
 * thread and report both success and failure to the native side. A successful login also stores
 * UserId and SessionId for getSessionId.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.eefngame.multisdk.api.EEFN_Listener;
import com.sdk8849game.EEFN;

/**
 * 8849SDK
 *
 */
public class _8849SDK extends ChannelAbstract
{
	private static final String TAG = "8849";

	/**
	 * Both entries are read while the object is built, so they must already be in defined info
	 * before construction.
	 */
	private final String appId = CBGamePlatformApi.getDefinedInfo("appId");
	private final String appSec = CBGamePlatformApi.getDefinedInfo("appSec");



	public _8849SDK(Activity gameActivity)
	{

		super(gameActivity);
	}

	/**
	 * Static, so every instance shares one client and each initSDK call replaces it.
	 */
	public static EEFN eefn;
	@Override
	public void initSDK()
	{
		eefn = new EEFN(_gameActivity,appId,appSec);
		// Success is reported as soon as the client is constructed, without any SDK result.
		CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "连接成功");
		Log.i(TAG, "SDK初始化成功！");
	}

	@Override
	public void login(boolean guest)
	{
		 _gameActivity.runOnUiThread(new Runnable() {
			  
	            @Override
	            public void run() {
	            	eefn.gameLogin(new EEFN_Listener(){
	         	        @Override
	         			public void onSuccess(Bundle data) {   // 成功返回
	         	        	String token = data.getString("token"); 
	         				String userid = data.getString("userid");
	         			    CBGamePlatformApi.setDefinedInfo("UserId", userid);
	    					CBGamePlatformApi.setDefinedInfo("SessionId", token);
	         				Toast.makeText(_gameActivity, "登陆成功", Toast.LENGTH_LONG).show();
	         				CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, userid, "","登陆成功。");

	         			}
	         			@Override
	         			public void onFailture(int errorcode, String msg) {
	         				Toast.makeText(_gameActivity, msg, Toast.LENGTH_LONG).show();
	         				// On failure the native side receives FAIL with empty user fields.
	         				CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "","登录失败");
	         			}
	                });
	            }
	        });

	}

	@Override
	public void doPay(final float amount, final String strRoleId, final String strRoleName, final String strGrade)
	{
		// Truncates toward zero: 12.8 becomes 12.
		final int moneyNum = (int)amount;
		final String object = strRoleId;
	    // Every purchase sends this same subject, with the role id sent as the object.
	    final String subject = "SMelrevan";
	    
	    _gameActivity.runOnUiThread(new Runnable() {
			  
            @Override
            public void run() {
            	eefn.gamePay(moneyNum,object,subject, new EEFN_Listener(){
         	        @Override
         			public void onSuccess(Bundle data) {   // 成功返回
         	        	CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, "支付成功");
         			}
         			@Override
         			public void onFailture(int errorcode, String msg) {
         				CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "支付失败");
         			}
                });
            }
        });
	}

	@Override
	public String getSessionId()
	{
		return CBGamePlatformApi.getDefinedInfo("SessionId");
	}

	@Override
	public void createFloatButton()
	{
		
	}

	@Override
	public void destroy()
	{
		// In this class destroy, not logout, is what calls the SDK's gameLogout; quit and logout
		// below only log.
		eefn.gameLogout(_gameActivity, new EEFN_Listener(){

			@Override
			public void onFailture(int errorcode, String msg) {
				Toast.makeText(_gameActivity, "取消退出，不需要处理，继续游戏", Toast.LENGTH_LONG).show();
			}
			@Override
			public void onSuccess(Bundle data) {
				Toast.makeText(_gameActivity, "退出登录完成，请处理游戏逻辑", Toast.LENGTH_LONG).show();
			}
			
		});
		
		Log.w("8849", "gameLogout-----------------------------------------------------------------");
	}

	@Override
	public void quit()
	{
		Log.w("8849", "gameLogout-----------------------------------------------------------------");
	}

	@Override
	public void logout()
	{
		Log.w("8849", "gameLogout-----------------------------------------------------------------");
	}

	@Override
	public void showFloatButton(boolean visible)
	{

	}

	@Override
	public void destroyFloatButton()
	{

	}
	
	@Override
	public void notifyZone(String zoneName, String roleId, String roleName) {
		
	}
}
