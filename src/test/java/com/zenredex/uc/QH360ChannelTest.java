package com.zenredex.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.matrix.Matrix;
import com.selrarel.platform.api.CBGamePlatformApi;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class QH360ChannelTest extends GameHost {

	private static void answer(String json) throws Exception {
		((IDispatcherCallback) field(Matrix.class, "callback")).onFinished(json);
	}

	@Test
	public void initAndLoginStoreTheCodeAsSession() throws Exception {
		channel("360", "Orientation", "Landscape");
		assertEquals("true", CBGamePlatformApi.getDefinedInfo("HandleQuit"));
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.login(false);
		assertTrue(((Intent) field(Matrix.class, "intent")).getBooleanExtra("screen_orientation", false));
		assertEquals(Arrays.asList("init(0, 初始化成功。)", "login(0, , , 登陆成功。)"), nativeCalls());
		assertTrue(CBGamePlatformApi.getSessionId().startsWith("code"));
	}

	@Test
	public void loginErrnoAndBadJsonFail() throws Exception {
		channel("360");
		standin.StandIn.setSignInFails(true);
		CBGamePlatformApi.login(false);
		answer("not json");
		answer("");
		assertEquals(Arrays.asList("login(1, , , 登陆失败。)", "login(1, , , 登陆失败。)"), nativeCalls());
		assertEquals("Unknown", CBGamePlatformApi.getSessionId());
	}

	@Test
	public void payBundleIsComputedFromAmountAndRole() throws Exception {
		channel("360", "NotifyUri", "http://pay.example/notify");
		CBGamePlatformApi.login(false);
		CBGamePlatformApi.doPay(6.5f, "r9", "Ann", "3");
		Intent pay = (Intent) field(Matrix.class, "intent");
		String[] keys = { "access_token", "qihoo_user_id", "amount", "rate", "product_name", "product_id", "notify_uri",
				"app_name", "app_user_name", "app_user_id", "app_ext_1" };
		String[] want = { CBGamePlatformApi.getSessionId(), "Unknown", "650", "10", "65金币", "JB000065",
				"http://pay.example/notify", "UC", "Ann", "r9", "r9" };
		for (int i = 0; i < keys.length; i++)
			assertEquals(keys[i], want[i], pay.getStringExtra(keys[i]));
		assertEquals(2, pay.getIntExtra("function_code", 0));
		String ids = "";
		for (float a : new float[] { 0.5f, 1, 10, 100, 1000, 1500.5f }) {
			CBGamePlatformApi.doPay(a, "r9", "Ann", "3");
			ids += ((Intent) field(Matrix.class, "intent")).getStringExtra("product_id") + " ";
		}
		assertEquals("JB000005 JB000010 JB000100 JB001000 JB010000 JB015005 ", ids);
	}

	@Test
	public void payErrorCodesMapToPayResults() throws Exception {
		channel("360");
		CBGamePlatformApi.doPay(1, "r", "n", "1");
		standin.StandIn.setPaid(true);
		CBGamePlatformApi.doPay(1, "r", "n", "1");
		for (String code : new String[] { "-1", "-2", "7" })
			answer("{\"error_code\":\"" + code + "\"}");
		answer("{}");
		assertEquals(Arrays.asList("pay(1, 支付失败。)", "pay(0, 支付成功。)", "pay(3, 支付取消。)", "pay(1, 正在进行支付。)",
				"pay(1, 支付失败。)", "pay(1, 支付失败。)"), nativeCalls());
	}

	@Test
	public void floatButtonShowsAndDestroyEndsIt() {
		channel("360");
		CBGamePlatformApi.createFloatButton();
		assertTrue(Matrix.isFloatShown());
		CBGamePlatformApi.destroy();
		assertFalse(Matrix.isFloatShown());
	}

	@Test
	public void quitWhich2EndsNowWhich1AfterTheChooser() throws Exception {
		melrevan game = channel("360");
		CBGamePlatformApi.quit();
		assertTrue(game.isFinishing());
		Field finished = Activity.class.getDeclaredField("mFinished");
		finished.setAccessible(true);
		finished.set(game, false);
		answer("{\"which\":0}");
		assertFalse(game.isFinishing());
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName("android", "Chooser");
		shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
		answer("{\"which\":1}");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(game.isFinishing());
		top.topActivity = new ComponentName(game, melrevan.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(game.isFinishing());
	}
}
