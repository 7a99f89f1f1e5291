// Stand-in for the ZenGame (365you) SDK's pay order (com.zengame), for this project's You365SDK adapter.
package com.zengame.sdk;

public class ZenBuyInfo {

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
