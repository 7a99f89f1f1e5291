// Stand-in for the LeWan SDK's answer codes (com.lewanduo), for this project's LeWanSDK adapter.
package com.lewanduo.sdk;

public enum ResponseCode {
	SUCCESS, FAIL
}
