// Stand-in for the ZenGame (365you) SDK's request error (com.zengame), for this project's You365SDK adapter.
package com.zengame.sdk;

public class ZenException extends Exception {

	public ZenException(String message) {
		super(message);
	}
}
