// Stand-in for the Wandoujia SDK's sign-in listener (package unnamed), for this project's WDJSDK adapter.
package unnamed;

public interface LoginCallBack {

	void onSuccess(User user, int type);

	void onError(int returnCode, String info);
}
