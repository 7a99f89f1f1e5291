package com.selrarel.platform.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.binpit.openlinesdk.OpenLineSDK;

/**
 * Shows the order to the player; on confirm it pays through OpenLineSDK, whose answer reaches the
 * handler given at InitSDK (what 3). Cancel does nothing more.
 */
public class BPPaymentView {

	public static void doPay(final Activity activity, final int money, final String roleId) {
		new AlertDialog.Builder(activity)
			.setTitle("确认订单")
			.setMessage("金额：" + money + "元\n角色：" + roleId)
			.setCancelable(false)
			.setPositiveButton("支付", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					OpenLineSDK.Pay(activity, money, roleId);
				}
			})
			.setNegativeButton("取消", null)
			.show();
	}
}
