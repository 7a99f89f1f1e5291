// Stand-in for the DuoGame SDK's pay callback (com.dysdk.plugin.sdk), for this project's DuoGameSDK adapter.
package com.dysdk.plugin.sdk;

import android.os.Bundle;

public interface PayCallBack {

	void onOrderIDFinish(String userID, String orderID);

	void onSuccess(Bundle bundle);

	void onFailture(String code, String msg);
}
