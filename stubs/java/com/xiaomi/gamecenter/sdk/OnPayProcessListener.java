// Stand-in for the Xiaomi SDK's pay listener (com.xiaomi.gamecenter.sdk), for this project's MiSDK adapter.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {

	void finishPayProcess(int code);
}
