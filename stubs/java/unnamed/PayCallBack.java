// Stand-in for the Wandoujia SDK's pay listener (package unnamed), for this project's WDJSDK adapter.
package unnamed;

public interface PayCallBack {

	void onSuccess(User user, WandouOrder order);

	void onError(User user, WandouOrder order);
}
