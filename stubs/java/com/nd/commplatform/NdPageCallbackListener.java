// Stand-in for the 91 SDK's exit listener (com.nd.commplatform), for this project's NDSDK and _77SDK adapters.
package com.nd.commplatform;

import android.content.Context;

public class NdPageCallbackListener {

	public abstract static class OnExitCompleteListener {

		protected final Context context;

		public OnExitCompleteListener(Context context) {
			this.context = context;
		}

		public abstract void onComplete();
	}
}
