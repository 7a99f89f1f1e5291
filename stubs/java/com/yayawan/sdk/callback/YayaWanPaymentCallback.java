// Stand-in for the YaYaWan SDK's pay callback (com.yayawan.sdk.callback), for this project's YYWanSDK adapter.
package com.yayawan.sdk.callback;

import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

public interface YayaWanPaymentCallback {

	void onSuccess(User user, Order order, int payType);

	void onError(int payType);

	void onCancel();
}
