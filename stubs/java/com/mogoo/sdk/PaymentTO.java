// Stand-in for the Mogoo SDK's pay order (com.mogoo), for this project's MogooSDK adapter.
package com.mogoo.sdk;

public class PaymentTO {

	String orderId;
	float amount;
	String roleId;
	String roleName;

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
