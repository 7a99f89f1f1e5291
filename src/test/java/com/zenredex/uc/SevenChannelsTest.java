package com.zenredex.uc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.selrarel.platform.api.CBGamePlatformApi;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** gfan, greenbank, lewan, mogoo, snail, wdj and 365you. */
public class SevenChannelsTest extends GameHost {

	/** Starts melrevan for the channel with the meta-data its constructor reads. */
	private static melrevan open(String ch) {
		if (ch.equals("wdj"))
			return channel(ch, "appkey", "100003", "secretKey", "wdjSecret");
		return channel(ch, "appId", "1207", "appSec", "secret");
	}

	/** init, sign-in (UserId, session) and sign-out, as the native game sees them. */
	private static void signsIn(String ch, String init, String ok, String session, String out) {
		open(ch);
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.login(false);
		String uid = CBGamePlatformApi.getDefinedInfo("UserId");
		assertTrue(uid.matches("\\d+"));
		assertTrue(CBGamePlatformApi.getSessionId().matches(session + "\\d+-\\w{8}"));
		CBGamePlatformApi.logout();
		assertEquals(asList("init(0, " + init + ")", "login(0, " + uid + ", , " + ok + ")", "logout(0, " + out + ")"),
				nativeCalls());
	}

	/** An order for 6.5 by role r7: unpaid, then paid by the test's switch. */
	private static List<String> pays(String ch) {
		open(ch);
		CBGamePlatformApi.doPay(6.5f, "r7", "hero", "3");
		StandIn.setPaid(true);
		CBGamePlatformApi.doPay(6.5f, "r7", "hero", "3");
		idle();
		return nativeCalls();
	}

	private static void quits(String ch) {
		melrevan game = open(ch);
		CBGamePlatformApi.quit();
		assertTrue(game.isFinishing());
	}

	@Test
	public void gfanSignsIn() {
		signsIn("gfan", "连接成功", "登录成功", "token", "");
	}

	@Test
	public void gfanPays() {
		assertEquals(asList("pay(1, 充值失败)", "pay(0, 充值成功)"), pays("gfan"));
	}

	@Test
	public void gfanQuits() {
		quits("gfan");
	}

	@Test
	public void greenbankSignsIn() {
		signsIn("greenbank", "初始化成功。", "登陆成功。", "session", "当前账号退出登陆。");
	}

	@Test
	public void greenbankPaysWithItsOwnOrderSerial() {
		List<String> calls = pays("greenbank");
		String uuid = "[0-9a-f-]{36}\\)";
		assertTrue(calls.get(0).matches("pay\\(1, " + uuid));
		assertTrue(calls.get(1).matches("pay\\(0, " + uuid));
		assertNotEquals(calls.get(0).substring(7), calls.get(1).substring(7));
	}

	@Test
	public void greenbankQuits() {
		quits("greenbank");
	}

	@Test
	public void lewanSignsIn() {
		signsIn("lewan", "连接成功", "登陆成功。", "token", "");
	}

	@Test
	public void lewanPaysAnOrderOfAmountAndRole() {
		assertEquals(asList("pay(1, 支付失败)", "pay(0, 支付成功)"), pays("lewan"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		String submitted = ShadowLog.getLogsForTag("LeWanSDK").get(1).msg;
		assertTrue(submitted, submitted.matches("onSubmint \\{extra=r7, money=6\\.5, orderId=[0-9a-f-]{36}\\}"));
	}

	@Test
	public void lewanQuits() {
		quits("lewan");
	}

	@Test
	public void mogooSignsIn() {
		signsIn("mogoo", "连接成功", "登陆成功。", "token", "注销成功");
		assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mogooPaysWithItsOwnOrderId() {
		List<String> calls = pays("mogoo");
		String refused = ShadowToast.getTextOfLatestToast();
		assertTrue(refused.matches("支付失败：[0-9a-f-]{36}"));
		assertEquals("pay(1, " + refused + ")", calls.get(0));
		assertTrue(calls.get(1).matches("pay\\(0, [0-9a-f-]{36}\\)"));
		assertNotEquals(refused.substring(5), calls.get(1).substring(7, 43));
	}

	@Test
	public void mogooQuits() {
		quits("mogoo");
	}

	@Test
	public void snailSignsIn() {
		signsIn("snail", "初始化成功。", "登陆成功。", "session", "当前账号退出登陆。");
	}

	@Test
	public void snailPays() {
		assertEquals(asList("pay(1, 购买失败，错误代码：-3)", "pay(0, 购买成功。)"), pays("snail"));
	}

	@Test
	public void snailQuits() {
		quits("snail");
	}

	@Test
	public void wdjSignsIn() {
		signsIn("wdj", "连接成功", "登陆成功。", "token", "");
	}

	@Test
	public void wdjPays() {
		assertEquals(asList("pay(1, 充值失败。)", "pay(0, 充值成功。)"), pays("wdj"));
	}

	@Test
	public void wdjQuits() {
		quits("wdj");
	}

	@Test
	public void you365SignsIn() {
		signsIn("365you", "连接成功", "登陆成功。", "session", "");
	}

	@Test
	public void you365Pays() {
		assertEquals(asList("pay(1, 充值失败。)", "pay(0, 充值成功。)"), pays("365you"));
	}

	@Test
	public void you365Quits() {
		quits("365you");
	}

	/** A refused sign-in: each channel's failure answer (and toast), and no user is kept. */
	@Test
	public void refusedSignInAnswersEachChannelsFailure() {
		StandIn.setSignInFails(true);
		String[][] cases = { { "gfan", "登录失败" }, { "greenbank", "登录失败，错误代码：1" }, { "lewan", "登录失败", "登录失败" },
				{ "mogoo", "登录失败", "登录失败" }, { "snail", "登录失败，错误代码：-2" }, { "wdj", "登陆失败。" },
				{ "365you", "登录失败" } };
		for (String[] c : cases) {
			open(c[0]);
			CBGamePlatformApi.login(false);
			idle();
			assertEquals(c[0], "login(1, , , " + c[1] + ")", lastNative());
			if (c.length > 2)
				assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
		}
		assertEquals(7, nativeCalls().size());
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Unknown", CBGamePlatformApi.getDefinedInfo("UserId"));
		assertEquals("Unknown", CBGamePlatformApi.getSessionId());
	}
}
