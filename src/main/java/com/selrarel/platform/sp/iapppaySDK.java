/*
 * Implements each ChannelAbstract method of iapppaySDK by throwing java.lang.Error with a fixed
 * message, and the constructor throws the same way.
 */
package com.selrarel.platform.sp;

import android.app.Activity;

import com.selrarel.platform.api.ChannelAbstract;

/**
 * 爱贝云计费
 *
 */
public class iapppaySDK extends ChannelAbstract {
    private static final String TAG = "LeWanSDK";
    private String appId;
    private String appKey;
    private String code;
    private Activity gameActivity;
    private String password;

    /**
     * The constructor passes null to the superclass and then throws, so new iapppaySDK(...) never
     * returns; a subclass constructor would have to call it as well, so no object of this type can
     * exist.
     */
    public iapppaySDK(Activity gameActivity) {
         super(null);
         // Error is not a subclass of Exception, so a catch (Exception e) around the construction
         // does not catch it.
         throw new Error("Unresolved compilation problems: \n\tThe import com.iapppay.pay360 cannot be resolved\n\tThe type iapppaySDK must implement the inherited abstract method ChannelAbstract.login(boolean)\n\tfg cannot be resolved\n\tResultListener cannot be resolved to a type\n\tThe method onSuccess(Bundle) of type new ResultListener(){} must override or implement a supertype method\n\tThe method onFailture(int, String) of type new ResultListener(){} must override or implement a supertype method\n");
     }

     @Override
     public void initSDK() {
          // Like every method below, this throws unconditionally, and none of them can be reached
          // on an instance, since construction itself always throws.
          throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void login(boolean guest) {
        throw new Error("Unresolved compilation problem: \n");
    }

	@Override
    public void doPay(final float amount, final String strRoleId, final String strRoleName, final String strGrade) {
         throw new Error("Unresolved compilation problems: \n\tfg cannot be resolved\n\tResultListener cannot be resolved to a type\n\tThe method onSuccess(Bundle) of type new ResultListener(){} must override or implement a supertype method\n\tThe method onFailture(int, String) of type new ResultListener(){} must override or implement a supertype method\n");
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
    
	private void showToast(String str) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
