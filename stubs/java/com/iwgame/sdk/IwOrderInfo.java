// Stand-in for the iwgame (greenbank) SDK's pay order (com.iwgame), for this project's GreenbankSDK adapter.
package com.iwgame.sdk;

public class IwOrderInfo {

	String orderSerial;
	float money;
	String roleId;
	String roleName;

	public void setOrderSerial(String orderSerial) {
		this.orderSerial = orderSerial;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
