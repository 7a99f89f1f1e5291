// Stand-in for the iwgame (greenbank) SDK's sign-in listener (com.iwgame), for this project's GreenbankSDK adapter.
package com.iwgame.sdk;

public interface IwLoginProcessListener {

	int SUCCESS = 0;
	int FAIL = 1;
	int CANCEL = 2;

	void finishLoginProcess(int code, IwBaseAccountInfo accountInfo);
}
