package com.zenredex.uc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.tool.NotifyQuit;
import com.selrarel.tool.NotifyRestart;

/**
 * The game's activity: loads the native game and hands itself to the platform layer.
 */
public class melrevan extends Activity implements NotifyQuit, NotifyRestart {

	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CBGamePlatformApi.initChannelHandle(this);
	}

	public void notifyQuit() {
		finish();
	}

	public void notifyRestart() {
		Intent intent = new Intent(this, melrevan.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
