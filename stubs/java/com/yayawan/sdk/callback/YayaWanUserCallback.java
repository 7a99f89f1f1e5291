// Stand-in for the YaYaWan SDK's sign-in callback (com.yayawan.sdk.callback), for this project's YYWanSDK adapter.
package com.yayawan.sdk.callback;

import com.yayawan.sdk.domain.User;

public interface YayaWanUserCallback {

	void onSuccess(User user, int loginType);

	void onError(int loginType);

	void onCancel();

	void onLogout();
}
