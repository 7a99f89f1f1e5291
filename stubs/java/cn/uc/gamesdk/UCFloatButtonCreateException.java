// Stand-in for the UC SDK's exception for a float button that cannot be made (cn.uc.gamesdk), for this project's UCSDK adapter.
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {

	public UCFloatButtonCreateException(String message) {
		super(message);
	}
}
