// Stand-in for the Mogoo SDK's sign-in dialog listener (com.mogoo), for this project's MogooSDK adapter.
package com.mogoo.sdk;

import android.os.Bundle;

public interface DialogListener {

	void onComplete(Bundle values);

	void onCannel();

	void onMogooError(MogooError e);

	void onError(DialogError e);
}
