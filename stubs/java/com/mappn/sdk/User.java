// Stand-in for the Gfan SDK's signed-in user (com.mappn), for this project's GFSDK adapter.
package com.mappn.sdk;

public class User {

	private final long uid;
	private final String userName;
	private final String token;

	public User(long uid, String userName, String token) {
		this.uid = uid;
		this.userName = userName;
		this.token = token;
	}

	public long getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
