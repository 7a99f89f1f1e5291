// Stand-in for UJET's billing service, reached by this project's UJetPaymentView.
package standin.ujet;

import android.app.Activity;

import standin.StandIn;

public class UJetBilling {

	/** Bills the order; answers 0 when paid, 1 when not. */
	public static int pay(Activity activity, int money, String payId) {
		return StandIn.paid() ? 0 : 1;
	}
}
