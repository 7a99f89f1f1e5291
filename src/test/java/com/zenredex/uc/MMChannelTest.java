package com.zenredex.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrarel.platform.api.CBGamePlatformApi;


import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** MM (MMSDK with IAPListener/IAPHandler), ayx (AYXSDK), and quit on those channels. */
public class MMChannelTest extends GameHost {

	private static Object appId() throws Exception {
		return field(Purchase.getInstance(), "appId");
	}

	@Test
	public void mmGameIdLosesItsLeadingXAndInitIsShown() throws Exception {
		channel("MM", "GameId", "X300008", "GameKey", "K1");
		idle();
		assertEquals("300008", appId());
		assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
		CBGamePlatformApi.initSDK();
		idle();
		assertEquals("init(0, 连接成功)", lastNative());
		channel("MM", "GameId", "300009", "GameKey", "K1");
		assertEquals("300009", appId());
	}

	@Test
	public void mmPayTakesStoredPaycodeAndCountElseRoleNameAndOne() {
		melrevan game = channel("MM", "GameId", "300008", "GameKey", "K1");
		CBGamePlatformApi.doPay(6, "r1", "英雄", "3");
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
				.matches("订购失败，代码：1，计费点：英雄，订单号：r1\\*1-\\d+-\\w{8}"));
		game.getSharedPreferences("data", 0).edit().putString("Paycode", "30000800000101").putInt("ProductNUM", 3).commit();
		standin.StandIn.setPaid(true);
		CBGamePlatformApi.doPay(6, "r1", "英雄", "3");
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast()
				.matches("订购成功，计费点：30000800000101，订单号：r1\\*3-\\d+-\\w{8}"));
		assertTrue(nativeCalls().isEmpty());
	}

	@Test
	public void ayxPayAnswersSentCancelledOrFailed() {
		channel("ayx");
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.doPay(6.9f, "r1", "n", "1");
		idle();
		standin.StandIn.setPaid(true);
		CBGamePlatformApi.doPay(6.9f, "r1", "n", "1");
		CBGamePlatformApi.doPay(0.5f, "r1", "n", "1");
		idle();
		assertEquals("[init(0, 初始化成功。), pay(1, 计费请求已取消。), pay(0, 计费请求发送成功。), pay(1, 计费请求发送失败。)]",
				nativeCalls().toString());
	}

	@Test
	public void quitEndsTheGameThroughNotifyQuitExceptOnMM() {
		for (String name : new String[] { "oppo", "anzhi", "ayx", "ujet", "bp" }) {
			melrevan game = channel(name, "CPID", "1");
			CBGamePlatformApi.quit();
			assertTrue(name, game.isFinishing());
		}
		melrevan game = channel("MM");
		CBGamePlatformApi.quit();
		assertFalse(game.isFinishing());
	}
}
