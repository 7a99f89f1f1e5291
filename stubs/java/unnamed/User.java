// Stand-in for the Wandoujia SDK's signed-in user (package unnamed), for this project's WDJSDK adapter.
package unnamed;

public class User {

	private final long uid;
	private final String token;

	public User(long uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public long getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}
}
