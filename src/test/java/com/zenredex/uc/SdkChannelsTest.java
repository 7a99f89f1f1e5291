package com.zenredex.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.selrarel.platform.api.CBGamePlatformApi;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** Channels 8849 (and aliases), duo, pop, yywan and 5gwan. */
public class SdkChannelsTest extends GameHost {

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static melrevan init(String name) {
		melrevan game = channel(name);
		CBGamePlatformApi.initSDK();
		assertEquals("init(0, 连接成功)", lastNative());
		return game;
	}

	/** Pays unpaid, then paid; returns the native calls after init. */
	private static String payTwice(float amount) {
		CBGamePlatformApi.doPay(amount, "r9", "hero", "3");
		idle();
		StandIn.setPaid(true);
		CBGamePlatformApi.doPay(amount, "r9", "hero", "3");
		idle();
		return nativeCalls().subList(1, nativeCalls().size()).toString();
	}

	@Test
	public void eefnSignsInPaysAndLogsOutAtDestroy() {
		init("8849lalfd");
		CBGamePlatformApi.login(false);
		assertEquals("login(0, " + info("UserId") + ", , 登陆成功。)", lastNative());
		assertTrue(CBGamePlatformApi.getSessionId().startsWith("token"));
		assertEquals("登陆成功", toast());
		assertTrue(payTwice(6.5f).endsWith(", pay(1, 支付失败), pay(0, 支付成功)]"));
		CBGamePlatformApi.destroy();
		assertEquals("退出登录完成，请处理游戏逻辑", toast());
	}

	@Test
	public void eefnFailedSignInAnswersLoginFailed() {
		StandIn.setSignInFails(true);
		init("8849");
		CBGamePlatformApi.login(false);
		assertEquals("登录失败", toast());
		assertEquals("login(1, , , 登录失败)", lastNative());
	}

	@Test
	public void duoSignsInAndQuitsWhenSignInFails() {
		melrevan game = init("duo");
		CBGamePlatformApi.login(false);
		assertEquals("login(0, " + info("UserId") + ", , 登陆成功。)", lastNative());
		assertTrue(CBGamePlatformApi.getSessionId().matches("sign\\d+-\\w{8},\\d+"));
		assertFalse(game.isFinishing());
		StandIn.setSignInFails(true);
		CBGamePlatformApi.login(false);
		assertEquals(2, nativeCalls().size());
		assertTrue(game.isFinishing());
	}

	@Test
	public void duoPaysWithAPromptOfTenCoinsPerYuan() {
		init("duo");
		CBGamePlatformApi.login(false);
		assertTrue(payTwice(6.5f).endsWith(", pay(1, 支付失败。), pay(0, 支付成功。)]"));
		boolean prompt = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("1"))
			prompt |= item.msg.endsWith("Meg=支付未完成：购买60金币");
		assertTrue(prompt);
	}

	@Test
	public void popSignsInSignsOutAndFails() {
		init("pop");
		assertEquals("初始化成功", toast());
		CBGamePlatformApi.login(false);
		assertEquals("login(0, " + info("UserId") + ", " + info("password") + ", 登陆成功。)", lastNative());
		assertTrue(info("password").startsWith("key"));
		assertTrue(CBGamePlatformApi.getSessionId().matches("\\d+"));
		assertEquals("10000", info("proxyServerInfo"));
		cn.gc.popgame.PopGameSDK.logout();
		assertEquals("注销成功", toast());
		StandIn.setSignInFails(true);
		CBGamePlatformApi.login(false);
		assertEquals("登录失败", toast());
		assertEquals("login(1, , , 登录失败)", lastNative());
	}

	@Test
	public void popPayToastsCancelOrSuccess() throws Exception {
		init("pop");
		CBGamePlatformApi.doPay(6.5f, "r9", "hero", "3");
		assertEquals("取消支付", toast());
		StandIn.setPaid(true);
		CBGamePlatformApi.doPay(6.5f, "r9", "hero", "3");
		assertEquals("支付成功!!", toast());
		assertEquals("[pay(3, 取消支付), pay(0, 支付成功!!)]", nativeCalls().subList(1, 3).toString());
		assertEquals(650, ((cn.gc.popgame.beans.OrderInfo) field(cn.gc.popgame.PopGameSDK.class, "order")).money);
	}

	@Test
	public void yywanSignsInLogsOutAndFails() {
		init("yywan");
		CBGamePlatformApi.login(false);
		assertEquals("login(0, " + info("UserId") + ", , 登陆成功。)", lastNative());
		assertEquals("yy" + info("UserId"), info("UserName"));
		assertTrue(CBGamePlatformApi.getSessionId().startsWith("token"));
		com.yayawan.sdk.main.YayaWan.logout();
		assertEquals("logout(0, )", lastNative());
		StandIn.setSignInFails(true);
		CBGamePlatformApi.login(false);
		assertEquals("login(1, , , 登陆失败。)", lastNative());
	}

	@Test
	public void yywanPays() {
		init("yywan");
		CBGamePlatformApi.login(false);
		assertTrue(payTwice(6.5f).endsWith(", pay(1, 充值失败。), pay(0, 充值成功。)]"));
	}

	@Test
	public void fiveGwanSignsInSwitchesAccountAndFails() {
		init("5gwan");
		CBGamePlatformApi.login(false);
		assertEquals("fg" + info("UserId"), info("UserName"));
		assertEquals("login(0, " + info("UserName") + ", , 登陆成功。)", lastNative());
		String session = CBGamePlatformApi.getSessionId();
		assertTrue(session.startsWith("token"));
		com.fgwansdk.FGwan.switchAccount();
		assertEquals(Arrays.asList("logout(0, 切换账号)", "login(0, " + info("UserName") + ", , 登陆成功。)"),
				nativeCalls().subList(2, 4));
		assertNotEquals(session, CBGamePlatformApi.getSessionId());
		StandIn.setSignInFails(true);
		CBGamePlatformApi.login(false);
		assertEquals("登录失败", toast());
		assertEquals(4, nativeCalls().size());
	}

	@Test
	public void fiveGwanPayToastsTheFailureOnly() {
		init("5gwan");
		CBGamePlatformApi.doPay(6.5f, "r9", "hero", "3");
		assertEquals("支付未完成：金币 6元", toast());
		int toasts = ShadowToast.shownToastCount();
		StandIn.setPaid(true);
		CBGamePlatformApi.doPay(6.5f, "r9", "hero", "3");
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals(1, nativeCalls().size());
	}

	@Test
	public void quitEndsTheGame() {
		for (String name : new String[] { "duo", "pop", "yywan", "5gwan" }) {
			melrevan game = init(name);
			CBGamePlatformApi.quit();
			assertTrue(name, game.isFinishing());
		}
	}
}
