package com.selrarel.tool;

import android.util.Log;

import java.util.HashMap;

/**
 * Process-wide string store; every access locks the single instance.
 */
public class DataZoom {

	private final String TAG = "DataZoom";
	private static DataZoom instance = new DataZoom();
	private HashMap<String, String> data = new HashMap<String, String>();

	private DataZoom() {

	}

	public static DataZoom getInstance() {
		return instance;
	}

	/**
	 * A duplicate key is overwritten; only a warning is logged.
	 */
	public synchronized void addInfo(String key, String value) {
		if (data.get(key) != null) {
			Log.w(TAG, "the key has value...[" + key + "]");
		}
		data.put(key, value);
	}

	public synchronized String getInfo(String key) {
		String value = data.get(key);
		// Missing keys and null values both read back as "Unknown".
		if (value == null) {
			value = "Unknown";
		}
		return value;
	}
}
