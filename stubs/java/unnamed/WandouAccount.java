// Stand-in for the Wandoujia SDK's account service (package unnamed, as WDJSDK imports it), for this project's WDJSDK adapter.
package unnamed;

import android.app.Activity;

public interface WandouAccount {

	void doLogin(Activity activity, LoginCallBack callBack);
}
