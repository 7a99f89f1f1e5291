// Stand-in for the UC SDK's result listener type (cn.uc.gamesdk), for this project's UCSDK adapter.
package cn.uc.gamesdk;

public interface UCCallbackListener {

	void callback(int code, String data);
}
