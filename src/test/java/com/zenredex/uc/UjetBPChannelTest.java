package com.zenredex.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.binpit.openlinesdk.OpenLineSDK;
import com.openline.view.sub.FloatingBar;
import com.selrarel.platform.api.CBGamePlatformApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** ujet (UJETSDK, UJetPaymentView) and bp (BPSDK, BPPaymentView). */
public class UjetBPChannelTest extends GameHost {

	/** Pays amount 9.9 for role r1, and answers the order view shown with button which (-1 confirm, -2 cancel). */
	private static AlertDialog pay(int which) {
		CBGamePlatformApi.doPay(9.9f, "r1", "n", "1");
		idle();
		AlertDialog view = ShadowAlertDialog.getLatestAlertDialog();
		view.getButton(which).performClick();
		idle();
		return view;
	}


	@Test
	public void ujetLoginAnswersTheDefinedUser() {
		channel("ujet");
		assertEquals("false", CBGamePlatformApi.getDefinedInfo("HandleQuit"));
		CBGamePlatformApi.setDefinedInfo("UserName", "阿明");
		CBGamePlatformApi.setDefinedInfo("UserId", "u77");
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.login(false);
		idle();
		assertEquals("[init(0, 初始化成功。), login(0, 阿明, u77, 登入成功。)]", nativeCalls().toString());
	}

	@Test
	public void ujetPayConfirmedPaysOrNotAndCancelIsNotPaid() {
		channel("ujet");
		AlertDialog view = pay(AlertDialog.BUTTON_POSITIVE);
		assertEquals("金額：9", shadowOf(view).getMessage().toString());
		assertEquals("儲值失敗。", ShadowToast.getTextOfLatestToast());
		standin.StandIn.setPaid(true);
		pay(AlertDialog.BUTTON_POSITIVE);
		assertEquals("儲值成功。", ShadowToast.getTextOfLatestToast());
		pay(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("[pay(1, 儲值失敗。), pay(0, 儲值成功。), pay(1, 儲值失敗。)]", nativeCalls().toString());
		assertEquals("儲值失敗。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bpCpidWithOrWithoutLInitAndLoginByHandlerMessages() throws Exception {
		channel("bp", "CPID", "123");
		assertEquals(123, field(adapter(), "cpId"));
		channel("bp", "CPID", "12345L");
		assertEquals(12345, field(adapter(), "cpId"));
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.login(false);
		idle();
		String user = CBGamePlatformApi.getDefinedInfo("UserId");
		assertEquals(OpenLineSDK.GetCPUserID(), user);
		assertEquals("[init(0, 初始化成功。), login(0, " + user + ", , 登陆成功。)]", nativeCalls().toString());
		standin.StandIn.setSignInFails(true);
		CBGamePlatformApi.login(false);
		idle();
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals(2, nativeCalls().size());
	}

	@Test
	public void bpPayThroughTheViewLogsMessage3() {
		channel("bp", "CPID", "123");
		CBGamePlatformApi.initSDK();
		idle();
		AlertDialog view = pay(AlertDialog.BUTTON_POSITIVE);
		assertEquals("金额：9元\n角色：r1", shadowOf(view).getMessage().toString());
		standin.StandIn.setPaid(true);
		pay(AlertDialog.BUTTON_POSITIVE);
		pay(AlertDialog.BUTTON_NEGATIVE);
		List<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(""))
			logged.add(item.msg);
		assertEquals("[支付失败, 支付成功]", logged.toString());
		assertEquals("[init(0, 初始化成功。)]", nativeCalls().toString());
	}

	@Test
	public void bpFloatBarCreatedOnceShownHiddenAndDestroyExits() throws Exception {
		channel("bp", "CPID", "123");
		CBGamePlatformApi.showFloatButton(false);
		assertNull(field(adapter(), "floatingBar"));
		CBGamePlatformApi.createFloatButton();
		FloatingBar bar = (FloatingBar) field(adapter(), "floatingBar");
		CBGamePlatformApi.showFloatButton(false);
		CBGamePlatformApi.createFloatButton();
		assertSame(bar, field(adapter(), "floatingBar"));
		assertFalse(bar.isShown());
		CBGamePlatformApi.showFloatButton(true);
		assertTrue(bar.isShown());
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.login(false);
		CBGamePlatformApi.destroy();
		idle();
		assertNull(OpenLineSDK.GetCPUserID());
		CBGamePlatformApi.login(false);
		idle();
		assertEquals(2, nativeCalls().size());
	}
}
