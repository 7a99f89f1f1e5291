// Stand-in for the UC SDK's feature switches (cn.uc.gamesdk.info), for this project's UCSDK adapter.
package cn.uc.gamesdk.info;

public class FeatureSwitch {

	public final boolean payHistory;
	public final boolean logout;

	public FeatureSwitch(boolean payHistory, boolean logout) {
		this.payHistory = payHistory;
		this.logout = logout;
	}
}
