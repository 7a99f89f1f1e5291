// Stand-in for the PopGame SDK's entry (cn.gc.popgame), for this project's PopSDK adapter.
package cn.gc.popgame;

import android.app.Activity;
import android.os.Bundle;

import cn.gc.popgame.beans.OrderInfo;
import cn.gc.popgame.tools.OnPopGameSDKCallback;

import standin.StandIn;

public class PopGameSDK {

	private static OnPopGameSDKCallback callback;
	private static String appKey;
	private static String server;
	private static OrderInfo order;

	public static void initOnPopGameSDKCallback(OnPopGameSDKCallback cb) {
		callback = cb;
	}

	public static void initData(Activity activity, String appId, String key, String serverId, int flag) {
		appKey = key;
		server = serverId;
		callback.onInit(110009);
	}

	public static void login(Activity activity, String extra) {
		if (StandIn.signInFails()) {
			callback.onLogin(110001, new Bundle());
			return;
		}
		String userid = String.valueOf(StandIn.newNumber());
		Bundle data = new Bundle();
		data.putString("userid", userid);
		data.putString("userkey", StandIn.newId("key"));
		data.putInt("pop_at", (int) StandIn.newNumber());
		data.putString("server", server);
		data.putString("nick", "pop" + userid);
		callback.onLogin(110000, data);
	}

	public static void startPay(Activity activity, OrderInfo order) {
		PopGameSDK.order = order;
		int result = StandIn.paid() ? 110006 : 110008;
		Bundle data = new Bundle();
		data.putInt("result_code", result);
		data.putString("goods_id", order.goodsID);
		data.putString("order_id", StandIn.newId("order"));
		if (result == 110006) {
			data.putString("sign_value", Integer.toHexString((order.goodsID + order.money + order.count
					+ order.cpprivateinfo + order.timeStamp + appKey).hashCode()));
			data.putBoolean("result_flag", true);
		}
		callback.onPayment(result, data);
	}

	/** The player signs out in the SDK's own window: the callback hears onCancel. */
	public static void logout() {
		callback.onCancel(110003);
	}
}
