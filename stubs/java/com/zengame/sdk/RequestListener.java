// Stand-in for the ZenGame (365you) SDK's request listener (com.zengame), for this project's You365SDK adapter.
package com.zengame.sdk;

public interface RequestListener {

	void onComplete(String response);

	void onError(ZenException e);
}
