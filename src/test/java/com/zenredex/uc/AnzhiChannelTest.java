package com.zenredex.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.selrarel.platform.api.CBGamePlatformApi;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** anzhi (ANZHISDK). */
public class AnzhiChannelTest extends GameHost {

	private View view;

	private void drag(float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		if (x != 10)
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** A tap at screen (330, 100), 10 px into the view, with the finger shifting 2 px before it lifts. */
	private void jitterTap() {
		int[][] steps = { { MotionEvent.ACTION_DOWN, 330 }, { MotionEvent.ACTION_MOVE, 332 }, { MotionEvent.ACTION_UP, 332 } };
		for (int[] step : steps) {
			MotionEvent e = MotionEvent.obtain(0, 0, step[0], step[1], 100, 0);
			e.offsetLocation(-320, -90);
			view.dispatchTouchEvent(e);
		}
		idle();
	}

	private String xy() {
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
		return lp.x + "," + lp.y;
	}

	@Test
	public void floatingViewDragsSnapsToTheNearerEdgeAndTapShowsTheUser() {
		melrevan game = channel("anzhi");
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(game.getSystemService(Context.WINDOW_SERVICE))).getViews())
			if (v instanceof Button)
				view = v;
		drag(10, 10);
		assertEquals("请登录后再试", ShadowToast.getTextOfLatestToast());
		drag(40, 40);
		assertEquals("30,30", xy());
		assertEquals(2, ShadowToast.shownToastCount());
		drag(41, 100);
		assertEquals("0,90", xy());
		drag(200, 100);
		assertEquals("320,90", xy());
		assertEquals(2, ShadowToast.shownToastCount());
		jitterTap();
		assertEquals(3, ShadowToast.shownToastCount());
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.login(false);
		idle();
		drag(10, 10);
		assertEquals("安智账号：" + lastNative().split(", ")[1], ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginGivesUidAndSidElseToastsTheReason() {
		channel("anzhi", "GameId", "g1", "GameKey", "k1");
		CBGamePlatformApi.initSDK();
		idle();
		assertEquals("unknow", CBGamePlatformApi.getSessionId());
		CBGamePlatformApi.login(false);
		String login = lastNative();
		assertTrue(CBGamePlatformApi.getSessionId().startsWith("sid"));
		standin.StandIn.setSignInFails(true);
		CBGamePlatformApi.login(false);
		idle();
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals("", CBGamePlatformApi.getSessionId());
		assertEquals("init(0, 连接成功)", nativeCalls().get(0));
		assertEquals(login, lastNative());
		assertTrue(login.matches("login\\(0, (\\d+), \\1, 登录\\)"));
	}

	@Test
	public void payAnswersAreToasted() {
		channel("anzhi");
		CBGamePlatformApi.initSDK();
		idle();
		CBGamePlatformApi.doPay(6, "r1", "n", "1");
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		standin.StandIn.setPaid(true);
		CBGamePlatformApi.doPay(6, "r1", "n", "1");
		assertTrue(ShadowToast.getTextOfLatestToast().matches("订单号: anzhi\\d+-\\w{8}\n金额: 6.0\n时间: \\d+"));
	}

	@Test
	public void logoutRestartsThenQuits() {
		melrevan game = channel("anzhi");
		CBGamePlatformApi.initSDK();
		idle();
		CBGamePlatformApi.logout();
		assertEquals(melrevan.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}
}
