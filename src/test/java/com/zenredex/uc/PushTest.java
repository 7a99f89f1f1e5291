package com.zenredex.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.selrarel.service.PushService;
import com.selrarel.tool.DeviceUUID;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import standin.server.PushServer;

public class PushTest extends GameHost {

	private static final int PORT = 8765;
	private PushServer server;

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the game, then PushService as Android starts it from the game's request. */
	private PushService startGameAndService(String pushUrl) throws Exception {
		if (server == null) {
			server = new PushServer();
			server.start(PORT);
		}
		start("PushUrl", pushUrl);
		Intent started = shadowOf(app()).getNextStartedService();
		assertEquals(PushService.class.getName(), started.getComponent().getClassName());
		// The game's process runs, but another app's task is in front.
		ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = "com.zenredex.uc";
		shadowOf(am).setProcesses(Collections.singletonList(process));
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("com.android.launcher", "com.android.launcher.Launcher");
		shadowOf(am).setTasks(Collections.singletonList(task));
		ServiceController<PushService> controller = Robolectric.buildService(PushService.class, started).create();
		return controller.get();
	}

	private static void poll(PushService service) throws Exception {
		java.lang.reflect.Method request = PushService.class.getDeclaredMethod("request");
		request.setAccessible(true);
		request.invoke(service);
	}

	private static Notification notification() {
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getNotification(0);
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	@Test
	public void theLoopPostsTheQueuedMessageAfterThreeMinutes() throws Exception {
		PushService service = startGameAndService("http://127.0.0.1:" + PORT + "/push");
		server.queue(new DeviceUUID(app()).getDeviceUUID(), "活动开启", "今晚八点双倍经验");
		service.onStartCommand(null, 0, 1);
		long end = System.currentTimeMillis() + 200 * 1000;
		while (notification() == null && System.currentTimeMillis() < end)
			Thread.sleep(500);
		Notification n = notification();
		assertNotNull(n);
		assertEquals("活动开启", n.tickerText.toString());
		assertEquals("今晚八点双倍经验", shadowOf(n).getContentText().toString());
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals("com.zenredex.uc.melrevan", open.getComponent().getClassName());
		assertEquals(1, open.getIntExtra("push", 0));
		service.onDestroy();
	}

	@Test
	public void otherStatusIsLoggedAndAFailedAnswerIsANetworkError() throws Exception {
		PushService service = startGameAndService("http://127.0.0.1:" + PORT + "/push");
		poll(service);
		assertNull(notification());
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PushService"))
			logged |= item.msg.equals("Response str:{\"status\":0}");
		assertTrue(logged);

		PushService missing = startGameAndService("http://127.0.0.1:" + PORT + "/nothing");
		poll(missing);
		boolean networkError = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PushService"))
			networkError |= item.msg.equals("Network error!");
		assertTrue(networkError);
	}

	@Test
	public void destroyedServiceStartsItselfAgain() throws Exception {
		PushService service = startGameAndService("http://127.0.0.1:" + PORT + "/push");
		service.onDestroy();
		assertEquals(PushService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void timeTickEnablesTheBootReceiverAndStartsTheServiceWhenNotRunning() {
		start();
		shadowOf(app()).clearStartedServices();
		PackageManager pm = app().getPackageManager();
		ComponentName boot = new ComponentName(app(), "com.selrarel.service.broadcast.BootBroadcastReceiver");
		pm.setComponentEnabledSetting(boot, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(boot));
		assertEquals(PushService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app(), PushService.class);
		ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setServices(Collections.singletonList(running));
		app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		assertNull(shadowOf(app()).getNextStartedService());
	}

	@Test
	public void bootStartsTheService() {
		start();
		shadowOf(app()).clearStartedServices();
		app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		assertEquals(PushService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
	}
}
