package com.selrarel.platform.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import standin.ujet.UJetBilling;

/**
 * Shows the order to the player; on confirm it bills through UJET, on cancel it answers -1. The
 * answer reaches the callback (0 = paid).
 */
public class UJetPaymentView {

	public interface UJetPaymentCallback {
		void onPaymentResult(int result);
	}

	public static void doPay(final Activity activity, final int money, final String payId,
			final UJetPaymentCallback callback) {
		new AlertDialog.Builder(activity)
			.setTitle("確認儲值")
			.setMessage("金額：" + money)
			.setCancelable(false)
			.setPositiveButton("確定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					callback.onPaymentResult(UJetBilling.pay(activity, money, payId));
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					callback.onPaymentResult(-1);
				}
			})
			.show();
	}
}
