// Stand-in for the Snail game SDK's init listener (com.snailgame), for this project's SnailGameSDK adapter.
package com.snailgame.sdk;

public interface OnInitCompleteListener {

	int FLAG_NORMAL = 0;
	int FLAG_FORCE_CLOSE = 1;

	void onComplete(int code);
}
