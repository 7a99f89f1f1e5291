package com.zenredex.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.platform.view.InsertWebView;
import com.selrarel.tool.DeviceUUID;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

public class PlatformTest extends GameHost {

	@Test
	public void startFillsDeviceAndManifestInfoAndPicksTheManifestChannel() throws Exception {
		melrevan game = start();
		assertEquals(Build.MODEL, info("PhoneModel"));
		assertEquals(String.valueOf(Build.VERSION.SDK_INT), info("VersionSDK"));
		assertEquals(Build.VERSION.RELEASE, info("VersionRelease"));
		assertEquals(new DeviceUUID(game).getDeviceUUID(), info("UUID"));
		assertTrue(info("DisplaySize").matches("\\d+x\\d+"));
		assertEquals("1.0", info("VersionName"));
		assertEquals("1", info("VersionCode"));
		assertEquals("UC", info("AppName"));
		assertEquals("UC", info("Channel"));
		assertTrue(info("PushUrl").startsWith("http://127.0.0.1:"));
		assertEquals("com.selrarel.platform.sp.UCSDK", adapter().getClass().getName());
		CBGamePlatformApi.initSDK();
		assertTrue(ShadowLog.getLogsForTag("UC").size() > 0);
	}

	@Test
	public void everyChannelNamePicksItsAdapter() throws Exception {
		String[][] names = { { "91", "NDSDK" }, { "lol.91", "NDSDK" }, { "360", "QH360" }, { "xiaomi", "MiSDK" },
				{ "UC", "UCSDK" }, { "lol.uc", "UCSDK" }, { "MM", "MMSDK" }, { "oppo", "OPPOSDK" },
				{ "lol.oppo", "OPPOSDK" }, { "wdj", "WDJSDK" }, { "anzhi", "ANZHISDK" }, { "ayx", "AYXSDK" },
				{ "gfan", "GFSDK" }, { "ujet", "UJETSDK" }, { "bp", "BPSDK" }, { "8849", "_8849SDK" },
				{ "8849jwddl", "_8849SDK" }, { "8849lalfd", "_8849SDK" }, { "snail", "SnailGameSDK" },
				{ "billing", "BillingSDK" }, { "mogoo", "MogooSDK" }, { "greenbank", "GreenbankSDK" },
				{ "365you", "You365SDK" }, { "77", "_77SDK" }, { "duo", "DuoGameSDK" }, { "lewan", "LeWanSDK" },
				{ "pop", "PopSDK" }, { "yywan", "YYWanSDK" }, { "5gwan", "_5GwanSDK" } };
		for (String[] n : names) {
			channel(n[0], "appId", "77", "CPID", "5", "GameId", "1", "Orientation", "0", "appkey", "1");
			assertEquals(n[0], "com.selrarel.platform.sp." + n[1], adapter().getClass().getName());
		}
	}

	@Test
	public void unknownChannelLogsAndKeepsTheChannel() throws Exception {
		channel("UC");
		Object uc = adapter();
		channel("nowhere");
		assertSame(uc, adapter());
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CBGamePlatformApi"))
			logged |= item.msg.equals("No channel available.............nowhere");
		assertTrue(logged);
	}

	@Test
	public void wifiOffShowsAToast() {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		start();
		assertEquals(String.valueOf(WifiManager.WIFI_STATE_DISABLED), info("WifiState"));
		assertEquals("检测到wifi未开启，推荐打开wifi进行游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutAChannelEachCallOnlyLogs() {
		channel("nowhere");
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.login(false);
		CBGamePlatformApi.doPay(1, "r", "n", "g");
		CBGamePlatformApi.quit();
		assertEquals("", CBGamePlatformApi.getSessionId());
		CBGamePlatformApi.enforceUpadte("m", "http://u");
		CBGamePlatformApi.openWeb("http://u");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		int errors = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CBGamePlatformApi"))
			if (item.msg.endsWith(" error...channel is null"))
				errors++;
		assertEquals(5, errors);
		assertTrue(nativeCalls().isEmpty());
	}

	@Test
	public void definedInfoRoundTripsAndMissingReadsUnknown() {
		CBGamePlatformApi.setDefinedInfo("RoleLevel", "12");
		assertEquals("12", CBGamePlatformApi.getDefinedInfo("RoleLevel"));
		assertEquals("Unknown", CBGamePlatformApi.getDefinedInfo("NoSuchKey"));
	}

	@Test
	public void updateDialogOpensTheUrlOrQuits() {
		melrevan game = start();
		CBGamePlatformApi.enforceUpadte("新版本", "http://update.example/game.apk");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("更新提示", shadowOf(dialog).getTitle().toString());
		assertEquals("新版本", ((TextView) shadowOf(dialog).getView()).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://update.example/game.apk", view.getDataString());
		assertTrue(game.isFinishing());

		melrevan again = start();
		CBGamePlatformApi.enforceUpadte("新版本", "http://update.example/game.apk");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(again.isFinishing());
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void openWebShowsThePageUntilThePlayerClosesIt() {
		melrevan game = start();
		CBGamePlatformApi.openWeb("http://game.example/notice");
		idle();
		InsertWebView page = null;
		for (View v : windowViews(game))
			if (v instanceof InsertWebView)
				page = (InsertWebView) v;
		assertEquals(android.graphics.PixelFormat.TRANSLUCENT, ((android.view.WindowManager.LayoutParams) page.getLayoutParams()).format);
		assertEquals("http://game.example/notice", shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
		((Button) page.getChildAt(1)).performClick();
		assertFalse(windowViews(game).contains(page));
	}

	private static List<View> windowViews(melrevan game) {
		ShadowWindowManagerImpl wm = Shadow.extract(game.getSystemService(Context.WINDOW_SERVICE));
		return wm.getViews();
	}

	@Test
	public void oneUuidPerInstallAndQuitAndRestartEndOrRenewTheGame() {
		melrevan game = start();
		assertEquals(new DeviceUUID(game).getDeviceUUID(), new DeviceUUID(game.getApplicationContext()).getDeviceUUID());
		game.notifyRestart();
		Intent restart = shadowOf(game).getNextStartedActivity();
		assertEquals(melrevan.class.getName(), restart.getComponent().getClassName());
		assertTrue(game.isFinishing());
		melrevan other = start();
		other.notifyQuit();
		assertTrue(other.isFinishing());
	}
}
