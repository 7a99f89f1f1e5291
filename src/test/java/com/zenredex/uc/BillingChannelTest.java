package com.zenredex.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.selrarel.platform.api.CBGamePlatformApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.server.PayIdServer;

public class BillingChannelTest extends GameHost {

	private static List<String> billingLog() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingSDK"))
			if (item.msg.startsWith("doPay "))
				lines.add(item.msg);
		return lines;
	}

	/** Pays as the game does, checks the loading dialog, waits for the request thread; returns what doBilling logged. */
	private static List<String> pay(float amount, String roleId) throws Exception {
		int toasts = ShadowToast.shownToastCount();
		int lines = billingLog().size();
		CBGamePlatformApi.doPay(amount, roleId, "hero", "3");
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertEquals("正在请求，请稍后...", ((TextView) wait.findViewById(selrarel.melrevan.billing.R.id.tipTextView)).getText().toString());
		for (int i = 0; i < 400 && ShadowToast.shownToastCount() == toasts && billingLog().size() == lines; i++) {
			Thread.sleep(25);
			idle();
		}
		assertFalse(wait.isShowing());
		return billingLog().subList(lines, billingLog().size());
	}

	@Test
	public void initAnswersThroughTheLoginListenerThenLoginSignsIn() {
		channel("billing");
		CBGamePlatformApi.initSDK();
		assertEquals("init(0, 初始化成功。)", lastNative());
		CBGamePlatformApi.login(false);
		assertTrue(info("UserId").startsWith("uid"));
		assertEquals("login(0, " + info("UserId") + ", , 登陆成功。)", lastNative());
		assertTrue(CBGamePlatformApi.getSessionId().matches("\\d{16}"));
		assertEquals("true", info("isMusicEnabled"));
	}

	@Test
	public void refusedSignInToastsAtInitAndAnswersLoginFailed() {
		standin.StandIn.setSignInFails(true);
		channel("billing");
		CBGamePlatformApi.initSDK();
		assertEquals("初始化SDK失败，code:22", ShadowToast.getTextOfLatestToast());
		assertTrue(nativeCalls().isEmpty());
		CBGamePlatformApi.login(false);
		assertEquals(Arrays.asList("login(1, , , 登陆失败。)"), nativeCalls());
	}

	@Test
	public void payAsksThePayIdServerAndBillsTheIndexOfTheAmount() throws Exception {
		PayIdServer server = new PayIdServer();
		server.start(80);
		try {
			channel("billing");
			CBGamePlatformApi.initSDK();
			assertEquals(Arrays.asList("doPay cpParam:cpr1A|lenght:5", "doPay onResult:2|index:002"), pay(10f, "r_1-A"));
			assertEquals("请求支付失败，code:2", ShadowToast.getTextOfLatestToast());
			assertEquals("doPay onResult:2|index:010", pay(2f, "r7").get(1));
			assertEquals("doPay onResult:2|index:007", pay(0.01f, "r7").get(1));
			assertEquals("doPay onResult:2|index:001", pay(7f, "r7").get(1));
			standin.StandIn.setPaid(true);
			int toasts = ShadowToast.shownToastCount();
			assertEquals("doPay onResult:1|index:006", pay(100f, "r7").get(1));
			assertEquals(toasts, ShadowToast.shownToastCount());
			server.failNext();
			assertTrue(pay(10f, "r7").isEmpty());
			assertEquals("服务器繁忙，请稍后再试。", ShadowToast.getTextOfLatestToast());
			assertEquals(Arrays.asList("init(0, 初始化成功。)"), nativeCalls());
		} finally {
			server.stop();
		}
	}

	@Test
	public void quitConfirmedInTheExitDialogEndsTheGame() {
		melrevan game = channel("billing");
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.quit();
		assertTrue(game.isFinishing());
	}
}
