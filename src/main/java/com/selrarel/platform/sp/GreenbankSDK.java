/*
 * Adapts the IwPlatform SDK to the game's ChannelAbstract interface. Configuration comes from
 * CBGamePlatformApi defined info, and each SDK result is forwarded to native code through
 * CBGameJniCallback. initSDK hands the app id and key to the IwPlatform singleton, and login,
 * logout and doPay then call that same singleton. A successful login stores the user and session
 * ids in defined info, and getSessionId later reads the session id back. The float button, zone
 * and destroy hooks do nothing for this channel.
 */
package com.selrarel.platform.sp;

import android.app.Activity;

import com.iwgame.sdk.IwBaseAccountInfo;
import com.iwgame.sdk.IwDevelopInfo;
import com.iwgame.sdk.IwInitCompleteListener;
import com.iwgame.sdk.IwLoginProcessListener;
import com.iwgame.sdk.IwLogoutProcessListener;
import com.iwgame.sdk.IwOrderInfo;
import com.iwgame.sdk.IwPayProcessListener;
import com.iwgame.sdk.IwPlatform;
import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;

import java.util.UUID;

public class GreenbankSDK extends ChannelAbstract {

  private static final String TAG = "greenbank";
  private int appId;
  private String appSec;
  /**
   * Result code from the last init callback, kept exactly as the SDK delivered it.
   */
  private int initCode;

  public GreenbankSDK(Activity gameActivity) {
    super(gameActivity);
    // appId must be a decimal integer string, so "1001" becomes 1001; a missing or non-numeric
    // value makes Integer.parseInt throw, and the channel cannot be constructed.
    appId = Integer.parseInt(CBGamePlatformApi.getDefinedInfo("appId"));
    appSec = CBGamePlatformApi.getDefinedInfo("appSec");
  }

  @Override
  public void initSDK() {
    IwDevelopInfo developInfo = new IwDevelopInfo();
    developInfo.setAppId(appId);
    developInfo.setAppKey(appSec);
    IwPlatform.getInstance().init(_gameActivity, developInfo, new IwInitCompleteListener() {
      @Override
      public void onComplete(int code) {
        initCode = code;
        // Only FLAG_NORMAL reports SUCCESS to native code; every other code reports FAIL.
        if (code == IwInitCompleteListener.FLAG_NORMAL) {
          CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "初始化成功。");
        } else {
          CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.FAIL, "初始化失败。");
        }
      }
    });
  }

  @Override
  public String getSessionId() {
    // Returns the token that a successful login stored under the SessionId key.
    return CBGamePlatformApi.getDefinedInfo("SessionId");
  }

  @Override
  public void createFloatButton() {
  }

  @Override
  public void destroy() {
  }

  @Override
  public void quit() {
    // Quitting only notifies the activity when it implements NotifyQuit; otherwise nothing
    // happens.
    if (_gameActivity instanceof NotifyQuit) {
      ((NotifyQuit) _gameActivity).notifyQuit();
    }
  }

  @Override
  public void showFloatButton(boolean bShow) {
  }

  @Override
  public void destroyFloatButton() {
  }

  @Override
  public void notifyZone(String zoneName, String roleId, String roleName) {
  }

  @Override
  public void login(boolean guest) {
    IwLoginProcessListener loginListener = new IwLoginProcessListener() {
      @Override
      public void finishLoginProcess(int code, IwBaseAccountInfo accountInfo) {
        // The ids are stored before the native callback, so getSessionId already returns the new
        // token when native code is told.
        if (code == IwLoginProcessListener.SUCCESS) {
          CBGamePlatformApi.setDefinedInfo("UserId", accountInfo.getUserId());
          CBGamePlatformApi.setDefinedInfo("SessionId", accountInfo.getSessionId());
          CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, accountInfo.getUserId(), "", "登陆成功。");
        } else if (code == IwLoginProcessListener.CANCEL) {
          CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL_FORCE_CANCEL, "", "", "取消登录。");
        } else {
          // Any failure other than cancel puts the SDK code at the end of the message, so code -2
          // yields text ending in -2.
          CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "登录失败，错误代码：" + code);
        }
      }
    };
    IwPlatform.getInstance().login(_gameActivity, loginListener);
  }

  @Override
  public void logout() {
    IwLogoutProcessListener logoutListener = new IwLogoutProcessListener() {
      @Override
      public void finishLogoutProcess() {
        // Success is reported once the SDK finishes logout, and the stored UserId and SessionId
        // stay in defined info.
        CBGameJniCallback.nativeLogoutCallback(CBGameStatusCode.SUCCESS, "当前账号退出登陆。");
      }
    };
    IwPlatform.getInstance().logout(_gameActivity, logoutListener);
  }

  @Override
  public void doPay(float money, String strRoleID,
                    String strRoleName, String strRoleLevel) {
    IwOrderInfo orderInfo = new IwOrderInfo();
    // Each payment gets a fresh random UUID as its order serial, so two calls do not share an
    // order id.
    orderInfo.setOrderSerial(UUID.randomUUID().toString());
    orderInfo.setMoney(money);
    orderInfo.setRoleId(strRoleID);
    orderInfo.setRoleName(strRoleName);
    IwPayProcessListener payListener = new IwPayProcessListener() {
      @Override
      public void finishPayProcess(int code, String orderSerial) {
        // Success, cancel and fail map to SUCCESS, FAIL_FORCE_CANCEL and FAIL, and each passes on
        // the serial that the SDK reports back.
        if (code == IwPayProcessListener.SUCCESS) {
          CBGameJniCallback.nativePayCallback(CBGameStatusCode.SUCCESS, orderSerial);
        } else if (code == IwPayProcessListener.CANCEL) {
          CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL_FORCE_CANCEL, orderSerial);
        } else if (code == IwPayProcessListener.FAIL) {
          CBGameJniCallback.nativePayCallback(CBGameStatusCode.FAIL, orderSerial);
        }
      }
    };
    IwPlatform.getInstance().pay(_gameActivity, orderInfo, payListener);
  }
}
