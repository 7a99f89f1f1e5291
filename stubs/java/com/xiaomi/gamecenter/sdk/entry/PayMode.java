// Stand-in for the Xiaomi SDK's pay mode (com.xiaomi.gamecenter.sdk.entry), for this project's MiSDK adapter.
package com.xiaomi.gamecenter.sdk.entry;

public enum PayMode {
	custom
}
