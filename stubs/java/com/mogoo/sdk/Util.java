// Stand-in for the Mogoo SDK's helper (com.mogoo), for this project's MogooSDK adapter.
package com.mogoo.sdk;

import android.content.Context;
import android.widget.Toast;

public class Util {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
