// Stand-in for the OPPO game center SDK's fixed-price order (com.nearme.gamecenter.open.api), for this project's OPPOSDK adapter.
package com.nearme.gamecenter.open.api;

public class FixedPayInfo {

	final String orderId;
	final String attach;
	final int amount;
	String productDesc;
	String productName;
	String callbackUrl;
	int goodsCount;

	public FixedPayInfo(String orderId, String attach, int amount) {
		this.orderId = orderId;
		this.attach = attach;
		this.amount = amount;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public void setGoodsCount(int goodsCount) {
		this.goodsCount = goodsCount;
	}
}
