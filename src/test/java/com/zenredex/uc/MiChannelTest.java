package com.zenredex.uc;

import static com.zenredex.uc.NdChannelTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.sp.MiSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MiChannelTest extends GameHost {

	private static void touch(View v, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void initAndLoginGiveTheAccount() throws Exception {
		channel("xiaomi", "GameId", "2882", "GameKey", "mk");
		CBGamePlatformApi.initSDK();
		MiAppInfo app = (MiAppInfo) field(MiCommplatform.getInstance(), "appInfo");
		assertEquals(2882 + "mk", app.appId + app.appKey);
		CBGamePlatformApi.login(false);
		idle();
		MiAccountInfo account = (MiAccountInfo) field(MiCommplatform.getInstance(), "account");
		String uid = String.valueOf(account.getUid());
		assertEquals(Arrays.asList("init(0, 连接成功)", "login(0, " + uid + ", " + uid + ", 登录成功)"), nativeCalls());
		assertEquals(account.getSessionId(), CBGamePlatformApi.getSessionId());
		assertEquals("登录成功", toast());
	}

	@Test
	public void loginFailureCodesToast() throws Exception {
		channel("xiaomi", "GameId", "1");
		standin.StandIn.setSignInFails(true);
		CBGamePlatformApi.login(false);
		idle();
		assertEquals("login(1, , , 登录失败30000)", lastNative());
		assertEquals("注销成功", toast());
		String seen = "";
		for (int code : new int[] { -103, -18006, -1 }) {
			((MiSDK) adapter()).finishLoginProcess(code, null);
			idle();
			seen += toast() + " ";
		}
		assertEquals("注销失败 正在执行，不要重复操作 登录失败 ", seen);
		assertEquals(Arrays.asList("login(1, , , 登录失败30000)", "login(1, , , 登录失败40000)", "login(1, , , 登录失败20000)"),
				nativeCalls());
		assertEquals("unknow", CBGamePlatformApi.getSessionId());
	}

	@Test
	public void payOrdersWholeMiBiForTheRole() throws Exception {
		channel("xiaomi", "GameId", "1");
		CBGamePlatformApi.doPay(6.9f, "r5", "Ann", "3");
		MiBuyInfoOnline buy = (MiBuyInfoOnline) field(MiCommplatform.getInstance(), "buyInfo");
		assertEquals(buy.cpOrderId + " r5 6", UUID.fromString(buy.cpOrderId) + " " + buy.cpUserInfo + " " + buy.miBi);
		assertTrue(nativeCalls().isEmpty());
	}

	@Test
	public void floatViewDragsSnapsAndTaps() throws Exception {
		melrevan game = channel("xiaomi", "GameId", "1");
		View view = (View) field(adapter(), "floatingView");
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) field(adapter(), "layoutParams");
		int width = Integer.parseInt(CBGamePlatformApi.getDefinedInfo("DisplaySize").split("x")[0]);
		touch(view, MotionEvent.ACTION_DOWN, 10, 20);
		touch(view, MotionEvent.ACTION_MOVE, 18, 28);
		int bar = (Integer) field(adapter(), "statusBarHeight");
		touch(view, MotionEvent.ACTION_UP, 18, 28);
		assertEquals("请登录后再试", toast());
		assertEquals(1, ShadowToast.shownToastCount());
		touch(view, MotionEvent.ACTION_DOWN, 10, 20);
		touch(view, MotionEvent.ACTION_MOVE, 60, 120);
		assertEquals(Arrays.asList(50, 100 - bar), Arrays.asList(lp.x, lp.y));
		touch(view, MotionEvent.ACTION_UP, width / 2 + 1, 150);
		assertEquals(Arrays.asList(width, 130 - bar), Arrays.asList(lp.x, lp.y));
		touch(view, MotionEvent.ACTION_DOWN, 10, 20);
		touch(view, MotionEvent.ACTION_MOVE, 40, 20);
		touch(view, MotionEvent.ACTION_UP, width / 2, 90);
		assertEquals(Arrays.asList(0, 70 - bar), Arrays.asList(lp.x, lp.y));
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(shadowOf(game).getNextStartedActivity());
		CBGamePlatformApi.login(false);
		touch(view, MotionEvent.ACTION_DOWN, 10, 20);
		touch(view, MotionEvent.ACTION_UP, 10, 20);
		assertEquals("com.xiaomi.sdk.window.SHOW_ACTIVITY", shadowOf(game).getNextStartedActivity().getAction());
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			MotionEvent e = MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 330 : 335, 300, 0);
			e.offsetLocation(-320, -280);
			view.dispatchTouchEvent(e);
		}
		assertEquals("com.xiaomi.sdk.window.SHOW_ACTIVITY", shadowOf(game).getNextStartedActivity().getAction());
	}

	@Test
	public void quitEndsTheGame() {
		melrevan game = channel("xiaomi", "GameId", "1");
		CBGamePlatformApi.quit();
		assertTrue(game.isFinishing());
	}
}
