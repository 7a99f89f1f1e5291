// Stand-in for the iwgame (greenbank) SDK's pay listener (com.iwgame), for this project's GreenbankSDK adapter.
package com.iwgame.sdk;

public interface IwPayProcessListener {

	int SUCCESS = 0;
	int FAIL = 1;
	int CANCEL = 2;

	void finishPayProcess(int code, String orderSerial);
}
