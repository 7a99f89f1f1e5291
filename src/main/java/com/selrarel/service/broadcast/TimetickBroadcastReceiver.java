package com.selrarel.service.broadcast;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.selrarel.service.PushService;

import java.util.List;

/**
 * Re-enables this package's first boot-completed receiver if it is disabled, then starts
 * PushService when it is not running.
 */
public class TimetickBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		Log.d("TimetickBroadcastReceiver", "TimetickBroadcastReceiver..............................");

		PackageManager mPackageManager = context.getPackageManager();
		Intent bootIntent = new Intent(Intent.ACTION_BOOT_COMPLETED);
		List<ResolveInfo> resolveInfoList = mPackageManager
				.queryBroadcastReceivers(bootIntent,
						PackageManager.GET_DISABLED_COMPONENTS);
		String mPackageName = context.getApplicationInfo().packageName;

		for (ResolveInfo resolveInfo : resolveInfoList) {
			ComponentName mComponentName = new ComponentName(
					resolveInfo.activityInfo.packageName,
					resolveInfo.activityInfo.name);
			// BroadcastReceiver顺序启动：1.先判断是否包名相同,若不同则直接跳过;2.检查是否启用了Receiver;3.设置启用
			if (!resolveInfo.activityInfo.packageName.equals(mPackageName))
				continue;

			int status = mPackageManager
					.getComponentEnabledSetting(mComponentName);
			if (status == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
					|| status == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER)
				mPackageManager.setComponentEnabledSetting(mComponentName,
						PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
						PackageManager.DONT_KILL_APP);

			// Stops at this package's first receiver, changed or not.
			break;
		}
		checkService(context);
	}

	/**
	 * Building the receiver also checks and starts the service.
	 */
	public TimetickBroadcastReceiver(Context context) {
		checkService(context);
	}

	private void checkService(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> list = am
				.getRunningServices(Integer.MAX_VALUE);

		boolean isServiceRunning = false;
		for (ActivityManager.RunningServiceInfo info : list) {
			if (info.service.getClassName().equals(
					"com.selrarel.service.PushService")) {
				isServiceRunning = true;
			}
		}

		if (!isServiceRunning) {
			Intent i = new Intent(context, PushService.class);
			context.startService(i);
		}
	}

}
