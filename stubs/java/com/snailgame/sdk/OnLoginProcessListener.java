// Stand-in for the Snail game SDK's sign-in listener (com.snailgame), for this project's SnailGameSDK adapter.
package com.snailgame.sdk;

public interface OnLoginProcessListener {

	void finishLoginProcess(int code);
}
