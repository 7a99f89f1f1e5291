// Stand-in for the LeWan SDK's string helper (com.lewanduo), for this project's LeWanSDK adapter.
package com.lewanduo.sdk;

public class StringUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
