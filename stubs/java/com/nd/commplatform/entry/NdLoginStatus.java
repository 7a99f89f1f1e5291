// Stand-in for the 91 SDK's login status (com.nd.commplatform.entry), for this project's NDSDK adapter.
package com.nd.commplatform.entry;

public enum NdLoginStatus {
	NotLogin, AccountLogin, GuestLogin
}
