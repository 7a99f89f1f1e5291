// Stand-in for the 8849 SDK's result listener (com.eefngame.multisdk.api), for this project's _8849SDK adapter.
package com.eefngame.multisdk.api;

import android.os.Bundle;

public interface EEFN_Listener {

	void onSuccess(Bundle data);

	void onFailture(int errorcode, String msg);
}
