// Stand-in for the OpenLine SDK's floating bar (com.openline.view.sub), for this project's BPSDK adapter.
package com.openline.view.sub;

import android.app.Activity;

public class FloatingBar {

	private boolean shown;

	public void getPop(Activity activity) {
		shown = true;
	}

	public void setshow() {
		shown = true;
	}

	public void setHimt() {
		shown = false;
	}

	public boolean isShown() {
		return shown;
	}
}
