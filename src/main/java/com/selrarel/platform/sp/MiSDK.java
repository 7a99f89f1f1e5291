/*
 * Adapts the MiCommplatform SDK to ChannelAbstract and adds a draggable floating button, drawn as
 * an overlay window on the game activity. The constructor reads the game id and key and adds the
 * button at once, and initSDK registers the app with the SDK on the UI thread. The class is itself
 * the login and pay listener. A login result sets the session id and the bLoggedIn flag, and that
 * flag decides whether tapping the button opens the SDK entrance page. Login toasts go through a
 * Handler keyed by numeric message codes.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;
import com.zenredex.uc.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;
import com.xiaomi.gamecenter.sdk.entry.PayMode;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import java.util.UUID;

/**
 * Implements both SDK listener interfaces, so login and pay can pass this instance as the
 * callback.
 */
public class MiSDK extends ChannelAbstract implements OnLoginProcessListener, OnPayProcessListener {

    private View floatingView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Cached top of the visible display frame; 0 means it has not been measured yet, so moveView
     * measures it on its next call.
     */
    private int statusBarHeight;
    /**
     * Set once a MOVE strays past the drag threshold and cleared on UP, so UP either snaps the
     * button to a side or counts as a tap.
     */
    private boolean isMove = false;

    public MiSDK(Activity gameActivity) {
        super(gameActivity);
        String strOrientation = CBGamePlatformApi
                .getDefinedInfo("Orientation");
        if (strOrientation.equals("Portrait")) {
            // Portrait
        } else if (strOrientation.equals("Landscape")) {
            // Landscape
        }
        gameId = CBGamePlatformApi.getDefinedInfo("GameId");
        gameKey = CBGamePlatformApi.getDefinedInfo("GameKey");
        
        // The overlay is added during construction, before initSDK or login, and stays until
        // destroy removes it. Fields declared further down, such as handler, are already set here,
        // because field initializers run before the constructor body.
        createFloatingView();
    }
    
    private String gameId;
    
    private String gameKey;

    @Override
    public void initSDK() {
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                MiAppInfo appInfo = new MiAppInfo();
                
                // gameId must be a decimal integer string; otherwise parseInt throws on the UI
                // thread during init.
                appInfo.setAppId(Integer.parseInt(gameId));
                appInfo.setAppKey(gameKey);
                
                // The app is registered as an online game, with custom pay mode and horizontal
                // orientation.
                appInfo.setAppType(MiGameType.online);
                appInfo.setPayMode(PayMode.custom);
                appInfo.setOrientation(ScreenOrientation.horizontal);

                MiCommplatform.Init(_gameActivity, appInfo);

                // Success is reported once Init has returned on the UI thread.
                CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "\u8fde\u63a5\u6210\u529f");
            }
        });
    }

    /**
     * Returned by getSessionId; it holds "unknow" until the first successful login replaces it.
     */
    private String strSessionId = "unknow";

    @Override
    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {

        System.out.println("----login-------" + code + "uid:" + (accountInfo != null ? accountInfo.getUid() : ""));
        // Each branch posts a toast code to handler, and every branch except the in-progress one
        // also sends a login result to native code.
        if (code == 0) {// 登录成功
            handler.sendEmptyMessage(10000);
            // The uid is turned into text and sent as both the first and the second id argument.
            String strName = "" + accountInfo.getUid();
            strSessionId = accountInfo.getSessionId();
            CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, strName, strName,
                    "\u767b\u5f55\u6210\u529f");
            // This flag gates the floating button: a tap opens the entrance page only after it is
            // set, and nothing in this class clears it.
            bLoggedIn = true;
        } else if (-104 == code) {
            handler.sendEmptyMessage(30000);
            // The failure text carries the same number as the toast code, so code -104 posts 30000
            // and sends text ending in 30000.
            CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "\u767b\u5f55\u5931\u8d2530000");
        } else if (-103 == code) {
            handler.sendEmptyMessage(40000);
            CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "\u767b\u5f55\u5931\u8d2540000");
        } else if (-18006 == code) {// 操作正在进行中
            // This case only shows a toast and sends no native callback.
            handler.sendEmptyMessage(50000);
        } else {
            handler.sendEmptyMessage(20000);
            CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "\u767b\u5f55\u5931\u8d2520000");
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs MiSDK, so the
     * toasts run there even when the SDK calls back from another thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Codes 10000 to 50000 are the ones finishLoginProcess posts; any other code is
            // ignored.
            switch (msg.what) {
            case 10000:
                Toast.makeText(_gameActivity, "\u767b\u5f55\u6210\u529f", Toast.LENGTH_SHORT).show();
                break;
            case 20000:
                Toast.makeText(_gameActivity, "\u767b\u5f55\u5931\u8d25", Toast.LENGTH_SHORT).show();
                break;
            case 30000:
                Toast.makeText(_gameActivity, "\u6ce8\u9500\u6210\u529f", Toast.LENGTH_SHORT).show();
                break;
            case 40000:
                Toast.makeText(_gameActivity, "\u6ce8\u9500\u5931\u8d25", Toast.LENGTH_SHORT).show();
                break;
            case 50000:
                Toast.makeText(_gameActivity, "\u6b63\u5728\u6267\u884c\uff0c\u4e0d\u8981\u91cd\u590d\u64cd\u4f5c", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
            }

        }

    };
    private boolean bLoggedIn = false;

    @Override
    public void login(boolean guest) {

        // Results arrive in finishLoginProcess, because this instance is the listener.
        MiCommplatform.getInstance().miLogin(_gameActivity, MiSDK.this);
    }

    @Override
    public String getSessionId() {
        return strSessionId;
    }

    @Override
    public void createFloatButton() {
       
    }

    @Override
    public void destroy() {
        // Removes the overlay added in the constructor, pairing with that single addView.
        removeView();
    }

    @Override
    public void quit() {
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
    public void logout() {
        
    }

    @Override
    public void doPay(float money, String strRoleID, String strRoleName,
            String strRoleLevel) {
        // The cast drops the fraction, so 6.99 becomes 6 MiBi.
        int miBi = (int) money;
        MiBuyInfoOnline miBuyInfo = new MiBuyInfoOnline();
        // Each call gets a new random UUID as its CP order id, and the role id goes along as CP
        // user info.
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        miBuyInfo.setCpUserInfo(strRoleID);
        miBuyInfo.setMiBi(miBi);
        try {
            Bundle mBundle = new Bundle();
            mBundle.putString("balance", "1000");
            mBundle.putString("vip", "vip0");
            mBundle.putString("lv", "20");
            mBundle.putString("partyName", "\u730e\u4eba");
            mBundle.putString("roleName", "meteor");
            mBundle.putString("roleId", "123456");
            mBundle.putString("serverName", "\u5c0f\u7c73");
            // This instance is the pay listener, so the outcome arrives in finishPayProcess; an
            // exception thrown while building or sending the order is printed, and the call then
            // returns.
            MiCommplatform.getInstance().miUniPayOnline(_gameActivity,
                    miBuyInfo, mBundle, this);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void finishPayProcess(int code) {
    }

    /**
     * 添加屏幕浮动Button View的位置
     */
    private void createFloatingView() {
		System.out.println("xxxxxxxxxxxxxxxxxxxxx------------------------------");
        // Inflated without a parent, because the view becomes the root of its own window.
        floatingView = LayoutInflater.from(_gameActivity).inflate(
                R.layout.float_view, null);
        windowManager = (WindowManager) _gameActivity.getSystemService(Context.WINDOW_SERVICE);
        
        System.out.println("xxxxxxxxxxxxxxxxxxxxx---3333333333333333333333333333333");
        

        // An application-type window sits above the activity, FLAG_NOT_FOCUSABLE leaves key input
        // and focus with the game, and the transparent format allows see-through pixels.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);
        // Top-left gravity makes layoutParams.x and y plain offsets from the top-left corner,
        // which moveView relies on.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        floatingView.setOnTouchListener(new View.OnTouchListener() {

            // Holds the touch point inside the view at ACTION_DOWN, so that offset can be
            // subtracted from raw coordinates, and the raw point, so a drag is measured from it.
            float[] downPoint = new float[] { 0f, 0f, 0f, 0f };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                int eventaction = event.getAction();
                float x;
                int screenWidth;
                switch (eventaction) {
                case MotionEvent.ACTION_DOWN: // 按下
                    downPoint[0] = event.getX();
                    downPoint[1] = event.getY();
                    downPoint[2] = event.getRawX();
                    downPoint[3] = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP: // 抬起
                    // A drag ends by snapping to the nearer side: on a 1080 px wide screen, a
                    // release at 600 goes to x 1080 and a release at 400 goes to x 0.
                    if (isMove) {
                        x = event.getRawX();
                        screenWidth = _gameActivity.getWindowManager()
                                .getDefaultDisplay().getWidth();
                        if (x > screenWidth / 2.0) {
                            x = screenWidth;
                        } else {
                            x = 0;
                        }
                        // The vertical position is the finger's height minus the down offset, so
                        // the button does not jump up or down on release.
                        moveView((int) x, (int) (event.getRawY() - downPoint[1]));
                        // Clearing the flag lets the next gesture start as a tap, and the break
                        // keeps a drag from also opening the page.
                        isMove = false;
                        break;
                    }
                    // A tap opens the SDK entrance page only when the SDK allows it and a login
                    // has succeeded; otherwise a toast is shown.
                    boolean canOpen = MiCommplatform.getInstance()
                            .canOpenEntrancePage();
                    if (canOpen && bLoggedIn) {
                        Intent intent = new Intent();
                        intent.setAction("com.xiaomi.sdk.window.SHOW_ACTIVITY");
                        _gameActivity.startActivity(intent);
                    } else {
                        Toast.makeText(_gameActivity, "\u8bf7\u767b\u5f55\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case MotionEvent.ACTION_MOVE: // 移动
                    // Position is the raw pointer minus the down offset. Moving more than 10 px from
                    // the down point on either axis counts as a drag, so an 8 px wobble is still a tap.
                    int iMovex = (int) (event.getRawX() - downPoint[0]);
                    int iMovey = (int) (event.getRawY() - downPoint[1]);
                    moveView(iMovex, iMovey);
                    if (Math.abs(event.getRawX() - downPoint[2]) > 10 || Math.abs(event.getRawY() - downPoint[3]) > 10) {
                        // Once set, the flag stays true for the rest of the gesture, even if the
                        // pointer comes back near the down point.
                        isMove = true;
                    }
                    break;
                }
                // Returning true consumes every event, so the DOWN is followed by the MOVE and UP
                // events this listener needs.
                return true;
            }
        });
        // The view is added with x and y still 0, so it first appears in the top-left corner.
        windowManager.addView(floatingView, layoutParams);
    }

    /**
     * 移动浮动Button View的位置
     * 
     * x
     *            距离屏幕左边界的距离（单位：像素）
     * y
     *            距离屏幕上部边界的距离（单位：像素）
     */
    public void moveView(int x, int y) {
        // The status bar height is measured lazily on the first move, when the view is attached,
        // and then cached; a measured 0 is tried again on each call.
        if (statusBarHeight == 0) {
            View rootView = floatingView.getRootView();
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            statusBarHeight = r.top;
        }
        layoutParams.x = x;
        // Raw screen y is shifted up by that height, so with a 72 px status bar, a y of 500 places
        // the window at 428.
        layoutParams.y = y - statusBarHeight;
        windowManager.updateViewLayout(floatingView, layoutParams);
    }

    /**
     * 移除浮动Button
     */
    public void removeView() {
        windowManager.removeView(floatingView);
    }

}
