// Stand-in for the Xiaomi SDK's game type (com.xiaomi.gamecenter.sdk.entry), for this project's MiSDK adapter.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiGameType {
	online
}
