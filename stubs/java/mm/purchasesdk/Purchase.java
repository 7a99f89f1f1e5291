// Stand-in for the MM billing SDK's purchase entry (mm.purchasesdk), for this project's MMSDK adapter.
package mm.purchasesdk;

import android.content.Context;

import standin.StandIn;

public class Purchase {

	private static Purchase instance;
	private String appId;
	private String appKey;

	public static synchronized Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId == null || appKey == null ? 1 : 0);
	}

	public void order(Context context, String paycode, int count, String userData, boolean showUi,
			OnPurchaseListener listener) {
		listener.onBillingFinish(StandIn.paid() ? 0 : 1, paycode, StandIn.newId(userData + "*" + count + "-"));
	}
}
