// Stand-in for the iwgame (greenbank) SDK's init listener (com.iwgame), for this project's GreenbankSDK adapter.
package com.iwgame.sdk;

public interface IwInitCompleteListener {

	int FLAG_NORMAL = 0;

	void onComplete(int code);
}
