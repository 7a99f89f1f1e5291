// Stand-in for the LeWan SDK's pay listener (com.lewanduo), for this project's LeWanSDK adapter.
package com.lewanduo.sdk;

import java.util.TreeMap;

public interface ILewanPayCallBack {

	void onSubmint(TreeMap<String, String> order);

	void onPaySuccess(TreeMap<String, String> order);

	void onPayFail(TreeMap<String, String> order);
}
