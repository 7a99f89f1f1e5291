package com.zenredex.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSDK;

import com.selrarel.platform.api.CBGamePlatformApi;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class UCChannelTest extends GameHost {

	private static String heard(String listener) {
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(listener);
		return items.isEmpty() ? null : items.get(items.size() - 1).msg;
	}

	private static Object uc(String name) throws Exception {
		return field(UCGameSDK.defaultSDK(), name);
	}

	@Test
	public void eachNameInitsWithItsIds() {
		channel("UC");
		CBGamePlatformApi.initSDK();
		assertEquals("callback code=0 data=cpId=30985,gameId=534334,serverId=2424", heard("InitResultListener"));
		channel("lol.uc");
		CBGamePlatformApi.initSDK();
		assertEquals("callback code=0 data=cpId=33185,gameId=540721,serverId=3168", heard("InitResultListener"));
	}

	@Test
	public void loginSidAndLogoutReachTheListeners() {
		channel("UC");
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.login(false);
		String sid = CBGamePlatformApi.getSessionId();
		assertTrue(sid.startsWith("sid"));
		assertEquals("callback code=0 data=" + sid, heard("LoginResultListener"));
		CBGamePlatformApi.logout();
		assertEquals("callback code=0 data=" + sid, heard("LogoutListener"));
		assertEquals("", CBGamePlatformApi.getSessionId());
		standin.StandIn.setSignInFails(true);
		CBGamePlatformApi.login(false);
		assertEquals("callback code=-1 data=login failed", heard("LoginResultListener"));
	}

	@Test
	public void payCarriesAmountServerAndRole() {
		channel("lol.uc");
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.doPay(6.5f, "r3", "Ann", "12");
		String want = ",amount=6.5,serverId=3168,roleId=r3,roleName=Ann,grade=12,customInfo=r3";
		assertTrue(heard("PayListener").matches("callback code=-1 data=orderId=order\\S+" + want));
		standin.StandIn.setPaid(true);
		CBGamePlatformApi.doPay(6.5f, "r3", "Ann", "12");
		assertTrue(heard("PayListener").matches("callback code=0 data=orderId=order\\S+" + want));
	}

	@Test
	public void floatButtonShowsAt100AndHidesAndIsDestroyed() throws Exception {
		channel("UC");
		CBGamePlatformApi.createFloatButton();
		assertTrue(UCGameSDK.defaultSDK().isFloatButtonShown());
		assertEquals("100,100", uc("floatX") + "," + uc("floatY"));
		CBGamePlatformApi.showFloatButton(false);
		assertFalse(UCGameSDK.defaultSDK().isFloatButtonShown());
		CBGamePlatformApi.showFloatButton(true);
		assertTrue(UCGameSDK.defaultSDK().isFloatButtonShown());
		CBGamePlatformApi.destroyFloatButton();
		assertFalse(UCGameSDK.defaultSDK().isFloatButtonShown());
	}

	@Test
	public void notifyZoneParsesTheJsonAndSubmitsIt() throws Exception {
		channel("UC");
		CBGamePlatformApi.notifyZone("{\"zoneName\":\"S1\",\"roleId\":\"r8\",\"roleName\":\"Ann\",\"lv\":3}", "x", "y");
		assertEquals("S1 r8 Ann loginGameRole", uc("zoneName") + " " + uc("roleId") + " " + uc("roleName") + " " + uc("extendDataType"));
		assertEquals(3, ((JSONObject) uc("extendData")).getInt("lv"));
	}

	@Test
	public void destroyExitsTheSdk() {
		melrevan game = channel("UC");
		CBGamePlatformApi.createFloatButton();
		CBGamePlatformApi.login(false);
		CBGamePlatformApi.destroy();
		assertEquals("", CBGamePlatformApi.getSessionId());
		assertFalse(UCGameSDK.defaultSDK().isFloatButtonShown());
		assertFalse(game.isFinishing());
	}

	@Test
	public void quitEndsTheGame() {
		melrevan game = channel("lol.uc");
		CBGamePlatformApi.quit();
		assertTrue(game.isFinishing());
	}
}
