// Stand-in for the Mogoo SDK's answer keys (com.mogoo), for this project's MogooSDK adapter.
package com.mogoo.sdk;

public class Constants {

	public static final String UID = "uid";
	public static final String TOKEN = "token";
	public static final String ORDER_ID = "order_id";
	public static final String AMOUNT = "amount";
}
