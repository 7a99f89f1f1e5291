// Stand-in for the Gfan SDK's sign-in listener (com.mappn), for this project's GFSDK adapter.
package com.mappn.sdk;

public interface GfanUCCallback {

	void onSuccess(User user, int returnType);

	void onError(int returnType);
}
