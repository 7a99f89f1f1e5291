// Stand-in for UC's bridge that hands init results to the game (cn.uc.gamesdk.jni), for this project's UCSDK adapter.
package cn.uc.gamesdk.jni;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

public class InitResultListener implements UCCallbackListener {

	private static final InitResultListener instance = new InitResultListener();

	public static InitResultListener getInstance() {
		return instance;
	}

	@Override
	public void callback(int code, String data) {
		Log.i("InitResultListener", "callback code=" + code + " data=" + data);
	}
}
