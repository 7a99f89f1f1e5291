package com.selrarel.platform.sp;

import android.app.Activity;

import com.selrarel.platform.api.ChannelAbstract;

/**
 * No instance can be built: the constructor always throws. appId, appSec and TAG are never read.
 */
public class You365SDK extends ChannelAbstract{
  private static final String TAG="365you";  
  /**
   * 应用的appId
   */
  private int appId;
  /**
   * 应用的密钥
   */
  private String appSec;



  /**
   * super(null) runs first and passes a null activity. The throw follows immediately, so
   * construction always ends in java.lang.Error.
   */
  public You365SDK(Activity javaMainActivity){
	  super(null);
	  // Error is not an Exception, so catch (Exception) blocks do not catch it.
	  if(true)throw new Error("Unresolved compilation problems: \n" +
		  		"\tThe import com.zengame cannot be resolved\n" +
		  		"\tThe import com.zengame cannot be resolved\n" +
		  		"\tThe import com.zengame cannot be resolved\n" +
		  		"\tThe import com.zengame cannot be resolved\n" +
		  		"\tThe import com.zengame cannot be resolved\n" +
		  		"\tThe import com.zengame cannot be resolved\n" +
		  		"\tZenGamePlatform cannot be resolved to a type\n" +
		  		"\tZenGamePlatform cannot be resolved\n" +
		  		"\tRequestListener cannot be resolved to a type\n" +
		  		"\tZenException cannot be resolved to a type\n" +
		  		"\tThe method onComplete(String) of type new RequestListener(){} must override or implement a supertype method\n" +
		  		"\tZenGamePlatform cannot be resolved\n" +
		  		"\tRequestListener cannot be resolved to a type\n" +
		  		"\tZenException cannot be resolved to a type\n" +
		  		"\tBaseHelper cannot be resolved\n" +
		  		"\tThe method onComplete(String) of type new RequestListener(){} must override or implement a supertype method\n" +
		  		"\tZenBuyInfo cannot be resolved to a type\n" +
		  		"\tZenBuyInfo cannot be resolved to a type\n" +
		  		"\tZenGamePlatform cannot be resolved\n" +
		  		"\tRequestListener cannot be resolved to a type\n" +
		  		"\tZenException cannot be resolved to a type\n" +
		  		"\tThe method onComplete(String) of type new RequestListener(){} must override or implement a supertype method\n");
	  
  }


@Override
public void initSDK() {
	throw new Error("Unresolved compilation problems: \n" +
	  		"\tZenGamePlatform cannot be resolved to a type\n" +
	  		"\tZenGamePlatform cannot be resolved\n" +
	  		"\tRequestListener cannot be resolved to a type\n" +
	  		"\tZenException cannot be resolved to a type\n" +
	  		"\tThe method onComplete(String) of type new RequestListener(){} must override or implement a supertype method\n");
	
}


@Override
public void login(boolean guest){  
	throw new Error("Unresolved compilation problems: \n" +
	  		"\tZenGamePlatform cannot be resolved\n" +
	  		"\tRequestListener cannot be resolved to a type\n" +
	  		"\tZenException cannot be resolved to a type\n" +
	  		"\tBaseHelper cannot be resolved\n" +
	  		"\tThe method onComplete(String) of type new RequestListener(){} must override or implement a supertype method\n");

}


@Override
public void doPay(float amount, String roleId, String roleName, String grade) {
	throw new Error("Unresolved compilation problems: \n" +
	  		"\tZenBuyInfo cannot be resolved to a type\n" +
	  		"\tZenBuyInfo cannot be resolved to a type\n" +
	  		"\tZenGamePlatform cannot be resolved\n" +
	  		"\tRequestListener cannot be resolved to a type\n" +
	  		"\tZenException cannot be resolved to a type\n" +
	  		"\tThe method onComplete(String) of type new RequestListener(){} must override or implement a supertype method\n");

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


}
