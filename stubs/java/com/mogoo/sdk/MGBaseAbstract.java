// Stand-in for the Mogoo SDK's entry (com.mogoo), for this project's MogooSDK adapter.
package com.mogoo.sdk;

public abstract class MGBaseAbstract {

	private static Mogoo mogoo;

	public static Mogoo getMogoo(String appId, String appSec) {
		if (mogoo == null) {
			mogoo = new Mogoo();
		}
		mogoo.appId = appId;
		mogoo.appSec = appSec;
		return mogoo;
	}
}
