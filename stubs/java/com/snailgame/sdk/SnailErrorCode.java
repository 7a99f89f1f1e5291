// Stand-in for the Snail game SDK's result codes (com.snailgame), for this project's SnailGameSDK adapter.
package com.snailgame.sdk;

public class SnailErrorCode {

	public static final int SUCCESS = 0;
	public static final int CANCEL = -1;
	public static final int LOGIN_FAIL = -2;
	public static final int PAY_FAIL = -3;
}
