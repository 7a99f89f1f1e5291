// Stand-in for the UC SDK's game parameter holder (cn.uc.gamesdk.info), for this project's UCSDK adapter.
package cn.uc.gamesdk.info;

public class GameParamInfo {

	public FeatureSwitch featureSwitch;
	public int gameId;
	public int cpId;
	public int serverId;
	public String serverName;
	public ExInfo exInfo;

	public void setFeatureSwitch(FeatureSwitch featureSwitch) {
		this.featureSwitch = featureSwitch;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setExInfo(ExInfo exInfo) {
		this.exInfo = exInfo;
	}
}
