// Stand-in support shared by every SDK stand-in in stubs/: the only two switches (set by a test's own call
// alone; no start, setting or run sets them) and the ids that a stand-in's sign-in and orders hand out.
package standin;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandIn {

	private static volatile boolean paid = false;
	private static volatile boolean signInFails = false;
	private static final AtomicInteger counter = new AtomicInteger();

	private StandIn() {
	}

	/** Payment goes through (default off: every stand-in billing answers unpaid). */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Sign-in fails (default off: every stand-in sign-in answers signed in). */
	public static void setSignInFails(boolean value) {
		signInFails = value;
	}

	public static boolean paid() {
		return paid;
	}

	public static boolean signInFails() {
		return signInFails;
	}

	/** A fresh id: different on every call, e.g. for a user, a session or an order. */
	public static String newId(String prefix) {
		return prefix + counter.incrementAndGet() + "-" + UUID.randomUUID().toString().substring(0, 8);
	}

	/** A fresh numeric id, for SDKs whose user ids are numbers. */
	public static long newNumber() {
		return 10000L + counter.incrementAndGet() * 7919L + (System.nanoTime() % 1000);
	}
}
