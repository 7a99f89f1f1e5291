// Stand-in for the MM billing SDK's result listener (mm.purchasesdk), for this project's IAPListener.
package mm.purchasesdk;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, String paycode, String orderId);
}
