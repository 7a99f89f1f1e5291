// Stand-in for the DuoGame SDK's sign-in callback (com.dysdk.plugin.sdk), for this project's DuoGameSDK adapter.
package com.dysdk.plugin.sdk;

import android.os.Bundle;

public interface LogicCallBack {

	void onSuccess(Bundle bundle);

	void onFailture(int code, String msg);
}
