// Stand-in for the Wandoujia SDK's pay service implementation (package unnamed), for this project's WDJSDK adapter.
package unnamed;

import android.app.Activity;

import standin.StandIn;

public class WandouPayImpl implements WandouPay {

	@Override
	public void pay(Activity activity, WandouOrder order, PayCallBack callBack) {
		if (StandIn.paid()) {
			callBack.onSuccess(AccountHelper.user, order);
		} else {
			callBack.onError(AccountHelper.user, order);
		}
	}
}
