// Stand-in for the UC game SDK's entry (cn.uc.gamesdk), for this project's UCSDK adapter.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import standin.StandIn;

public class UCGameSDK {

	private static final UCGameSDK instance = new UCGameSDK();
	private UCCallbackListener logoutListener;
	private UCCallbackListener floatMenuListener;
	private boolean floatButtonShown;
	private int floatX;
	private int floatY;
	private String sid = "";
	private String zoneName;
	private String roleId;
	private String roleName;
	private String extendDataType;
	private JSONObject extendData;

	public static UCGameSDK defaultSDK() {
		return instance;
	}

	public void setLogoutNotifyListener(UCCallbackListener listener) {
		logoutListener = listener;
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo info,
			UCCallbackListener listener) {
		listener.callback(0, "cpId=" + info.cpId + ",gameId=" + info.gameId + ",serverId=" + info.serverId);
	}

	public void login(Activity activity, UCCallbackListener listener) {
		if (StandIn.signInFails()) {
			listener.callback(-1, "login failed");
			return;
		}
		sid = StandIn.newId("sid");
		listener.callback(0, sid);
	}

	public void logout() {
		String ended = sid;
		sid = "";
		logoutListener.callback(0, ended);
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener listener) {
		listener.callback(StandIn.paid() ? 0 : -1, "orderId=" + StandIn.newId("order") + ",amount=" + info.amount
				+ ",serverId=" + info.serverId + ",roleId=" + info.roleId + ",roleName=" + info.roleName + ",grade=" + info.grade
				+ ",customInfo=" + info.customInfo);
	}

	public String getSid() {
		return sid;
	}

	public void createFloatButton(Activity activity, UCCallbackListener listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		if (listener == null)
			throw new UCCallbackListenerNullException("float menu listener is null");
		if (activity == null)
			throw new UCFloatButtonCreateException("no activity to hold the float button");
		floatMenuListener = listener;
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible) throws UCCallbackListenerNullException {
		if (floatMenuListener == null)
			throw new UCCallbackListenerNullException("float button not created");
		floatX = x;
		floatY = y;
		floatButtonShown = visible;
	}

	public void destoryFloatButton(Activity activity) {
		floatMenuListener = null;
		floatButtonShown = false;
	}

	public boolean isFloatButtonShown() {
		return floatButtonShown;
	}

	public void notifyZone(String zoneName, String roleId, String roleName) {
		this.zoneName = zoneName;
		this.roleId = roleId;
		this.roleName = roleName;
	}

	public void submitExtendData(String type, JSONObject data) {
		extendDataType = type;
		extendData = data;
	}

	public void exitSDK() {
		sid = "";
		destoryFloatButton(null);
	}
}
