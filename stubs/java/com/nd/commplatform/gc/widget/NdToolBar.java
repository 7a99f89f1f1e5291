// Stand-in for the 91 SDK's floating toolbar (com.nd.commplatform.gc.widget), for this project's NDSDK and _77SDK adapters.
package com.nd.commplatform.gc.widget;

import android.content.Context;

public class NdToolBar {

	public final int place;
	private boolean shown;

	private NdToolBar(int place) {
		this.place = place;
	}

	public static NdToolBar create(Context context, int place) {
		return new NdToolBar(place);
	}

	public void show() {
		shown = true;
	}

	public void hide() {
		shown = false;
	}

	public void recycle() {
		shown = false;
	}

	public boolean isShown() {
		return shown;
	}
}
