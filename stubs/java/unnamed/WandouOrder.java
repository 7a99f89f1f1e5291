// Stand-in for the Wandoujia SDK's pay order (package unnamed), for this project's WDJSDK adapter.
package unnamed;

public class WandouOrder {

	private final String subject;
	private final String desc;
	private final long money;

	public WandouOrder(String subject, String desc, long money) {
		this.subject = subject;
		this.desc = desc;
		this.money = money;
	}
}
