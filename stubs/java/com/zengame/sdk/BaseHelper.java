// Stand-in for the ZenGame (365you) SDK's helper (com.zengame), for this project's You365SDK adapter.
package com.zengame.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseHelper {

	public static JSONObject toJSONObject(String s) {
		try {
			return new JSONObject(s);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}
}
