package com.selrarel.platform.sp;

import android.app.Activity;

import com.selrarel.platform.api.ChannelAbstract;

/**
 * Channel adapter built on ChannelAbstract. Every member here, the constructor included, throws
 * java.lang.Error as its first statement, so no call returns normally and no instance is ever
 * finished.
 */
public class GreenbankSDK extends ChannelAbstract {

  private static final String TAG = "greenbank";
  private int appId;
  private String appSec;
  private int initCode;

  /**
   * The Error is thrown only after super(gameActivity) has run, so the base constructor's work
   * still happens. Error is not an Exception, so a catch (Exception) around new GreenbankSDK(...)
   * will not intercept it; only catch (Error) or catch (Throwable) will.
   */
  public GreenbankSDK(Activity gameActivity) {
    super(gameActivity);
    if(true) throw new Error("Unresolved compilation problems: \n\tThe import com.iwgame cannot be resolved\n\tThe import com.iwgame cannot be resolved\n\tThe import com.iwgame cannot be resolved\n\tThe import com.iwgame cannot be resolved\n\tThe import com.iwgame cannot be resolved\n\tThe import com.iwgame cannot be resolved\n\tThe import com.iwgame cannot be resolved\n\tThe import com.iwgame cannot be resolved\n\tThe import com.mogoo cannot be resolved\n\tThe import com.mogoo cannot be resolved\n\tThe import com.mogoo cannot be resolved\n\tIwDevelopInfo cannot be resolved to a type\n\tIwDevelopInfo cannot be resolved to a type\n\tIwPlatform cannot be resolved\n\tIwInitCompleteListener cannot be resolved to a type\n\tThe method onComplete(int) of type new IwInitCompleteListener(){} must override or implement a supertype method\n\tIwInitCompleteListener cannot be resolved to a variable\n\tIwLoginProcessListener cannot be resolved to a type\n\tIwLoginProcessListener cannot be resolved to a type\n\tIwBaseAccountInfo cannot be resolved to a type\n\tIwLoginProcessListener cannot be resolved to a variable\n\tIwLoginProcessListener cannot be resolved to a variable\n\tIwPlatform cannot be resolved\n\tIwOrderInfo cannot be resolved to a type\n\tIwOrderInfo cannot be resolved to a type\n\tIwPayProcessListener cannot be resolved to a type\n\tIwPayProcessListener cannot be resolved to a type\n\tThe method finishPayProcess(int, String) of type new IwPayProcessListener(){} must override or implement a supertype method\n\tIwPayProcessListener cannot be resolved to a variable\n\tIwPayProcessListener cannot be resolved to a variable\n\tIwPayProcessListener cannot be resolved to a variable\n\tIwPlatform cannot be resolved\n\tIwLogoutProcessListener cannot be resolved to a type\n\tIwLogoutProcessListener cannot be resolved to a type\n\tThe method finishLogoutProcess() of type new IwLogoutProcessListener(){} must override or implement a supertype method\n\tIwPlatform cannot be resolved\n");
  }

  @Override
  public void initSDK() {
    if(true) throw new Error("Unresolved compilation problems: \n\tIwDevelopInfo cannot be resolved to a type\n\tIwDevelopInfo cannot be resolved to a type\n\tIwPlatform cannot be resolved\n\tIwInitCompleteListener cannot be resolved to a type\n\tThe method onComplete(int) of type new IwInitCompleteListener(){} must override or implement a supertype method\n\tIwInitCompleteListener cannot be resolved to a variable\n");
  }

  @Override
  public String getSessionId() {
    if(true) throw new Error("Unresolved compilation problem: \n");
    // This return never runs because the throw above always fires first. It is there only so the
    // method still declares a String result.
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
    if(true) throw new Error("Unresolved compilation problem: \n");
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
    if(true) throw new Error("Unresolved compilation problems: \n\tIwLoginProcessListener cannot be resolved to a type\n\tIwLoginProcessListener cannot be resolved to a type\n\tIwBaseAccountInfo cannot be resolved to a type\n\tIwLoginProcessListener cannot be resolved to a variable\n\tIwLoginProcessListener cannot be resolved to a variable\n\tIwPlatform cannot be resolved\n");
  }

  @Override
  public void logout() {
    if(true) throw new Error("Unresolved compilation problems: \n\tIwLogoutProcessListener cannot be resolved to a type\n\tIwLogoutProcessListener cannot be resolved to a type\n\tThe method finishLogoutProcess() of type new IwLogoutProcessListener(){} must override or implement a supertype method\n\tIwPlatform cannot be resolved\n");
  }

  @Override
  public void doPay(float money, String strRoleID,
                    String strRoleName, String strRoleLevel) {
    if(true) throw new Error("Unresolved compilation problems: \n\tIwOrderInfo cannot be resolved to a type\n\tIwOrderInfo cannot be resolved to a type\n\tIwPayProcessListener cannot be resolved to a type\n\tIwPayProcessListener cannot be resolved to a type\n\tThe method finishPayProcess(int, String) of type new IwPayProcessListener(){} must override or implement a supertype method\n\tIwPayProcessListener cannot be resolved to a variable\n\tIwPayProcessListener cannot be resolved to a variable\n\tIwPayProcessListener cannot be resolved to a variable\n\tIwPlatform cannot be resolved\n");
  }
}
