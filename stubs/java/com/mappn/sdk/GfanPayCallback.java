// Stand-in for the Gfan SDK's pay listener (com.mappn), for this project's GFSDK adapter.
package com.mappn.sdk;

public interface GfanPayCallback {

	void onSuccess(User user, Order order);

	void onError(User user);
}
