// Stand-in for the iwgame (greenbank) SDK's signed-in account (com.iwgame), for this project's GreenbankSDK adapter.
package com.iwgame.sdk;

public class IwBaseAccountInfo {

	private final String userId;
	private final String sessionId;

	public IwBaseAccountInfo(String userId, String sessionId) {
		this.userId = userId;
		this.sessionId = sessionId;
	}

	public String getUserId() {
		return userId;
	}

	public String getSessionId() {
		return sessionId;
	}
}
