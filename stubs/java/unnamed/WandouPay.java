// Stand-in for the Wandoujia SDK's pay service (package unnamed, as WDJSDK imports it), for this project's WDJSDK adapter.
package unnamed;

import android.app.Activity;

public interface WandouPay {

	void pay(Activity activity, WandouOrder order, PayCallBack callBack);
}
