// Stand-in for the OPPO game center SDK's result callback (com.nearme.gamecenter.open.api), for this project's OPPOSDK adapter.
package com.nearme.gamecenter.open.api;

public interface ApiCallback {
	void onSuccess(String content, int code);

	void onFailure(String content, int code);
}
