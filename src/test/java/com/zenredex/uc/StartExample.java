package com.zenredex.uc;

import com.selrarel.platform.api.CBGamePlatformApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: melrevan for the channel named by -Dchannel (the manifest's by default), then the calls
 * that the native game makes, printing what came back through the native hooks (for UC, through UC's bridge). Not part of the test suite.
 */
public class StartExample extends GameHost {

	@Test
	public void run() {
		String name = System.getProperty("channel", "");
		if (name.isEmpty())
			start();
		else
			channel(name);
		CBGamePlatformApi.initSDK();
		idle();
		CBGamePlatformApi.login(false);
		idle();
		String session = CBGamePlatformApi.getSessionId();
		CBGamePlatformApi.doPay(10, "role1", "Hero", "1");
		idle();
		// The native hooks, and UC's own bridge to the game (its jni listeners) for the UC channels.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.tag.equals("NativeGame") || item.tag.endsWith("Listener"))
				System.out.println(item.tag + " <- " + item.msg);
		System.out.println("getSessionId -> " + session);
	}
}
