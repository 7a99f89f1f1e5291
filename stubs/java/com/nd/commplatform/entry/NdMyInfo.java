// Stand-in for the 91 SDK's signed-in user info (com.nd.commplatform.entry), for this project's NDSDK adapter.
package com.nd.commplatform.entry;

public class NdMyInfo {

	private final NdMyBaseInfo baseInfo;

	public NdMyInfo(String uin) {
		baseInfo = new NdMyBaseInfo(uin);
	}

	public NdMyBaseInfo getNdMyBaseInfo() {
		return baseInfo;
	}

	public static class NdMyBaseInfo {

		private final String uin;

		NdMyBaseInfo(String uin) {
			this.uin = uin;
		}

		public String getUin() {
			return uin;
		}
	}
}
