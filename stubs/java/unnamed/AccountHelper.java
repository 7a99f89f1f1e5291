// Stand-in for the Wandoujia SDK's account service implementation (package unnamed), for this project's WDJSDK adapter.
package unnamed;

import android.app.Activity;

import standin.StandIn;

public class AccountHelper implements WandouAccount {

	static User user;

	@Override
	public void doLogin(Activity activity, LoginCallBack callBack) {
		if (StandIn.signInFails()) {
			callBack.onError(1, "登录失败");
			return;
		}
		user = new User(StandIn.newNumber(), StandIn.newId("token"));
		callBack.onSuccess(user, 0);
	}
}
