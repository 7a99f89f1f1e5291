// Stand-in for the Snail game SDK's pay order (com.snailgame), for this project's SnailGameSDK adapter.
package com.snailgame.sdk;

public class SnailBuyInfo {

	String serial;
	String productName;
	float price;
	int count;
	String payDescription;

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPayDescription(String payDescription) {
		this.payDescription = payDescription;
	}
}
