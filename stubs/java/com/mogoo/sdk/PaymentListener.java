// Stand-in for the Mogoo SDK's pay listener (com.mogoo), for this project's MogooSDK adapter.
package com.mogoo.sdk;

import android.os.Bundle;

public interface PaymentListener {

	void onComplete(Bundle values);

	void onMogooError(MogooError e);

	void onError(Error e);
}
