// Stand-in for the 5GWan SDK's result listener (com.fivegwan.multisdk.api), for this project's _5GwanSDK adapter.
package com.fivegwan.multisdk.api;

import android.os.Bundle;

public interface ResultListener {

	void onSuccess(Bundle data);

	void onFailture(int errorcode, String msg);
}
