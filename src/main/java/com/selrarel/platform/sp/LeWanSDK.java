package com.selrarel.platform.sp;

import android.app.Activity;
import android.os.Handler;

import com.selrarel.platform.api.ChannelAbstract;

/**
 * Channel adapter built on ChannelAbstract. Every member here throws java.lang.Error as its first
 * statement, so no call returns normally and no instance is ever finished.
 */
public class LeWanSDK extends ChannelAbstract {
	private final static String TAG = "LeWanSDK";
	private Handler mHandler;
	// 应用名称
	private String appName;
	// 应用密码
	private String password;
	// 乐玩提供的appId
	private String appId;
	// 乐玩提供的appKey
	private String appKey;
	// 乐玩提供的免登陆码
	private String code;
	private String lewanPublicKey;
	private String gamePrivateKey;
	private String strPayURL;
	
	
	/**
	 * The Error is thrown only after super(gameActivity) has run, so the base constructor's work
	 * still happens. Error is not an Exception, so a catch (Exception) around new LeWanSDK(...)
	 * will not intercept it; only catch (Error) or catch (Throwable) will.
	 */
	public LeWanSDK(Activity gameActivity) {
		super(gameActivity);
		if(true) throw new Error("Unresolved compilation problems: \n\tThe import com.lewanduo cannot be resolved\n\tThe import com.lewanduo cannot be resolved\n\tThe import com.lewanduo cannot be resolved\n\tThe import com.lewanduo cannot be resolved\n\tThe import com.lewanduo cannot be resolved\n\tThe import com.lewanduo cannot be resolved\n\tThe import com.lewanduo cannot be resolved\n\tThe import com.lewanduo cannot be resolved\n\tcom.lewanduo cannot be resolved to a variable\n\tcom.lewanduo cannot be resolved to a variable\n\tcom.lewanduo cannot be resolved to a variable\n\tcom.lewanduo cannot be resolved to a variable\n\tLwService cannot be resolved to a type\n\tLwService cannot be resolved\n\tStringUtil cannot be resolved\n\tLwService cannot be resolved to a type\n\tLwService cannot be resolved\n\tIHttpListener cannot be resolved to a type\n\tResponse cannot be resolved to a type\n\tUserAction cannot be resolved to a variable\n\tResponseCode cannot be resolved to a variable\n\tCommon cannot be resolved to a variable\n\tCommon cannot be resolved to a variable\n\tCommon cannot be resolved to a variable\n\tCommon cannot be resolved to a variable\n\tThe method onProgress(boolean) of type new IHttpListener(){} must override or implement a supertype method\n\tLwService cannot be resolved to a type\n\tLwService cannot be resolved\n\tILewanPayCallBack cannot be resolved to a type\n\tThe method onSubmint(TreeMap<String,String>) of type new ILewanPayCallBack(){} must override or implement a supertype method\n\tThe method onPaySuccess(TreeMap<String,String>) of type new ILewanPayCallBack(){} must override or implement a supertype method\n\tThe method onPayFail(TreeMap<String,String>) of type new ILewanPayCallBack(){} must override or implement a supertype method\n\tLwService cannot be resolved to a type\n\tLwService cannot be resolved\n");
	}

	@Override
	public void initSDK() {
		if(true) throw new Error("Unresolved compilation problems: \n\tLwService cannot be resolved to a type\n\tLwService cannot be resolved\n");
	}

	@Override
	public String getSessionId() {
		if(true) throw new Error("Unresolved compilation problem: \n");
		// This return never runs because the throw above always fires first. It is there only so
		// the method still declares a String result.
		return null;
	}

	@Override
	public void createFloatButton() {
		if(true) throw new Error("Unresolved compilation problem: \n");

	}

	@Override
	public void destroy() {
		if(true) throw new Error("Unresolved compilation problem: \n");

	}

	@Override
	public void quit() {
		if(true) throw new Error("Unresolved compilation problems: \n\tLwService cannot be resolved to a type\n\tLwService cannot be resolved\n");
	}

	@Override
	public void showFloatButton(boolean bShow) {
		if(true) throw new Error("Unresolved compilation problem: \n");

	}

	@Override
	public void destroyFloatButton() {
		if(true) throw new Error("Unresolved compilation problem: \n");

	}

	@Override
	public void notifyZone(String nZoneID, String zoneName, String strRoleName) {
		if(true) throw new Error("Unresolved compilation problem: \n");

	}

	@Override
	public void login(boolean guest) {
		if(true) throw new Error("Unresolved compilation problems: \n\tStringUtil cannot be resolved\n\tLwService cannot be resolved to a type\n\tLwService cannot be resolved\n\tIHttpListener cannot be resolved to a type\n\tResponse cannot be resolved to a type\n\tUserAction cannot be resolved to a variable\n\tResponseCode cannot be resolved to a variable\n\tCommon cannot be resolved to a variable\n\tCommon cannot be resolved to a variable\n\tCommon cannot be resolved to a variable\n\tCommon cannot be resolved to a variable\n\tThe method onProgress(boolean) of type new IHttpListener(){} must override or implement a supertype method\n");
}

	/**
	 * This private helper throws Error like the public members, so any caller inside this class
	 * would fail at the same point.
	 */
	private void showToast(String text) {
		if(true) throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void logout() {
		if(true) throw new Error("Unresolved compilation problem: \n");

	}

	@Override
	public void doPay(float money, String strRoleID,
			String strRoleName, String strRoleLevel) {
		if(true) throw new Error("Unresolved compilation problems: \n\tLwService cannot be resolved to a type\n\tLwService cannot be resolved\n\tILewanPayCallBack cannot be resolved to a type\n\tThe method onSubmint(TreeMap<String,String>) of type new ILewanPayCallBack(){} must override or implement a supertype method\n\tThe method onPaySuccess(TreeMap<String,String>) of type new ILewanPayCallBack(){} must override or implement a supertype method\n\tThe method onPayFail(TreeMap<String,String>) of type new ILewanPayCallBack(){} must override or implement a supertype method\n");
}

}
