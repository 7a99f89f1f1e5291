package com.selrarel.platform.sp;

import android.app.Activity;

import com.selrarel.platform.api.ChannelAbstract;

// The Mogoo SDK classes are not available in this build, so every entry point fails.
public class MogooSDK extends ChannelAbstract {
	private static final String TAG = "mogoo";

	/**
	 * Never assigned, because the constructor throws before any field could be set.
	 */
	private String appId;

	private String appSec;

	/**
	 * The constructor always throws, so no MogooSDK instance is ever returned and none of the
	 * other methods can be reached through a live object.
	 */
	public MogooSDK(Activity activity) {
		// The superclass call must come first in a Java constructor, so it runs with a null
		// activity before the throw below.
		super(null);
		// Whatever code selects this channel gets the Error at construction time, before initSDK
		// or login could be called.
		throw new Error("Unresolved compilation problems: \n\tThe import com.mogoo cannot be resolved\n\tThe import com.mogoo cannot be resolved\n\tThe import com.mogoo cannot be resolved\n\tThe import com.mogoo cannot be resolved\n\tThe import com.mogoo cannot be resolved\n\tThe import com.mogoo cannot be resolved\n\tThe import com.mogoo cannot be resolved\n\tThe import com.mogoo cannot be resolved\n\tThe import com.mogoo cannot be resolved\n\tThe import com.mogoo cannot be resolved\n\tMGBaseAbstract cannot be resolved\n\tMogoo cannot be resolved to a type\n\tDialogListener cannot be resolved to a type\n\tThe method onCannel() of type new DialogListener(){} must override or implement a supertype method\n\tThe method onComplete(Bundle) of type new DialogListener(){} must override or implement a supertype method\n\tConstants cannot be resolved to a variable\n\tConstants cannot be resolved to a variable\n\tMGBaseAbstract cannot be resolved\n\tMogoo cannot be resolved to a type\n\tUtil cannot be resolved\n\tConstants cannot be resolved to a variable\n\tMogooError cannot be resolved to a type\n\tDialogError cannot be resolved to a type\n\tPaymentTO cannot be resolved to a type\n\tPaymentTO cannot be resolved to a type\n\tUtil cannot be resolved\n\tConstants cannot be resolved to a variable\n\tUtil cannot be resolved\n\tConstants cannot be resolved to a variable\n\tUtil cannot be resolved\n\tConstants cannot be resolved to a variable\n\tMGBaseAbstract cannot be resolved\n\tMogoo cannot be resolved to a type\n\tPaymentListener cannot be resolved to a type\n\tThe method onComplete(Bundle) of type new PaymentListener(){} must override or implement a supertype method\n\tMogooError cannot be resolved to a type\n\tThe method onError(Error) of type new PaymentListener(){} must override or implement a supertype method\n\tMGBaseAbstract cannot be resolved\n\tMogoo cannot be resolved to a type\n\tServiceListener cannot be resolved to a type\n\tUtil cannot be resolved\n\tMogooError cannot be resolved to a type\n\tUtil cannot be resolved\n\tUtil cannot be resolved\n");
	}

	@Override
	public void initSDK() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void login(final boolean guest) {
		throw new Error("Unresolved compilation problems: \n\tMGBaseAbstract cannot be resolved\n\tMogoo cannot be resolved to a type\n\tDialogListener cannot be resolved to a type\n\tThe method onCannel() of type new DialogListener(){} must override or implement a supertype method\n\tThe method onComplete(Bundle) of type new DialogListener(){} must override or implement a supertype method\n\tConstants cannot be resolved to a variable\n\tConstants cannot be resolved to a variable\n\tMGBaseAbstract cannot be resolved\n\tMogoo cannot be resolved to a type\n\tUtil cannot be resolved\n\tConstants cannot be resolved to a variable\n\tMogooError cannot be resolved to a type\n\tDialogError cannot be resolved to a type\n");
	}

	
	@Override
	public void doPay(final float amount, String roleId, String roleName,
			String grade) {
		throw new Error("Unresolved compilation problems: \n\tPaymentTO cannot be resolved to a type\n\tPaymentTO cannot be resolved to a type\n\tUtil cannot be resolved\n\tConstants cannot be resolved to a variable\n\tUtil cannot be resolved\n\tConstants cannot be resolved to a variable\n\tUtil cannot be resolved\n\tConstants cannot be resolved to a variable\n\tMGBaseAbstract cannot be resolved\n\tMogoo cannot be resolved to a type\n\tPaymentListener cannot be resolved to a type\n\tThe method onComplete(Bundle) of type new PaymentListener(){} must override or implement a supertype method\n\tMogooError cannot be resolved to a type\n\tThe method onError(Error) of type new PaymentListener(){} must override or implement a supertype method\n");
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
		throw new Error("Unresolved compilation problems: \n\tMGBaseAbstract cannot be resolved\n\tMogoo cannot be resolved to a type\n\tServiceListener cannot be resolved to a type\n\tUtil cannot be resolved\n\tMogooError cannot be resolved to a type\n\tUtil cannot be resolved\n\tUtil cannot be resolved\n");
	}

	@Override
	public void showFloatButton(boolean onOff) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void destroyFloatButton() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	@Override
	public void notifyZone(String zoneId, String zoneName, String roleName) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
