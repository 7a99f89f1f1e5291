// Stand-in for the Mogoo SDK's service listener (com.mogoo), for this project's MogooSDK adapter.
package com.mogoo.sdk;

import android.os.Bundle;

public interface ServiceListener {

	void onComplete(Bundle values);

	void onMogooError(MogooError e);
}
