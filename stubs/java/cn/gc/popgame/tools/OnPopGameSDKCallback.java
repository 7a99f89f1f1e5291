// Stand-in for the PopGame SDK's result callback (cn.gc.popgame.tools), for this project's PopSDK adapter.
package cn.gc.popgame.tools;

import android.os.Bundle;

public interface OnPopGameSDKCallback {

	void onInit(int initFlag);

	void onLogin(int loginFlag, Bundle data);

	void onCancel(int cancelFlag);

	void onPayment(int paymentFlag, Bundle data);
}
