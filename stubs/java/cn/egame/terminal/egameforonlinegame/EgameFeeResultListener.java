// Stand-in for the Aiyouxi (egame) billing SDK's result listener (cn.egame.terminal.egameforonlinegame), for this project's AYXSDK adapter.
package cn.egame.terminal.egameforonlinegame;

public interface EgameFeeResultListener {
	void egameFeeSucceed(String serialNumber, int code, String extra);

	void egameFeeFailed(int code);

	void egameFeeCancel();
}
