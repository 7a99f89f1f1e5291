/*
 * Connects the game's channel layer to the FGwan SDK: initSDK builds the one FGwan client that
 * login and doPay later use, so it has to run first. Account data from a login or from an in-SDK
 * account switch is written to CBGamePlatformApi's defined info under UserId, UserName and
 * SessionId, and getSessionId reads it back from there. After storing that data, the code reports
 * the login to the native side through CBGameJniCallback. SDK screens are opened from the
 * activity's UI thread. Failures only show a toast, and the native side is never told of them.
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
import com.selrarel.tool.NotifyQuit;
import com.fgwansdk.FGwan;
import com.fivegwan.multisdk.api.ResultListener;

public class _5GwanSDK extends ChannelAbstract {
    private static final String TAG = "LeWanSDK";
    private String code;
    /**
     * FGwan client assigned in initSDK and null until then, so login and doPay depend on initSDK
     * having run.
     */
    private FGwan fg;
    private String password;
    
    private final String appId = "YOUR_APP_ID";
	private final String appKey = "YOUR_APP_KEY";

    public _5GwanSDK(Activity gameActivity) {
        super(gameActivity);
    }

    @Override
    public void initSDK() {
          Log.i(TAG, "----------------------------before initSDK----------------------------");
          fg=new FGwan(_gameActivity, appId, appKey);
      	
      	
          // Init success goes to the native side right after the client is built, without waiting
          // on any SDK result, so no init failure is ever reported from here.
          CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "连接成功");
          
          // An account switch inside the SDK is handled as a full re-login: the new account's data
          // overwrites the stored values, then the native side gets a logout followed by a login.
          fg.setSwitchAccountListener(new ResultListener() {
   			@Override
   			public void onSuccess(Bundle data) {                                   // 成功返回
   				
   				CBGamePlatformApi.setDefinedInfo("UserId", data.getString("userid"));
           		CBGamePlatformApi.setDefinedInfo("UserName", data.getString("username"));
           		CBGamePlatformApi.setDefinedInfo("SessionId", data.getString("token"));
           		

                    //Logout call back
                    CBGameJniCallback.nativeLogoutCallback(CBGameStatusCode.SUCCESS, "切换账号");
                    // Runs after the logout callback above, so the native side sees the old
                    // account end before the new one starts; the username goes in as the second
                    // argument.
                    CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS,data.getString("username"),"","登陆成功。");
   			}
   		 	@Override
   			public void onFailture(int errorcode, String msg) {                 // 返回失败
   			}
   		});
          Log.i(TAG, "----------------------------after initSDK----------------------------");
    }

    @Override
    public void login(boolean guest) {
        // Posted to the UI thread so the SDK login screen is opened from it whatever thread called
        // login.
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	
            	Log.d("1","Login----------------------------------------------------------------");
            	fg.login(new ResultListener() {
					@Override
					public void onSuccess(Bundle data) {                                   // 成功返回
						CBGamePlatformApi.setDefinedInfo("UserId", data.getString("userid"));
	            		CBGamePlatformApi.setDefinedInfo("UserName", data.getString("username"));
	            		CBGamePlatformApi.setDefinedInfo("SessionId", data.getString("token"));
	            		
	            		
	                        //Login call back
	                        CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS,data.getString("username"),"","登陆成功。");
					}
				 	@Override
					public void onFailture(int errorcode, String msg) {                 // 返回失败
						// A failed login only shows the SDK's message; no login callback reaches
						// the native side.
						Toast.makeText(_gameActivity, msg,Toast.LENGTH_LONG).show();
					}
				});
            }
        });
    }

    @Override
    public void doPay(final float amount, final String strRoleId, final String strRoleName, final String strGrade) {
         Log.d("1","doPay----------------------" +" -\n" +
          "amount="+Integer.toString((int)amount) +"\n" +
          "roleId="+strRoleId+"\n" +
          "roleName="+strRoleName+"\n" +
          "grade="+strGrade);

          // The cast truncates toward zero rather than rounding: 9.99 becomes 9 and 0.5 becomes 0.
          final int amountFinal = (int)amount;
          
          _gameActivity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                   Log.d("1", "doPay-----------------------");
                   // The product name and the "S1" argument are the same for every purchase; role
                   // name and grade are only logged above.
                   fg.pay("金币", amountFinal, strRoleId, "S1", new ResultListener(){
       					// Neither outcome sends a pay callback to the native side: success does
       					// nothing and failure shows a toast.
       					@Override
       					public void onSuccess(Bundle data) {                                   // 成功返回
       					}
       					@Override
       					public void onFailture(int errorcode, String msg) {                 // 返回失败
       						Toast.makeText(_gameActivity, msg,Toast.LENGTH_LONG).show();
       					}
       				});
                
              }
          });
    }

    @Override
    public String getSessionId() {
        // Returns the token stored by the last successful login or account switch.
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
        Log.d("1", "quit-----------------------");
        // Only an activity that implements NotifyQuit is told to quit; for any other activity this
        // method just logs.
        if(_gameActivity instanceof NotifyQuit){
            Log.d("1", "quit----doExitGame-------------------");
        	((NotifyQuit) _gameActivity).notifyQuit();
        }

    }

    @Override
    public void logout() {
        // Only logs; the SDK session and the stored user data stay as they are.
        Log.d("1", "logout-----------------------");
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
    
	private void showToast(String str) {
		Toast.makeText(_gameActivity, str, Toast.LENGTH_SHORT).show();
	}

}
