// Stand-in for the Xiaomi SDK's login listener (com.xiaomi.gamecenter.sdk), for this project's MiSDK adapter.
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {

	void finishLoginProcess(int code, MiAccountInfo accountInfo);
}
