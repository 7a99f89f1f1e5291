package com.zenredex.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.gc.widget.NdToolBar;
import com.selrarel.platform.api.CBGamePlatformApi;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NdChannelTest extends GameHost {

	private static Object nd(String name) throws Exception {
		return field(NdCommplatform.getInstance(), name);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void ndOrientationAndInitFlags() throws Exception {
		String[][] cases = { { "91", "Portrait", "1" }, { "lol.91", "Landscape", "0" }, { "91", "portrait", "4" } };
		for (String[] c : cases) {
			channel(c[0], "Orientation", c[1], "GameId", "123", "GameKey", "k91");
			assertEquals(c[1], Integer.parseInt(c[2]), nd("screenOrientation"));
		}
		CBGamePlatformApi.initSDK();
		NdAppInfo info = (NdAppInfo) nd("appInfo");
		assertEquals(123 + "k91", info.appId + info.appKey);
		Method done = OnInitCompleteListener.class.getDeclaredMethod("onComplete", int.class);
		done.setAccessible(true);
		done.invoke(nd("initListener"), 1);
		done.invoke(nd("initListener"), 5);
		assertEquals(Arrays.asList("init(0, 初始化成功。)", "init(2, 初始化失败-强制退出。)", "init(1, 初始化失败。)"), nativeCalls());
	}

	@Test
	public void ndAccountAndGuestLoginSessionAndLogout() {
		channel("91", "GameId", "1");
		CBGamePlatformApi.login(false);
		NdCommplatform nd = NdCommplatform.getInstance();
		assertEquals("login(0, " + nd.getLoginUin() + ", , 账号登陆成功。)", lastNative());
		assertEquals(nd.getSessionId(), CBGamePlatformApi.getSessionId());
		CBGamePlatformApi.login(true);
		assertEquals("login(0, , , 游客登陆成功。)", lastNative());
		CBGamePlatformApi.logout();
		assertEquals("logout(0, 当前账号退出登陆。)", lastNative());
		assertEquals("Not Logined", CBGamePlatformApi.getSessionId());
	}

	@Test
	public void ndLoginFailureAndCancelCodes() throws Exception {
		channel("91", "GameId", "1");
		standin.StandIn.setSignInFails(true);
		CBGamePlatformApi.login(false);
		assertEquals("login(1, , , 登录失败，错误代码：-102)", lastNative());
		((NdMiscCallbackListener.OnLoginProcessListener) nd("loginListener")).finishLoginProcess(-12);
		assertEquals("login(3, , , 取消登录。)", lastNative());
	}

	@Test
	public void ndToolbarShowHideAndDestroyOnce() throws Exception {
		melrevan game = channel("91", "GameId", "1");
		CBGamePlatformApi.createFloatButton();
		NdToolBar bar = (NdToolBar) field(adapter(), "toolBar");
		assertEquals(4, bar.place);
		assertTrue(bar.isShown());
		CBGamePlatformApi.showFloatButton(false);
		assertFalse(bar.isShown());
		CBGamePlatformApi.showFloatButton(true);
		assertTrue(bar.isShown());
		CBGamePlatformApi.destroy();
		assertFalse(bar.isShown());
		assertNull(field(adapter(), "toolBar"));
		assertFalse(game.isFinishing());
		assertEquals(Arrays.asList("float(50, 显示悬浮菜单。)", "float(51, 隐藏悬浮菜单。)", "float(50, 显示悬浮菜单。)",
				"float(52, 销毁悬浮菜单。)"), nativeCalls());
	}

	@Test
	public void ndPayAsksForWholeCoinsWithRoleId() throws Exception {
		channel("lol.91", "GameId", "1");
		CBGamePlatformApi.doPay(9.99f, "r7", "Ann", "3");
		assertTrue(((String) nd("coinOrder")).matches("[0-9a-f-]{36} 9 r7"));
		assertTrue(nativeCalls().isEmpty());
	}

	@Test
	public void ndQuitToastsAndEndsTheGame() {
		melrevan game = channel("91", "GameId", "1");
		CBGamePlatformApi.quit();
		assertEquals("退出", toast());
		assertTrue(game.isFinishing());
	}

	@Test
	public void s77InitAndSwitchAccount() throws Exception {
		channel("77", "appId", "77", "appSec", "s77");
		CBGamePlatformApi.initSDK();
		assertEquals("init(0, 连接成功)", lastNative());
		NdAppInfo info = (NdAppInfo) nd("appInfo");
		assertEquals(77 + "s77", info.appId + info.appKey);
		assertEquals(0, nd("screenOrientation"));
		CBGamePlatformApi.createFloatButton();
		CBGamePlatformApi.login(false);
		((NdMiscCallbackListener.OnSwitchAccountListener) nd("switchAccountListener")).onSwitchAccount(-50);
		assertEquals("玩家将要注销帐号", toast());
		assertFalse(NdCommplatform.getInstance().isLogined());
		assertEquals("logout(0, 玩家注销帐号)", lastNative());
		NdCommplatform.getInstance().ndLogin(null, status -> {});
		String uid = NdCommplatform.getInstance().getLoginUin();
		((NdMiscCallbackListener.OnSwitchAccountListener) nd("switchAccountListener")).onSwitchAccount(0);
		assertEquals("login(0, " + uid + ", , 登陆成功)", lastNative());
		assertEquals(uid + NdCommplatform.getInstance().getSessionId(), info("UserId") + CBGamePlatformApi.getSessionId());
	}

	@Test
	public void s77LoginShowsToolbarAndFailuresOnlyToast() throws Exception {
		channel("77", "appId", "77");
		CBGamePlatformApi.createFloatButton();
		NdToolBar bar = (NdToolBar) field(adapter(), "toolBar");
		assertEquals(3, bar.place);
		assertFalse(bar.isShown());
		CBGamePlatformApi.login(false);
		String uid = NdCommplatform.getInstance().getLoginUin();
		assertEquals("login(0, " + uid + ", , 登陆成功)", lastNative());
		assertEquals(uid, CBGamePlatformApi.getDefinedInfo("UserId"));
		assertEquals(NdCommplatform.getInstance().getSessionId(), CBGamePlatformApi.getSessionId());
		assertEquals("登陆成功", toast());
		assertTrue(bar.isShown());
		standin.StandIn.setSignInFails(true);
		CBGamePlatformApi.login(false);
		assertEquals("登陆失败", toast());
		((NdMiscCallbackListener.OnLoginProcessListener) nd("loginListener")).finishLoginProcess(-12);
		assertEquals("登陆取消", toast());
		assertEquals(1, nativeCalls().size());
	}

	@Test
	public void s77PayToastsByAnswerAndRefusedRequest() throws Exception {
		channel("77", "appId", "77");
		CBGamePlatformApi.doPay(6.5f, "r1", "Ann", "3");
		NdBuyInfo buy = (NdBuyInfo) nd("buyInfo");
		assertTrue(buy.serial.matches("[0-9a-f-]{36}_r1"));
		assertEquals(Arrays.asList("1", "金币", 6.5, 6.5, 1, "r1"), Arrays.<Object>asList(buy.productId,
				buy.productName, buy.productPrice, buy.productOrginalPrice, buy.count, buy.payDescription));
		assertEquals("购买失败", toast());
		standin.StandIn.setPaid(true);
		CBGamePlatformApi.doPay(6.5f, "r1", "Ann", "3");
		assertEquals("购买成功", toast());
		CBGamePlatformApi.doPay(0, "r1", "Ann", "3");
		assertEquals("您输入参数有错，无法提交购买请求", toast());
		assertTrue(nativeCalls().isEmpty());
	}

	@Test
	public void s77QuitEndsTheGame() {
		melrevan game = channel("77", "appId", "77");
		CBGamePlatformApi.quit();
		assertTrue(game.isFinishing());
	}
}
