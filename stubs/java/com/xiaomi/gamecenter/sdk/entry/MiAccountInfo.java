// Stand-in for the Xiaomi SDK's signed-in account (com.xiaomi.gamecenter.sdk.entry), for this project's MiSDK adapter.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {

	private final long uid;
	private final String sessionId;

	public MiAccountInfo(long uid, String sessionId) {
		this.uid = uid;
		this.sessionId = sessionId;
	}

	public long getUid() {
		return uid;
	}

	public String getSessionId() {
		return sessionId;
	}
}
