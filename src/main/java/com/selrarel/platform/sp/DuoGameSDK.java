/*
 * Adapts the DYSDK plugin to the game's channel interface, forwarding each call to the DYSDK
 * singleton and reporting results to native code through CBGameJniCallback. The four app settings
 * are read from CBGamePlatformApi defined info when the object is constructed, so they must be set
 * before it is created; initSDK then passes them to InitSdkInfo. Login and pay both run on the UI
 * thread. A successful login stores the user id and a sign-plus-timestamp session, while a failed
 * login goes straight to quit() instead of reporting failure.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;
import com.dysdk.plugin.sdk.DYSDK;
import com.dysdk.plugin.sdk.LogicCallBack;
import com.dysdk.plugin.sdk.PayCallBack;

public class DuoGameSDK extends ChannelAbstract {
    private static final String TAG = "duo";
    /**
     * Field initializers run once during construction, after super(activity). Later changes to
     * these settings are not seen by this object.
     */
    private final String appId = CBGamePlatformApi.getDefinedInfo("appId");
    private final String appSec = CBGamePlatformApi.getDefinedInfo("appSec");
    private final String ad_key = CBGamePlatformApi.getDefinedInfo("ad_key");
    private final String appName = CBGamePlatformApi.getDefinedInfo("appName");

    public DuoGameSDK(Activity activity) {
        super(activity);
    }

    @Override
    public void initSDK() {
        // Success is reported right after this call, without waiting for any result from the SDK.
        DYSDK.getInstance().InitSdkInfo(_gameActivity, ad_key, appId, appSec, appName);

        Log.i(TAG, "----------------------------before initSDK----------------------------");
        CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "连接成功");
        Log.i(TAG, "----------------------------after initSDK----------------------------");
    }

    @Override
    public void destroy() {

    }

    @Override
    public void login(boolean guest) {
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("1", "Login----------------------------------------------------------------");
                DYSDK.getInstance().doLogin(_gameActivity, new LogicCallBack() {
                    public void onSuccess(Bundle mBundle) {
                        String UserID = mBundle.getString("UserID");
                        String UserAccount = mBundle.getString("UserAccount");
                        String Sign = mBundle.getString("Sign");
                        String Timetemp = mBundle.getString("Timetemp");
                        String ProNum = mBundle.getString("appid");
                        String imei = mBundle.getString("imei");
                        String meg = "UserID=" + UserID + "\nUserAccount=" + UserAccount
                                + "\nTimetemp=" + Timetemp + "\nappid=" + ProNum
                                + "\nimei=" + imei;

                        Log.d("1", "Login---------meg =" + meg);

                        CBGamePlatformApi.setDefinedInfo("UserId", UserID);
                        // The session is the sign and the timestamp joined by a comma; for
                        // example, sign "ab" and timestamp "99" give "ab,99".
                        CBGamePlatformApi.setDefinedInfo("SessionId", Sign + "," + Timetemp);
                        // Tells the SDK the login was handled, with 1 here and 0 on failure, and
                        // finishes its login flow before the native callback.
                        DYSDK.getInstance().doLogicNotfication(1);

                        DYSDK.getInstance().DofinishLogic();

                        CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, UserID, "", "登陆成功。");
                    }

                    public void onFailture(int code, String Meg) {
                        DYSDK.getInstance().doLogicNotfication(0);
                        Log.d("1", "Login---------onFailture");
                        // No native failure callback is sent. quit() exits only when the activity
                        // implements NotifyQuit; otherwise it just logs.
                        quit();
                    }
                });
            }
        });
    }

    @Override
    public void logout() {
        Log.d("1", "logout-----------------------");
    }

    @Override
    public void createFloatButton() {

    }

    @Override
    public void doPay(float amount, String roleId, String roleName, String grade) {
        // The int cast truncates, so an amount of 6.5 is logged as 6.
        Log.d("1", "doPay-----------------------\n" + "amount=" + Integer.toString((int) amount)
                + "\nroleId=" + roleId + "\nroleName=" + roleName + "\ngrade=" + grade);
        final float amountFinal = amount;
        final String strRoleIdFinal = roleId;
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("1", "doPay-----------------------");
                // *****************充值开始*********************
                String strPrompt = "购买" + Integer.toString((int) amountFinal * 10) + "金币";

                // The prompt casts before it multiplies, so 6.5 becomes 6 and the text reads 60
                // coins, while the SDK still receives the full float amount.
                DYSDK.getInstance().doPay(amountFinal, strPrompt, strRoleIdFinal, new PayCallBack() {

                    @Override
                    public void onSuccess(Bundle mBundle) {
                        String UserID = mBundle.getString("UserID");
                        String UserAccount = mBundle.getString("UserAccount");
                        String PayChannelID = mBundle.getString("PayChannelID");
                        String PayChannelName = mBundle.getString("PayChannelName");
                        String PayMoney = mBundle.getString("price");
                        String OrderID = mBundle.getString("OrderID");
                        String PayCode = mBundle.getString("PayCode");
                        String PayResultMeg = mBundle.getString("PayResultMeg");
                        String ext_param = mBundle.getString("ext_param");

                        String meg = "UserID=" + UserID + "\nUserAccount=" + UserAccount
                                + "\nPayChannelID=" + PayChannelID + "\nPayChannelName="
                                + PayChannelName + "\nPayMoney=" + PayMoney + "\nOrderID="
                                + OrderID + "\nPayCode=" + PayCode + "\nPayResultMeg="
                                + PayResultMeg + "\next_param=" + ext_param;
                        Log.d("1", "doPay----onSuccess-------------------" + meg);

                        // Only onSuccess and onFailture reach native code; onOrderIDFinish just
                        // logs the order id.
                        CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, "支付成功。");
                    }

                    @Override
                    public void onOrderIDFinish(String UserID, String orderID) {
                        String meg = "UserID=" + UserID + "\norderID=" + orderID;

                        Log.d("1", "doPay----onOrderIDFinish-------------------" + meg);
                    }

                    @Override
                    public void onFailture(String code, String Meg) {
                        String meg = "code=" + code + "\nMeg=" + Meg;
                        Log.d("1", "doPay----onFailture-------------------" + meg);
                        CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, "支付失败。");
                    }

                });

            }
        });
    }

    @Override
    public String getSessionId() {
        // Returns the "sign,timestamp" string stored at login, or whatever else was last stored
        // under SessionId.
        return CBGamePlatformApi.getDefinedInfo("SessionId");
    }

    @Override
    public void showFloatButton(boolean visible) {

    }

    @Override
    public void destroyFloatButton() {

    }

    /**
     * doExitGame is called only together with notifyQuit. For an activity that does not implement
     * NotifyQuit, this method only logs.
     */
    @Override
    public void quit() {
        Log.d("1", "quit-----------------------");
        if (_gameActivity instanceof NotifyQuit) {
            Log.d("1", "quit----doExitGame-------------------");
            DYSDK.getInstance().doExitGame();
            ((NotifyQuit) _gameActivity).notifyQuit();
        }
    }

    @Override
    public void notifyZone(String zoneName, String roleId, String roleName) {

    }

}
