// Stand-in for the LeWan SDK's request answer (com.lewanduo), for this project's LeWanSDK adapter.
package com.lewanduo.sdk;

import java.util.Map;

public class Response {

	private final UserAction action;
	private final ResponseCode code;
	private final Map<String, String> data;

	public Response(UserAction action, ResponseCode code, Map<String, String> data) {
		this.action = action;
		this.code = code;
		this.data = data;
	}

	public UserAction getAction() {
		return action;
	}

	public ResponseCode getCode() {
		return code;
	}

	public String get(String key) {
		return data.get(key);
	}
}
