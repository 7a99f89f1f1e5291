// Stand-in for the 91 SDK's login, switch-account and pay listeners (com.nd.commplatform), for this project's NDSDK and _77SDK adapters.
package com.nd.commplatform;

public class NdMiscCallbackListener {

	public interface OnLoginProcessListener {
		void finishLoginProcess(int code);
	}

	public interface OnSwitchAccountListener {
		void onSwitchAccount(int status);
	}

	public interface OnPayProcessListener {
		void finishPayProcess(int code);
	}
}
