// Stand-in for the Snail game SDK's pay listener (com.snailgame), for this project's SnailGameSDK adapter.
package com.snailgame.sdk;

public interface OnPayProcessListener {

	void finishPayProcess(int code);
}
