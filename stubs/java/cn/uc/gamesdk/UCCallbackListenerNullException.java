// Stand-in for the UC SDK's exception for a missing listener (cn.uc.gamesdk), for this project's UCSDK adapter.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {

	public UCCallbackListenerNullException(String message) {
		super(message);
	}
}
