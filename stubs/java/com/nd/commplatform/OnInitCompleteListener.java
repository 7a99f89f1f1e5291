// Stand-in for the 91 SDK's init listener (com.nd.commplatform), for this project's NDSDK and _77SDK adapters.
package com.nd.commplatform;

public abstract class OnInitCompleteListener {

	protected abstract void onComplete(int ndFlag);
}
