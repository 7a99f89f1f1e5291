// Stand-in for the OPPO SDK's user info (com.nearme.oauth.model), for this project's OPPOSDK adapter.
package com.nearme.oauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

	public final String username;

	public UserInfo(String json) {
		try {
			username = new JSONObject(json).getString("username");
		} catch (JSONException e) {
			throw new IllegalArgumentException(json, e);
		}
	}
}
