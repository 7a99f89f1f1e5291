// Stand-in for the 91 SDK's order holder (com.nd.commplatform.entry), for this project's _77SDK adapter.
package com.nd.commplatform.entry;

public class NdBuyInfo {

	public String serial;
	public String productId;
	public String productName;
	public double productPrice;
	public double productOrginalPrice;
	public int count;
	public String payDescription;

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}

	public void setProductOrginalPrice(double productOrginalPrice) {
		this.productOrginalPrice = productOrginalPrice;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPayDescription(String payDescription) {
		this.payDescription = payDescription;
	}
}
