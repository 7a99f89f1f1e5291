package com.selrarel.platform.sp;

import android.app.Activity;

import com.selrarel.platform.api.ChannelAbstract;

public class GFSDK extends ChannelAbstract {

    private static final String TAG = "=============>GFSDK";
    private static final String REGIST_LOGIC_SUCCESS = "注册登录成功";
    private static final String REGIST_LOGIC_FAIL = "注册失败";
    private static final String LOGIN_SUCCESS = "登录成功";
    private static final String LOGIN_FAIL = "登录失败";
    private static final String PAY_SUCCESS = "充值成功";
    private static final String VISITOR_ACCOUNT = "游客帐号";
    private static final String PAY_FAIL = "充值失败";
    private boolean isLoginEnd;

    public GFSDK(Activity activity) {
        super(null);
        throw new Error(
                "Unresolved compilation problems: \n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tGfanPay cannot be resolved\n\tGfanUCenter cannot be resolved\n\tGfanUCCallback cannot be resolved to a type\n\tThe method onError(int) of type new GfanUCCallback(){} must override or implement a supertype method\n\tGfanUCenter cannot be resolved to a variable\n\tUser cannot be resolved to a type\n\tGfanUCenter cannot be resolved to a variable\n\tGfanUCenter cannot be resolved to a variable\n\tGfanUCenter cannot be resolved\n\tGfanUCenter cannot be resolved\n\tOrder cannot be resolved to a type\n\tOrder cannot be resolved to a type\n\tGfanPay cannot be resolved\n\tGfanPayCallback cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tOrder cannot be resolved to a type\n\tUser cannot be resolved to a type\n");
    }


    @Override
    public void initSDK() {
        throw new Error(
                "Unresolved compilation problem: \n\tGfanPay cannot be resolved\n");
    }

    @Override
    public void login(boolean onlyDefined) {
        throw new Error(
                "Unresolved compilation problems: \n\tGfanUCenter cannot be resolved\n\tGfanUCCallback cannot be resolved to a type\n\tThe method onError(int) of type new GfanUCCallback(){} must override or implement a supertype method\n\tGfanUCenter cannot be resolved to a variable\n\tUser cannot be resolved to a type\n\tGfanUCenter cannot be resolved to a variable\n\tGfanUCenter cannot be resolved to a variable\n\tGfanUCenter cannot be resolved\n");
    }

    @Override
    public void logout() {
        throw new Error(
                "Unresolved compilation problem: \n\tGfanUCenter cannot be resolved\n");

    }

    @Override
    public void doPay(float price, String id, String name, String param) {
        throw new Error(
                "Unresolved compilation problems: \n\tOrder cannot be resolved to a type\n\tOrder cannot be resolved to a type\n\tGfanPay cannot be resolved\n\tGfanPayCallback cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tOrder cannot be resolved to a type\n\tUser cannot be resolved to a type\n");
    }

    @Override
    public String getSessionId() {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void createFloatButton() {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void showFloatButton(boolean isVisiable) {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void destroyFloatButton() {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void notifyZone(String arg1, String arg2, String arg3) {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void destroy() {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void quit() {
        throw new Error("Unresolved compilation problem: \n");
    }

}
