// Stand-in for the Aiyouxi (egame) billing SDK's fee entry (cn.egame.terminal.egameforonlinegame), for this project's AYXSDK adapter.
package cn.egame.terminal.egameforonlinegame;

import android.app.Activity;

import standin.StandIn;

public class EgameFee {

	public static void pay(Activity activity, int fee, String serialNo, EgameFeeResultListener listener) {
		if (fee <= 0)
			listener.egameFeeFailed(-1);
		else if (StandIn.paid())
			listener.egameFeeSucceed(serialNo, 0, "fee=" + fee);
		else
			listener.egameFeeCancel();
	}
}
