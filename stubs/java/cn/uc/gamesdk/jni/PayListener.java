// Stand-in for UC's bridge that hands pay results to the game (cn.uc.gamesdk.jni), for this project's UCSDK adapter.
package cn.uc.gamesdk.jni;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

public class PayListener implements UCCallbackListener {

	private static final PayListener instance = new PayListener();

	public static PayListener getInstance() {
		return instance;
	}

	@Override
	public void callback(int code, String data) {
		Log.i("PayListener", "callback code=" + code + " data=" + data);
	}
}
