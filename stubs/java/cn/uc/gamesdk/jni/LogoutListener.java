// Stand-in for UC's bridge that hands logout notices to the game (cn.uc.gamesdk.jni), for this project's UCSDK adapter.
package cn.uc.gamesdk.jni;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

public class LogoutListener implements UCCallbackListener {

	private static final LogoutListener instance = new LogoutListener();

	public static LogoutListener getInstance() {
		return instance;
	}

	@Override
	public void callback(int code, String data) {
		Log.i("LogoutListener", "callback code=" + code + " data=" + data);
	}
}
