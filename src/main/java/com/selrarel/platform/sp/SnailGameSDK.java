package com.selrarel.platform.sp;

import android.app.Activity;

import com.selrarel.platform.api.ChannelAbstract;

public class SnailGameSDK extends ChannelAbstract {
	private static final String TAG = "snail";

	private int appId;
	private String appSec;

	public SnailGameSDK(Activity activity) {
		super(null);
		throw new Error("Unresolved compilation problems: \n\tThe import com.snailgame cannot be resolved\n\tThe import com.snailgame cannot be resolved\n\tThe import com.snailgame cannot be resolved\n\tThe import com.snailgame cannot be resolved\n\tThe import com.snailgame cannot be resolved\n\tThe import com.snailgame cannot be resolved\n\tThe import com.snailgame cannot be resolved\n\tSnailAppInfo cannot be resolved to a type\n\tSnailAppInfo cannot be resolved to a type\n\tSnailCommplatform cannot be resolved\n\tOnInitCompleteListener cannot be resolved to a type\n\tThe method onComplete(int) of type new OnInitCompleteListener(){} must override or implement a supertype method\n\tOnInitCompleteListener cannot be resolved to a variable\n\tOnInitCompleteListener cannot be resolved to a variable\n\tSnailCommplatform cannot be resolved\n\tSnailCommplatform cannot be resolved to a variable\n\tSnailCommplatform cannot be resolved\n\tOnLoginProcessListener cannot be resolved to a type\n\tThe method finishLoginProcess(int) of type new OnLoginProcessListener(){} must override or implement a supertype method\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailCommplatform cannot be resolved\n\tSnailCommplatform cannot be resolved\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailBuyInfo cannot be resolved to a type\n\tSnailBuyInfo cannot be resolved to a type\n\tSnailCommplatform cannot be resolved\n\tOnPayProcessListener cannot be resolved to a type\n\tThe method finishPayProcess(int) of type new OnPayProcessListener(){} must override or implement a supertype method\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailCommplatform cannot be resolved\n");
	}

	@Override
	public void initSDK() {
		throw new Error("Unresolved compilation problems: \n\tSnailAppInfo cannot be resolved to a type\n\tSnailAppInfo cannot be resolved to a type\n\tSnailCommplatform cannot be resolved\n\tOnInitCompleteListener cannot be resolved to a type\n\tThe method onComplete(int) of type new OnInitCompleteListener(){} must override or implement a supertype method\n\tOnInitCompleteListener cannot be resolved to a variable\n\tOnInitCompleteListener cannot be resolved to a variable\n");
	}

	@Override
	public void login(boolean guest) {
		throw new Error("Unresolved compilation problems: \n\tSnailCommplatform cannot be resolved\n\tSnailCommplatform cannot be resolved to a variable\n\tSnailCommplatform cannot be resolved\n\tOnLoginProcessListener cannot be resolved to a type\n\tThe method finishLoginProcess(int) of type new OnLoginProcessListener(){} must override or implement a supertype method\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailCommplatform cannot be resolved\n\tSnailCommplatform cannot be resolved\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailErrorCode cannot be resolved to a variable\n");
	}

	@Override
	public void doPay(float amount, String roleId, String roleName, String grade) {
		throw new Error("Unresolved compilation problems: \n\tSnailBuyInfo cannot be resolved to a type\n\tSnailBuyInfo cannot be resolved to a type\n\tSnailCommplatform cannot be resolved\n\tOnPayProcessListener cannot be resolved to a type\n\tThe method finishPayProcess(int) of type new OnPayProcessListener(){} must override or implement a supertype method\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailErrorCode cannot be resolved to a variable\n\tSnailErrorCode cannot be resolved to a variable\n");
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
	public void destroy() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void quit() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void logout() {
		throw new Error("Unresolved compilation problem: \n\tSnailCommplatform cannot be resolved\n");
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

}
