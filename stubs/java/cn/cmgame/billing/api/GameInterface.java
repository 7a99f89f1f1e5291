// Stand-in for the China Mobile game billing SDK (cn.cmgame.billing.api), for this project's BillingSDK adapter.
package cn.cmgame.billing.api;

import android.app.Activity;

import standin.StandIn;

public class GameInterface {

	public interface ILoginCallback {
		void onResult(int resultCode, String uid, Object arg);
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static String[] extraArguments;
	private static ILoginCallback loginListener;

	public static void setExtraArguments(String[] args) {
		extraArguments = args;
	}

	public static void setLoginListener(Activity activity, ILoginCallback listener) {
		loginListener = listener;
	}

	public static void initializeApp(Activity activity, String gameName, String provider, String tel) {
		if (loginListener == null)
			return;
		if (StandIn.signInFails())
			loginListener.onResult(22, null, extraArguments);
		else
			loginListener.onResult(1, StandIn.newId("uid"), extraArguments);
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void exit(Activity activity, GameExitCallback callback) {
		callback.onConfirmExit();
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(StandIn.paid() ? 1 : 2, billingIndex, cpParam);
	}
}
