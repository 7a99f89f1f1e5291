// Stand-in for the LeWan SDK's answer keys (com.lewanduo), for this project's LeWanSDK adapter.
package com.lewanduo.sdk;

public class Common {

	public static final String USER_ID = "userId";
	public static final String USER_NAME = "userName";
	public static final String TOKEN = "token";
	public static final String MESSAGE = "message";
}
