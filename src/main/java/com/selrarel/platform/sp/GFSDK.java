/*
 * Adapts the GfanPay and GfanUCenter classes to the game's channel interface, reporting every
 * outcome to native code through CBGameJniCallback. initSDK reports success right after
 * GfanPay.init. login stores the uid, token and display name in CBGamePlatformApi defined info
 * before the native callback. doPay turns the price into an integer order and forwards the result
 * as success or failure.
 */
package com.selrarel.platform.sp;

import android.app.Activity;

import com.mappn.sdk.GfanPay;
import com.mappn.sdk.GfanPayCallback;
import com.mappn.sdk.GfanUCCallback;
import com.mappn.sdk.GfanUCenter;
import com.mappn.sdk.Order;
import com.mappn.sdk.User;
import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;

public class GFSDK extends ChannelAbstract {

    private static final String TAG = "=============>GFSDK";
    private static final String REGIST_LOGIC_SUCCESS = "注册登录成功";
    private static final String REGIST_LOGIC_FAIL = "注册失败";
    private static final String LOGIN_SUCCESS = "登录成功";
    private static final String LOGIN_FAIL = "登录失败";
    private static final String PAY_SUCCESS = "充值成功";
    private static final String VISITOR_ACCOUNT = "游客帐号";
    private static final String PAY_FAIL = "充值失败";
    /**
     * Set to true when either login callback fires.
     */
    private boolean isLoginEnd;

    public GFSDK(Activity activity) {
        super(activity);
    }


    @Override
    public void initSDK() {
        GfanPay.init(_gameActivity);
        CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "连接成功");
    }

    @Override
    public void login(boolean guest) {
        GfanUCenter.login(_gameActivity, new GfanUCCallback() {
            @Override
            public void onSuccess(User user, int returnType) {
                isLoginEnd = true;
                String uid = String.valueOf(user.getUid());
                CBGamePlatformApi.setDefinedInfo("UserId", uid);
                CBGamePlatformApi.setDefinedInfo("SessionId", user.getToken());
                // Visitor logins store a fixed visitor label instead of the SDK user name.
                CBGamePlatformApi.setDefinedInfo("UserName", returnType == GfanUCenter.RETURN_TYPE_VISITOR ? VISITOR_ACCOUNT : user.getUserName());
                // Registration and plain login both report success; only the message text differs.
                CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, uid, "", returnType == GfanUCenter.RETURN_TYPE_REGIST ? REGIST_LOGIC_SUCCESS : LOGIN_SUCCESS);
            }

            @Override
            public void onError(int returnType) {
                isLoginEnd = true;
                CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", returnType == GfanUCenter.RETURN_TYPE_REGIST ? REGIST_LOGIC_FAIL : LOGIN_FAIL);
            }
        });
    }

    @Override
    public void logout() {
        GfanUCenter.logout(_gameActivity);
        // Logout success is reported right after the SDK call, without waiting for any result.
        CBGameJniCallback.nativeLogoutCallback(CBGameStatusCode.SUCCESS, "");

    }

    @Override
    public void doPay(float price, String roleId, String roleName, String grade) {
        // The cast truncates toward zero, so a price of 9.99 becomes an order of 9. roleId goes in
        // as the order's second argument.
        Order order = new Order("金币", roleId, (int) price);
        GfanPay.pay(_gameActivity, order, new GfanPayCallback() {
            @Override
            public void onSuccess(User user, Order order) {
                CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, PAY_SUCCESS);
            }

            @Override
            public void onError(User user) {
                CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, PAY_FAIL);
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
    public void showFloatButton(boolean isVisiable) {
    }

    @Override
    public void destroyFloatButton() {
    }

    @Override
    public void notifyZone(String zoneName, String roleId, String roleName) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void quit() {
        // Only an activity implementing NotifyQuit is told to quit; otherwise this does nothing.
        if (_gameActivity instanceof NotifyQuit) {
            ((NotifyQuit) _gameActivity).notifyQuit();
        }
    }

}
