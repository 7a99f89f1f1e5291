package com.zenredex.uc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.tool.DataZoom;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Host side of every test: starts melrevan as Android does, with the manifest's meta-data changed first, and
 * reads what the native game stand-in logged. All tests share one Robolectric configuration (one sandbox), as
 * the native library binds to one class loader.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {

	/** The process-wide platform state starts empty for each test, as in a new process. */
	@Before
	public void newProcess() throws Exception {
		Field data = DataZoom.class.getDeclaredField("data");
		data.setAccessible(true);
		((Map<?, ?>) data.get(DataZoom.getInstance())).clear();
		Field channel = CBGamePlatformApi.class.getDeclaredField("channel");
		channel.setAccessible(true);
		channel.set(null, null);
		standin.StandIn.setPaid(false);
		standin.StandIn.setSignInFails(false);
	}

	/** Sets meta-data pairs (key, value, ...) in the manifest, then starts melrevan. */
	protected static melrevan start(String... meta) {
		Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.zenredex.uc").applicationInfo.metaData;
		for (int i = 0; i < meta.length; i += 2)
			metaData.putString(meta[i], meta[i + 1]);
		return Robolectric.buildActivity(melrevan.class).setup().get();
	}

	/** Starts melrevan for a channel, with more meta-data pairs. */
	protected static melrevan channel(String name, String... meta) {
		String[] all = new String[meta.length + 2];
		all[0] = "Channel";
		all[1] = name;
		System.arraycopy(meta, 0, all, 2, meta.length);
		return start(all);
	}

	/** A field of an object, or a static one of a class, read by reflection. */
	protected static Object field(Object owner, String name) throws Exception {
		Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner instanceof Class ? null : owner);
	}

	/** The channel adapter that CBGamePlatformApi picked. */
	protected static Object adapter() throws Exception {
		return field(CBGamePlatformApi.class, "channel");
	}

	protected static String info(String key) {
		return CBGamePlatformApi.getDefinedInfo(key);
	}

	/** Runs what was posted to the main thread. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The calls the native game received, in order, e.g. "login(0, uid, , 登陆成功。)". */
	protected static List<String> nativeCalls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeGame"))
			calls.add(item.msg);
		return calls;
	}

	/** The last call the native game received. */
	protected static String lastNative() {
		List<String> calls = nativeCalls();
		return calls.isEmpty() ? null : calls.get(calls.size() - 1);
	}
}
