// Stand-in for the LeWan SDK's request kinds (com.lewanduo), for this project's LeWanSDK adapter.
package com.lewanduo.sdk;

public enum UserAction {
	LOGIN
}
