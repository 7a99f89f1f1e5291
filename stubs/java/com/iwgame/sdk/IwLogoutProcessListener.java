// Stand-in for the iwgame (greenbank) SDK's sign-out listener (com.iwgame), for this project's GreenbankSDK adapter.
package com.iwgame.sdk;

public interface IwLogoutProcessListener {

	void finishLogoutProcess();
}
