package com.melrevan.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows every message it gets (init and order results from IAPListener) to the player as a toast,
 * on the UI thread.
 */
public class IAPHandler extends Handler {
	private final Activity activity;

	public IAPHandler(Activity activity) {
		super(activity.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_LONG).show();
	}
}
