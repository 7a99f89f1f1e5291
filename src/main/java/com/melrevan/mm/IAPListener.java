package com.melrevan.mm;

import android.app.Activity;

import mm.purchasesdk.OnPurchaseListener;

/**
 * Hands each Purchase answer to IAPHandler: what 0 init, what 1 order; arg1 is the code (0 = success).
 */
public class IAPListener implements OnPurchaseListener {
	private final IAPHandler handler;

	public IAPListener(Activity activity, IAPHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onInitFinish(int code) {
		handler.obtainMessage(0, code, 0, code == 0 ? "初始化成功" : "初始化失败，代码：" + code).sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, String paycode, String orderId) {
		String result = code == 0 ? "订购成功" : "订购失败，代码：" + code;
		handler.obtainMessage(1, code, 0, result + "，计费点：" + paycode + "，订单号：" + orderId).sendToTarget();
	}
}
