/*
 * Connects the game to the Anzhi user center. It configures the SDK, forwards login, logout and
 * payment requests, and turns the SDK's JSON callback into native callbacks, toasts and restart or
 * quit notices. The constructor reads GameId and GameKey from defined info and immediately adds a
 * draggable floating view to the activity's window. initSDK registers mCallback and sets
 * mAnzhiCenter, so no callback arrives before it runs. The touch listener, moveView and the login
 * callback share layoutParams, isMove and bLoggedIn, and a tap on the view opens the user info
 * page only after a successful login.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.anzhi.usercenter.sdk.AnzhiCallback;
import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.item.CPInfo;
import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;
import com.selrarel.tool.NotifyRestart;
import com.zenredex.uc.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ANZHISDK extends ChannelAbstract {
	/**
	 * Holds the sid from the latest login callback, whether or not that login succeeded; it stays
	 * "unknow" until the first login callback arrives.
	 */
	private String strSessionId = "unknow";
	/**
	 * Set only when a login callback reports code 200 and never cleared here; the floating view's
	 * tap handler checks it to choose between opening user info and showing a toast.
	 */
	private boolean bLoggedIn = false;
	private String appChannel = "AnZhi";
	private String gameId;
	private String gameKey;

	/**
	 * Created with no Looper argument, so it handles messages on the thread that built this
	 * object; only what == 1 (a message string in obj) shows a toast, and every other code falls
	 * through.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String result = (String) msg.obj;
				Toast.makeText(_gameActivity, result, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Parses each SDK result as JSON and branches on callback_key. Unknown keys are ignored, and
	 * malformed JSON is only printed, so no native callback fires in that case.
	 */
	AnzhiCallback mCallback = new AnzhiCallback() {
		@Override
		public void onCallback(CPInfo cpInfo, String result) {
			Log.e("anzhi", "result " + result);
			try {
				JSONObject json = new JSONObject(result);
				String key = json.optString("callback_key");
				if ("key_login".equals(key)) {// 登录回调
					int code = json.optInt("code");
					String desc = json.optString("code_desc");
					String UID = json.optString("uid");
					String SID = json.optString("sid");
					strSessionId = SID;
					if (code == 200) {
						bLoggedIn = true;
						// The uid is passed as both identifier arguments of the native login
						// callback.
						CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, UID, UID, "登录");
						mHandler.sendEmptyMessage(0);
					} else {
						// A failed login reports nothing to native code; only the code_desc text
						// reaches the user, shown as a toast through mHandler.
						mHandler.obtainMessage(1, desc).sendToTarget();
					}
				} else if ("key_pay".equals(key)) {// 支付回调
					int code = json.optInt("code");
					String desc = json.optString("desc");
					String orderId = json.optString("order_id");
					String price = json.optString("price");
					String time = json.optString("time");
					// Payment results only produce a toast, showing either the order id, price and
					// time or the failure text; no native pay callback is sent from here.
					if (code == 200) {
						StringBuffer sb = new StringBuffer();
						sb.append("订单号: ").append(orderId);
						sb.append("\n金额: ").append(price);
						sb.append("\n时间: ").append(time);
						Toast.makeText(_gameActivity, sb.toString(), Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(_gameActivity, desc, Toast.LENGTH_SHORT).show();
					}
				} else if ("key_logout".equals(key)) {// 注销回调
					// Activities that implement NotifyRestart are told first; quit() then runs in
					// every case.
					if (_gameActivity instanceof NotifyRestart) {
						((NotifyRestart) _gameActivity).notifyRestart();
					}
					quit();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	public ANZHISDK(Activity activity) {
		super(activity);
		String strOrientation = CBGamePlatformApi.getDefinedInfo("Orientation");
		if (strOrientation.equals("Portrait")) {
		} else if (strOrientation.equals("Landscape")) {
		}
		gameId = CBGamePlatformApi.getDefinedInfo("GameId");
		gameKey = CBGamePlatformApi.getDefinedInfo("GameKey");
		// The floating view is added during construction, before initSDK, and stays on screen
		// until destroy() removes it.
		createFloatingView();
	}

	@Override
	public void initSDK() {
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Runs on the UI thread. Init success is reported to native code as soon as the CP
				// info is set, without waiting for any SDK result; mAnzhiCenter is assigned here,
				// and the floating view's tap handler uses it later.
				CPInfo cpinfo = new CPInfo();
				cpinfo.setAppKey(gameKey);
				cpinfo.setSecret(gameId);
				cpinfo.setChannel(appChannel);
				// 这里请填写游戏的正式名字
				cpinfo.setGameName("英雄大联盟");
				AnzhiUserCenter.getInstance().setCPInfo(cpinfo);
				CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "连接成功");
				mAnzhiCenter = AnzhiUserCenter.getInstance();
				mAnzhiCenter.setCallback(mCallback);
			}
		});
	}

	@Override
	public void login(boolean guest) {
		AnzhiUserCenter.getInstance().login(_gameActivity);
	}

	@Override
	public String getSessionId() {
		return strSessionId;
	}

	@Override
	public void logout() {
		AnzhiUserCenter.getInstance().logout(_gameActivity);
	}

	@Override
	public void createFloatButton() {

	}

	@Override
	public void showFloatButton(boolean visible) {

	}

	@Override
	public void destroyFloatButton() {

	}

	@Override
	public void notifyZone(String zoneName, String roleId, String roleName) {

	}

	@Override
	public void doPay(float amount, String roleId, String roleName, String grade) {
		// The float amount and roleId go straight to the SDK with a fixed description; the outcome
		// comes back through mCallback's key_pay branch.
		AnzhiUserCenter.getInstance().pay(_gameActivity, 0, amount, "金币充值", roleId);
	}

	@Override
	public void destroy() {
		removeView();
	}

	@Override
	public void quit() {
		((NotifyQuit) _gameActivity).notifyQuit();
	}

	private View floatingView;
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private AnzhiUserCenter mAnzhiCenter;

	private void createFloatingView() {
		System.out.println("xxxxxxxxxxxxxxxxxxxxx------------------------------");
		//注意：context请使用activity的context,否则会出现
		// Caused by: android.view.WindowManager$BadTokenException: Unable to add window -- token null is not valid; is your activity running?
		// 悬浮窗布局
		floatingView = LayoutInflater.from(_gameActivity).inflate(R.layout.float_view, null);
		windowManager = (WindowManager) _gameActivity.getSystemService(Context.WINDOW_SERVICE);
		System.out.println("xxxxxxxxxxxxxxxxxxxxx---3333333333333333333333333333333");
		layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		floatingView.setOnTouchListener(new View.OnTouchListener() {
			// 记录首次按下位置: the touch point inside the view, then the raw screen point
			float[] downPoint = { 0f, 0f, 0f, 0f };

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
				int eventaction = event.getAction();
				switch (eventaction) {
				case MotionEvent.ACTION_DOWN: // 按下事件，记录按下时手指在悬浮窗的XY坐标值
					downPoint[0] = event.getX();
					downPoint[1] = event.getY();
					downPoint[2] = event.getRawX();
					downPoint[3] = event.getRawY();
					break;
				case MotionEvent.ACTION_MOVE: // 移动事件
					// Places the window's top-left corner at the finger's raw position minus the
					// touch offset inside the view, so the view follows the finger. For example, a
					// touch down at (10, 20) in the view and a move to raw (300, 500) gives (290,
					// 480) before moveView subtracts the status bar offset.
					int iMovex = (int) (event.getRawX() - downPoint[0]);
					int iMovey = (int) (event.getRawY() - downPoint[1]);
					moveView(iMovex, iMovey);
					// A move counts once the finger is more than 30 px from where it went down on
					// either axis. Otherwise ACTION_UP is treated as a tap.
					if (Math.abs(event.getRawX() - downPoint[2]) > 30 || Math.abs(event.getRawY() - downPoint[3]) > 30) {
						isMove = true;
					}
					break;
				case MotionEvent.ACTION_UP:// 抬起手指时让按钮贴边至屏边
					// After a drag the view snaps to the nearer horizontal edge, while y keeps the
					// drag offset. With a display 1080 px wide, a release at raw x 600 is past
					// 540, so x becomes 1080.
					if (isMove) {
						float endmovex = event.getRawX();
						int width = _gameActivity.getWindowManager().getDefaultDisplay().getWidth();
						if (endmovex > width / 2.0) {
							endmovex = width;
						} else {
							endmovex = 0;
						}
						moveView((int) endmovex, (int) (event.getRawY() - downPoint[1]));
						// Cleared so the next gesture counts as a tap until it passes the 30 px
						// threshold.
						isMove = false;
					} else {
						// 点击查看用户信息
						if (bLoggedIn) {
							mAnzhiCenter.viewUserInfo(_gameActivity);
						} else {
							Toast.makeText(_gameActivity, "请登录后再试", Toast.LENGTH_SHORT).show();
						}
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					break;
				default:
					break;
				}
				// Consumes every event so the rest of the gesture keeps reaching this listener.
				return true;
			}
		});
		windowManager.addView(floatingView, layoutParams);
	}

	/**
	 * Zero means not yet measured; moveView fills it in from the visible display frame.
	 */
	private int statusBarHeight;
	private boolean isMove = false;

	/**
	 * Converts a raw screen position to window coordinates by subtracting the top of the visible
	 * display frame from y. It measures that top once and caches it; if the top is 0, the
	 * measurement repeats on each call.
	 */
	public void moveView(int x, int y) {
		if (statusBarHeight == 0) {
			View rootView = floatingView.getRootView();
			Rect r = new Rect();
			rootView.getWindowVisibleDisplayFrame(r);
			statusBarHeight = r.top;
		}
		layoutParams.x = x;
		layoutParams.y = y - statusBarHeight;
		windowManager.updateViewLayout(floatingView, layoutParams);
	}

	/**
	 * Detaches the floating view that the constructor added; destroy() calls it.
	 */
	public void removeView() {
		windowManager.removeView(floatingView);
	}

	public void reload() {
	}

}
