// Stand-in for the Wandoujia SDK's pay setup (package unnamed), for this project's WDJSDK adapter.
package unnamed;

import android.content.Context;

public class PayConfig {

	static long appKey;
	static String secretKey;

	public static void init(Context context, long appKey, String secretKey) {
		PayConfig.appKey = appKey;
		PayConfig.secretKey = secretKey;
	}
}
