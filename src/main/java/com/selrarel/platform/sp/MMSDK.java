/*
 * Sets up the mm.purchasesdk Purchase singleton in the constructor, and orders through it only in
 * doPay. The login, logout, quit and float button hooks do nothing. Purchase results are delivered
 * to the IAPListener built here, not to this class. The pay code and product quantity for each
 * order come from the activity's "data" SharedPreferences file.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.melrevan.mm.IAPHandler;
import com.melrevan.mm.IAPListener;

import mm.purchasesdk.Purchase;

public class MMSDK extends ChannelAbstract{
	private static final String PAYCODE = "Paycode";
	private static final String PRODUCTNUM = "ProductNUM";
	
	private IAPHandler iapHandler;
	private IAPListener mListener;
	private Context context;
	/**
	 * Read by the field initializer, which runs after the superclass constructor and before the
	 * constructor body strips the prefix.
	 */
	private String gameId  = CBGamePlatformApi.getDefinedInfo("GameId");  //应用ID  
	private String gameKey;  //应用Key
	
	/**
	 * Public and static, so the Purchase instance set by the most recently constructed MMSDK is
	 * visible to other classes.
	 */
	public static Purchase purchase;
 

	public MMSDK(Activity gameActivity) {
		super(gameActivity);
		 
		// A leading X is dropped before use, so X300 becomes 300; other ids pass through
		// unchanged.
		if(gameId.startsWith("X")){
			gameId = gameId.substring(1, gameId.length());
			System.out.println("new gameId is: "+ gameId);
		}
		gameKey  = CBGamePlatformApi.getDefinedInfo("GameKey");  //应用Key		
		context = _gameActivity;
		iapHandler = new IAPHandler(_gameActivity);
		mListener = new IAPListener(_gameActivity, iapHandler);
		purchase = Purchase.getInstance();
		// App info is set before init, and each step catches its own exception, so a failure in
		// one does not stop the other step or the constructor.
		try {
			purchase.setAppInfo(gameId, gameKey);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			
			purchase.init(context, mListener);
		} catch (Exception e) {

			e.printStackTrace();
		}

	}
	
	@Override
	public void initSDK() {
		// Setup already happened in the constructor, so this only reports success to native code,
		// on the UI thread.
		_gameActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "\u8fde\u63a5\u6210\u529f");
			}
		});
	}

	@Override
	public void login(boolean guest) {
	}

	@Override
	public String getSessionId() {
		
		return CBGamePlatformApi.getDefinedInfo("SessionId");
	}

	@Override
	public void createFloatButton() {
		
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void quit() {
		
	}

	@Override
	public void showFloatButton(boolean bShow) {
		
	}

	@Override
	public void destroyFloatButton() {
		
	}

	@Override
	public void notifyZone(String zoneName, String roleId, String roleName) {
		
	}
	
	private String readPaycode(String strCode, String strBody){
		// When no Paycode entry is stored, the caller's fallback is returned; doPay passes the
		// role name as that fallback.
		SharedPreferences sharedPreferences = _gameActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
		return sharedPreferences.getString(strCode, strBody);
	}
	
	private int readProductNUM(){
		SharedPreferences sharedPreferences = _gameActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
		// Defaults to a quantity of 1 when nothing is stored.
		return sharedPreferences.getInt(PRODUCTNUM, 1);
		
	}
	private static final int PRODUCT_NUM = 1;
	@Override
	public void doPay(float money, String strRoleID,
			String strRoleName, String strRoleLevel) {
		final String mPaycode = readPaycode(PAYCODE, strRoleName);
		final int mProductNum = readProductNUM();
		// The role id travels with the order as its user message.
		final String myMessage = strRoleID;
 
		Log.d("mPaycode ======== ",mPaycode);
		Log.d("mProductNum ======== ",String.valueOf(mProductNum));
		 
		_gameActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Purchase purchase = Purchase.getInstance();
				// The order is placed on the UI thread, and its result goes to mListener rather
				// than straight to native code.
				purchase.order(_gameActivity, mPaycode, mProductNum, myMessage, true, mListener);
				if(mListener==null){
					Log.d("mListener", "--------------------> is Null");
				}
				Log.d("xxxxxxxxxxxxxxx", ""+myMessage);
			}
		});
	}

	@Override
	public void logout() {
		
	}


	
		 
}
