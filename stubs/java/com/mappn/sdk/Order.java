// Stand-in for the Gfan SDK's pay order (com.mappn), for this project's GFSDK adapter.
package com.mappn.sdk;

public class Order {

	private final String payName;
	private final String payDesc;
	private final int money;

	public Order(String payName, String payDesc, int money) {
		this.payName = payName;
		this.payDesc = payDesc;
		this.money = money;
	}
}
