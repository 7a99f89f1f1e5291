// Stand-in for the YaYaWan SDK's order (com.yayawan.sdk.domain), for this project's YYWanSDK adapter.
package com.yayawan.sdk.domain;

public class Order {

	public final String id;
	public final Long money;
	public final int type;
	public final String ext;

	public Order(String id, Long money, int type, String ext) {
		this.id = id;
		this.money = money;
		this.type = type;
		this.ext = ext;
	}
}
