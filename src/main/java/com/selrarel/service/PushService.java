package com.selrarel.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.selrarel.tool.DeviceUUID;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONObject;

/**
 * Background service that, while running, polls the server at the manifest's PushUrl every three
 * minutes. When the game is not in the foreground, it posts any waiting push message as a
 * notification.
 */
public class PushService extends Service {

	private final String TAG = "PushService";
	/**
	 * Poll interval in milliseconds: 3 * 60 * 1000 = 180000.
	 */
	private final int TICKTIME = 3 * 60 * 1000;// 3分钟
	private final String CHARSET = "UTF-8";
	/**
	 * Connect timeout is 15000 ms; SO_TIMEOUT (10000 ms) bounds each socket read.
	 */
	private final int CONNECTION_TIMEOUT = 15 * 1000;
	private final int SO_TIMEOUT = 10 * 1000;
	private String pushUrl;
	private boolean isRun;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start call sets the flag and spawns another LoopTask thread; every running loop is
		// stopped by this one flag.
		isRun = true;
		new Thread(new LoopTask()).start();
		return super.onStartCommand(intent, 1, startId);
	}

	@Override
	public void onDestroy() {
		// Clearing the flag ends each LoopTask at its next loop check. The service then asks to be
		// started again, which sets the flag and starts a fresh loop.
		isRun = false;
		Intent intent = new Intent();
		intent.setClass(this, PushService.class);
		startService(intent);
	}

	/**
	 * 检查游戏是否在前台运行
	 */
	private boolean checkPlaying() {
		String name = this.getPackageName();
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager
				.getRunningAppProcesses();
		boolean isRun = false;
		for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessList) {
			String processName = appProcessInfo.processName;
			if (processName.equals(name)) {
				isRun = true;
				break;
			}
		}
		if (!isRun) {
			Log.i(TAG, "PushService.............[" + name + "]run state:"
					+ isRun);
			return false;
		}

		// Reached only after the package's process was found; getRunningTasks(1) gives the topmost
		// task.
		ActivityManager.RunningTaskInfo info = mActivityManager
				.getRunningTasks(1).get(0);
		ComponentName componentName = info.topActivity;
		if (!componentName.getPackageName().equals(name)) {
			Log.i(TAG, "PushService.............[" + name
					+ "]run state:background");
			return false;
		}

		Log.i(TAG, "PushService.............[" + name + "]run state:" + isRun);
		return true;
	}

	/**
	 * Posts one notification that opens the chosen entry activity with extra "push"=1. Id 0 is
	 * fixed, so a newer push replaces the earlier one.
	 */
	private void addNotificationInfo(String tText, String msg)
			throws ClassNotFoundException {
		NotificationManager nm = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		Notification notify = new Notification();
		ApplicationInfo info = getApplicationInfo();
		notify.icon = info.icon;
		notify.tickerText = tText;
		notify.when = System.currentTimeMillis();
		notify.flags |= Notification.FLAG_AUTO_CANCEL;

		String name = this.getPackageName();

		// kill exist process
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager
				.getRunningAppProcesses();
		// Only the first process named as the package is killed; the loop stops there.
		for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessList) {
			String processName = appProcessInfo.processName;
			if (processName.equals(name)) {
				android.os.Process.killProcess(appProcessInfo.pid);
				break;
			}
		}

		String appName = info.loadLabel(getPackageManager()).toString();
		Class<?> maClass = null;
		// The entry class is picked by package name, falling back to "<package>.melrevan". A
		// missing class throws ClassNotFoundException to the caller, so nothing is posted.
		if (name.equals("com.selrarel.killboss")) {
			maClass = Class.forName(name + ".KWLogin");
			Log.i(TAG, "Ujet main:" + name + ".KWLogin");
		} else if (name.equals("com.melrevan.cbotw")) {
			maClass = Class.forName(name + ".KWLogin");
			Log.i(TAG, "Ujet main:" + name + ".KWLogin");
		} else if (name.equals("com.melrevan.yywan")) {
			maClass = Class.forName(name + ".YYWanMain");
			Log.i(TAG, "YYWan main:" + name + ".YYWanMain");
		} else if (name.equals("com.melrevan.mogoo")) {
			maClass = Class.forName(name + ".MogooLogo");
			Log.i(TAG, name + ".MogooLogo");
		} else {
			maClass = Class.forName(name + ".melrevan");
		}

		Intent it = new Intent(this, maClass);
		it.putExtra("push", 1);
		// Request code 0 with FLAG_UPDATE_CURRENT makes a reused PendingIntent carry this intent's
		// extras.
		PendingIntent pi = PendingIntent.getActivity(this, 0, it,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notify.defaults |= Notification.DEFAULT_SOUND;
		notify.setLatestEventInfo(this, appName, msg, pi);
		nm.notify(0, notify);
	}

	/**
	 * Reads the "PushUrl" meta-data entry and caches it once found. It returns null when meta-data
	 * or the key is absent, and then the next call reads the manifest again.
	 */
	private String getPushUrl() {

		if (null != pushUrl) {
			return pushUrl;
		}

		try {

			PackageManager pm = getPackageManager();
			String packageName = this.getPackageName();
			ApplicationInfo appInfo = pm.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);

			if (appInfo.metaData != null) {
				Set<String> keyset = appInfo.metaData.keySet();
				Iterator<String> inteator = keyset.iterator();

				while (inteator.hasNext()) {
					String key = inteator.next();
					String value = appInfo.metaData.get(key).toString();

					if (key.equals("PushUrl")) {
						pushUrl = value;
						return pushUrl;
					}

				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 请求带返回请求
	private void request() {

		// One poll: GET <PushUrl>?uuid=<device uuid>, skipped when either is null. Network, JSON
		// and class errors are printed and swallowed, so the loop keeps going.
		String urlStr = getPushUrl();
		String uuid = new DeviceUUID(this).getDeviceUUID();

		if (urlStr == null || uuid == null) {
			return;
		}

		StringBuffer sb = new StringBuffer(urlStr);
		sb.append("?uuid=").append(uuid);

		Log.i(TAG, "Push URL:[" + sb.toString() + "]");

		HttpClient hClient = getHttpClient();
		HttpGet hGet = new HttpGet(sb.toString());
		HttpResponse response = null;

		try {
			response = hClient.execute(hGet);
			if (response != null) {
				switch (response.getStatusLine().getStatusCode()) {
				case HttpStatus.SC_OK: {
					// The whole body is buffered in 128-byte chunks, then decoded as UTF-8.
					InputStream inStrem = response.getEntity().getContent();
					ByteArrayOutputStream baout = new ByteArrayOutputStream(
							1024);
					byte[] bytes = new byte[128];
					int size = 0;
					while ((size = inStrem.read(bytes)) != -1) {
						baout.write(bytes, 0, size);
					}
					String str = new String(baout.toByteArray(),
							PushService.this.CHARSET);
					JSONObject js = new JSONObject(str);

					// 取返回的状态判断，1为有推送
					if (js.getInt("status") == 1) {
						// getString throws if title or content is missing, so no notification is
						// posted.
						String title = js.getString("title");
						String content = js.getString("content");
						addNotificationInfo(title, content);
					} else {
						Log.i(TAG, "Response str:" + str);
					}

					inStrem.close();
					break;
				}
				default:
					Log.w(TAG, "Network error!");
					break;
				}
			} else {
				Log.w(TAG, "Request server fail!");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通过这种方式创建客户端，可以保证客户端的单例.
	 * 
	 * @return HttpClient实例
	 */
	public synchronized HttpClient getHttpClient() {
		// Lazy single instance under the method lock; its thread-safe connection pool is shared by
		// all loop threads.
		if (httpClient == null) {
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, CHARSET);
			HttpProtocolParams.setUseExpectContinue(params, true);
			// Waits at most 1000 ms for a pooled connection.
			ConnManagerParams.setTimeout(params, 1000);
			HttpConnectionParams.setConnectionTimeout(params,
					CONNECTION_TIMEOUT);
			HttpConnectionParams.setSoTimeout(params, SO_TIMEOUT);
			SchemeRegistry schReg = new SchemeRegistry();
			schReg.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schReg.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));
			ClientConnectionManager conMgr = new ThreadSafeClientConnManager(
					params, schReg);
			httpClient = new DefaultHttpClient(conMgr, params);
		}
		return httpClient;
	}

	/**
	 * Sleeps first, so the first poll comes 180 s after start. Any exception, interruption
	 * included, is printed and the loop continues until isRun is false.
	 */
	class LoopTask implements Runnable {

		public void run() {
			while (isRun) {
				try {
					// 每3分钟运行一次定时
					Thread.sleep(TICKTIME);
					if (!checkPlaying()) {
						PushService.this.request();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	private HttpClient httpClient;

}
