// Stand-in for the Anzhi user center SDK's callback (com.anzhi.usercenter.sdk), for this project's ANZHISDK adapter.
package com.anzhi.usercenter.sdk;

import com.anzhi.usercenter.sdk.item.CPInfo;

public interface AnzhiCallback {
	void onCallback(CPInfo cpInfo, String result);
}
