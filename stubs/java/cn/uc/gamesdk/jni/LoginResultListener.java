// Stand-in for UC's bridge that hands login results to the game (cn.uc.gamesdk.jni), for this project's UCSDK adapter.
package cn.uc.gamesdk.jni;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

public class LoginResultListener implements UCCallbackListener {

	private static final LoginResultListener instance = new LoginResultListener();

	public static LoginResultListener getInstance() {
		return instance;
	}

	@Override
	public void callback(int code, String data) {
		Log.i("LoginResultListener", "callback code=" + code + " data=" + data);
	}
}
