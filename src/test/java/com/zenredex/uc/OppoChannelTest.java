package com.zenredex.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.GameCenterSettings;
import com.selrarel.platform.api.CBGamePlatformApi;

import org.junit.Test;

/** oppo, lol.oppo (OPPOSDK). */
public class OppoChannelTest extends GameHost {

	private static final GameCenterSDK sdk = GameCenterSDK.getInstance();

	@Test
	public void initTakesDebugModeAndForceUpgradeCancelQuits() {
		channel("lol.oppo", "DebugMode", "yes");
		CBGamePlatformApi.initSDK();
		idle();
		assertFalse(GameCenterSettings.isDebugModel);
		melrevan game = channel("oppo", "DebugMode", "true");
		CBGamePlatformApi.initSDK();
		idle();
		assertTrue(GameCenterSettings.isDebugModel);
		assertFalse(GameCenterSettings.isOritationPort);
		assertEquals("10", GameCenterSettings.rate);
		assertEquals("init(0, 初始化成功。)", lastNative());
		GameCenterSDK.getSettings().onForceUpgradeCancel();
		assertTrue(game.isFinishing());
		channel("oppo", "Orientation", "Portrait");
		CBGamePlatformApi.initSDK();
		idle();
		assertTrue(GameCenterSettings.isOritationPort);
	}

	@Test
	public void loginReadsTheUserAndShowsTheSpriteElseFails() {
		channel("oppo");
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.login(false);
		idle();
		String user = CBGamePlatformApi.getDefinedInfo("UserId");
		assertTrue(user.startsWith("oppo"));
		assertEquals("login(0, " + user + ", , 登陆成功。)", lastNative());
		assertTrue(sdk.isSpriteShown());
		assertTrue(CBGamePlatformApi.getSessionId().startsWith("token"));
		standin.StandIn.setSignInFails(true);
		CBGamePlatformApi.login(false);
		idle();
		assertEquals("login(1, , , 登陆失败。)", lastNative());
	}

	@Test
	public void spriteIsToggledOnlyOnChange() {
		melrevan game = channel("oppo");
		CBGamePlatformApi.createFloatButton();
		assertTrue(sdk.isSpriteShown());
		sdk.doDismissSprite(game);
		CBGamePlatformApi.createFloatButton();
		CBGamePlatformApi.showFloatButton(true);
		assertFalse(sdk.isSpriteShown());
		CBGamePlatformApi.showFloatButton(false);
		CBGamePlatformApi.showFloatButton(true);
		assertTrue(sdk.isSpriteShown());
		CBGamePlatformApi.showFloatButton(false);
		assertFalse(sdk.isSpriteShown());
	}

	@Test
	public void payAnswersPaidOrNot() throws Exception {
		channel("oppo", "CallbackUrl", "http://game.example/oppo");
		CBGamePlatformApi.doPay(6.5f, "r1", "n", "1");
		idle();
		standin.StandIn.setPaid(true);
		CBGamePlatformApi.doPay(6.5f, "r1", "n", "1");
		idle();
		assertEquals("[pay(1, 充值失败。), pay(0, 充值成功。)]", nativeCalls().toString());
		Object order = field(sdk, "payInfo");
		assertEquals(650 + " " + 65, field(order, "amount") + " " + field(order, "goodsCount"));
	}
}
