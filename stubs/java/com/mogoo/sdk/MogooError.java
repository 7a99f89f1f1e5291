// Stand-in for the Mogoo SDK's service error (com.mogoo), for this project's MogooSDK adapter.
package com.mogoo.sdk;

public class MogooError extends Exception {

	public MogooError(String message) {
		super(message);
	}
}
