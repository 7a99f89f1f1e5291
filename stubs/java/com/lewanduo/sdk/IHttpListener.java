// Stand-in for the LeWan SDK's request listener (com.lewanduo), for this project's LeWanSDK adapter.
package com.lewanduo.sdk;

public interface IHttpListener {

	void onResponse(Response response);

	void onProgress(boolean show);
}
