// Stand-in for the 360 SDK's result callback (com.qihoo.gamecenter.sdk.common), for this project's QH360 adapter.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {

	void onFinished(String data);
}
