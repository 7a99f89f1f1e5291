// Stand-in for UC's bridge that hands float menu events to the game (cn.uc.gamesdk.jni), for this project's UCSDK adapter.
package cn.uc.gamesdk.jni;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

public class FloatMenuListener implements UCCallbackListener {

	private static final FloatMenuListener instance = new FloatMenuListener();

	public static FloatMenuListener getInstance() {
		return instance;
	}

	@Override
	public void callback(int code, String data) {
		Log.i("FloatMenuListener", "callback code=" + code + " data=" + data);
	}
}
