package com.zenredex.uc;

import com.selrarel.platform.api.CBGamePlatformApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: melrevan for the channel named by -Dchannel (the manifest's by default), with the other
 * meta-data pairs given as -Dmeta=key=value,key=value, then the calls that the native game makes, printing what
 * came back through the native hooks (for UC, through UC's bridge). Not part of the test suite.
 */
public class StartExample extends GameHost {

	@Test
	public void run() {
		String name = System.getProperty("channel", "");
		String pairs = System.getProperty("meta", "");
		List<String> meta = new ArrayList<String>();
		for (String pair : pairs.isEmpty() ? new String[0] : pairs.split(","))
			meta.addAll(Arrays.asList(pair.split("=", 2)));
		String[] given = meta.toArray(new String[0]);
		if (name.isEmpty())
			start(given);
		else
			channel(name, given);
		CBGamePlatformApi.initSDK();
		idle();
		CBGamePlatformApi.createFloatButton();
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
