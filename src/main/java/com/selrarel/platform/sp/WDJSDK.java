package com.selrarel.platform.sp;

import android.app.Activity;

import com.selrarel.platform.api.ChannelAbstract;

import unnamed.WandouAccount;
import unnamed.WandouPay;

/**
 * The constructor always throws java.lang.Error, so no instance of this class is ever returned.
 * Error is not an Exception, so catch (Exception) blocks do not stop it.
 */
public class WDJSDK extends ChannelAbstract{
	private static final String TAG="WDJSDK";
    WandouAccount account;
	WandouPay wandoupay;
    private long appkey;
    private String secretKey;
	public WDJSDK(Activity javaMainActivity){
		// The superclass is constructed with a null activity before the throw.
		super(null);
		if(true)throw new Error("Unresolved compilation problems: \n" +
				"\tThe import com.wandoujia cannot be resolved\n" +
				"\tThe import com.wandoujia cannot be resolved\n" +
				"\tThe import com.wandoujia cannot be resolved\n" +
				"\tThe import com.wandoujia cannot be resolved\n" +
				"\tThe import com.wandoujia cannot be resolved\n" +
				"\tThe import com.wandoujia cannot be resolved\n" +
				"\tThe import com.wandoujia cannot be resolved\n" +
				"\tThe import com.wandoujia cannot be resolved\n" +
				"\tThe import com.wandoujia cannot be resolved\n" +
				"\tWandouAccount cannot be resolved to a type\n" +
				"\tAccountHelper cannot be resolved to a type\n" +
				"\tWandouPay cannot be resolved to a type\n" +
				"\tWandouPayImpl cannot be resolved to a type\n" +
				"\tPayConfig cannot be resolved\n" +
				"\tWandouAccount cannot be resolved to a type\n" +
				"\tLoginCallBack cannot be resolved to a type\n" +
				"\tUser cannot be resolved to a type\n" +
				"\tThe method onError(int, String) of type new LoginCallBack(){} must override or implement a supertype method\n" +
				"\tWandouOrder cannot be resolved to a type\n" +
				"\tWandouOrder cannot be resolved to a type\n" +
				"\tWandouPay cannot be resolved to a type\n" +
				"\tPayCallBack cannot be resolved to a type\n" +
				"\tUser cannot be resolved to a type\n" +
				"\tWandouOrder cannot be resolved to a type\n" +
				"\tUser cannot be resolved to a type\n" +
				"\tWandouOrder cannot be resolved to a type\n");
	}
	
	@Override
	public void initSDK() {
		throw new Error("Unresolved compilation problem: \n" +
				"\tPayConfig cannot be resolved\n");
	}

	@Override
	public void login(boolean guest) {
		throw new Error("Unresolved compilation problems: \n" +
				"\tWandouAccount cannot be resolved to a type\n" +
				"\tLoginCallBack cannot be resolved to a type\n" +
				"\tUser cannot be resolved to a type\n" +
				"\tThe method onError(int, String) of type new LoginCallBack(){} must override or implement a supertype method\n");
	}

	@Override
	public void logout() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void doPay(float amount, String roleId, String roleName, String grade) {
		throw new Error("Unresolved compilation problems: \n" +
				"\tWandouOrder cannot be resolved to a type\n" +
				"\tWandouOrder cannot be resolved to a type\n" +
				"\tWandouPay cannot be resolved to a type\n" +
				"\tPayCallBack cannot be resolved to a type\n" +
				"\tUser cannot be resolved to a type\n" +
				"\tWandouOrder cannot be resolved to a type\n" +
				"\tUser cannot be resolved to a type\n" +
				"\tWandouOrder cannot be resolved to a type\n");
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
	public void showFloatButton(boolean visible) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void destroyFloatButton() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void notifyZone(String zoneName, String roleId, String roleName) {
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
