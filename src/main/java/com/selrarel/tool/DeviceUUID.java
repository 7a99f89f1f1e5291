package com.selrarel.tool;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * One id for this install: made once, kept in the app's preferences.
 */
public class DeviceUUID {

	private static final String PREFS = "device_uuid";
	private static final String KEY = "uuid";
	private final Context context;

	public DeviceUUID(Context context) {
		this.context = context;
	}

	public String getDeviceUUID() {
		synchronized (DeviceUUID.class) {
			SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			String uuid = sp.getString(KEY, null);
			if (uuid == null) {
				uuid = UUID.randomUUID().toString();
				sp.edit().putString(KEY, uuid).commit();
			}
			return uuid;
		}
	}
}
