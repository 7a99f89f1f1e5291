/*
 * Static facade between the game and one channel SDK adapter that is chosen once at startup.
 * initChannelHandle first gathers device, package and manifest metadata into the shared DataZoom
 * store. It then reads the "Channel" value back from that store and keeps the matching
 * ChannelAbstract subclass in a static field. Every later call, from login and payment through the
 * float button to shutdown, goes through that one field, so initChannelHandle must run before any
 * of them. The activity held by the chosen adapter also hosts the update dialog and the overlay
 * web view.
 */
package com.selrarel.platform.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.selrarel.platform.sp.ANZHISDK;
import com.selrarel.platform.sp.AYXSDK;
import com.selrarel.platform.sp.BPSDK;
import com.selrarel.platform.sp.BillingSDK;
import com.selrarel.platform.sp.DuoGameSDK;
import com.selrarel.platform.sp.GFSDK;
import com.selrarel.platform.sp.GreenbankSDK;
import com.selrarel.platform.sp.LeWanSDK;
import com.selrarel.platform.sp.MMSDK;
import com.selrarel.platform.sp.MiSDK;
import com.selrarel.platform.sp.MogooSDK;
import com.selrarel.platform.sp.NDSDK;
import com.selrarel.platform.sp.OPPOSDK;
import com.selrarel.platform.sp.PopSDK;
import com.selrarel.platform.sp.QH360;
import com.selrarel.platform.sp.SnailGameSDK;
import com.selrarel.platform.sp.UCSDK;
import com.selrarel.platform.sp.UJETSDK;
import com.selrarel.platform.sp.WDJSDK;
import com.selrarel.platform.sp.YYWanSDK;
import com.selrarel.platform.sp.You365SDK;
import com.selrarel.platform.sp._5GwanSDK;
import com.selrarel.platform.sp._77SDK;
import com.selrarel.platform.sp._8849SDK;
import com.selrarel.platform.view.InsertWebView;
import com.selrarel.service.broadcast.TimetickBroadcastReceiver;
import com.selrarel.tool.DataZoom;
import com.selrarel.tool.DeviceUUID;

import java.util.Iterator;

public class CBGamePlatformApi
{
	private static final String TAG = "CBGamePlatformApi";
	/**
	 * Shared by every method below; it stays null until initChannelHandle finds a known channel
	 * name.
	 */
	private static ChannelAbstract channel = null;
	@SuppressWarnings("deprecation")
	public static void initChannelHandle(Activity gameActivity)
	{
		// ACTION_TIME_TICK is broadcast by the system once a minute, so the receiver is called
		// every minute while it stays registered on this activity.
		IntentFilter timeTickFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
		TimetickBroadcastReceiver myReceiver = new TimetickBroadcastReceiver(gameActivity);
		gameActivity.registerReceiver(myReceiver, timeTickFilter);
		TelephonyManager phoneMgr=(TelephonyManager)gameActivity.getSystemService(Context.TELEPHONY_SERVICE);
		DataZoom dz  = DataZoom.getInstance();
		dz.addInfo("PhoneModel", android.os.Build.MODEL); // 手机型号  
		dz.addInfo("PhoneNumber", phoneMgr.getLine1Number());   // 手机号码，有的可得，有的不可得
		dz.addInfo("VersionSDK", String.valueOf(android.os.Build.VERSION.SDK_INT));  
		dz.addInfo("VersionRelease", android.os.Build.VERSION.RELEASE); 
		DeviceUUID deviceUUID = new DeviceUUID(gameActivity);
		dz.addInfo("UUID", deviceUUID.getDeviceUUID());
		Display display = gameActivity.getWindowManager().getDefaultDisplay();
		dz.addInfo("DisplaySize", display.getWidth() + "x" + display.getHeight());
		
		//检测wifi是否开启
		WifiManager wifiManager = (WifiManager) gameActivity.getSystemService(Context.WIFI_SERVICE);
		int iState = wifiManager.getWifiState();
		// Goes through setDefinedInfo, which writes to the same DataZoom store as dz.addInfo and
		// also logs the pair.
		setDefinedInfo("WifiState", String.valueOf(iState));
		// Any state other than enabled shows the toast, including disabling, enabling and unknown,
		// so Wi-Fi that is still switching on also triggers it.
		if (iState != WifiManager.WIFI_STATE_ENABLED) {
			Toast.makeText(gameActivity, "检测到wifi未开启，推荐打开wifi进行游戏", Toast.LENGTH_LONG).show();
		}
		
		try
		{
			PackageManager	pm			= gameActivity.getPackageManager();
			String			pkgName		= gameActivity.getPackageName();
			// Flag 0 asks for the basic package info only; a NameNotFoundException here skips
			// every step down to the catch.
			PackageInfo		pkgInfo		= pm.getPackageInfo(pkgName, 0);
			dz.addInfo("VersionName", pkgInfo.versionName);
			dz.addInfo("VersionCode", "" +pkgInfo.versionCode);
			ApplicationInfo appInfo    	= pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
			String appName           	= appInfo.loadLabel(pm).toString();
			dz.addInfo("AppName", appName);
			// Bundle.keySet is only read when metadata exists, since an app with no meta-data
			// entries has a null bundle.
			if(appInfo.metaData != null)
			{
				Iterator<String> inteator = appInfo.metaData.keySet().iterator();  
				while (true == inteator.hasNext()) 
				{  
					String key = inteator.next();  
					// String.valueOf turns non-string metadata into text, so an integer entry 123
					// is stored as "123" and a null value as "null".
					String value = String.valueOf(appInfo.metaData.get(key));
					if("appId".equals(key)){
						Log.d("appId_dz", "appId="+value);
					}
					Log.d("metaData", key+"="+value);
					dz.addInfo(key, value);
				} 
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// On failure the version, app name and metadata entries are never added, and channel
			// selection below still runs against whatever the store holds.
			e.printStackTrace();
		}
		// Read back from the DataZoom store that the metadata loop fills, so a manifest meta-data
		// key "Channel" decides which adapter is built.
		String channelName = getDefinedInfo("Channel");
		// Some adapters accept more than one name, for example "91" and "lol.91" both build NDSDK.
		// An unmatched name leaves channel unchanged, so on a first call it stays null and each
		// wrapper below only logs an error.
		if(channelName.equals("91") || channelName.equals("lol.91"))
			channel = new NDSDK(gameActivity);
		else if(channelName.equals("360"))
			channel = new QH360(gameActivity);
		else if(channelName.equals("xiaomi"))
			channel = new MiSDK(gameActivity);
		else if(channelName.equals("UC") || channelName.equals("lol.uc"))
			channel = new UCSDK(gameActivity);
		else if(channelName.equals("MM"))
			channel = new MMSDK(gameActivity);
		else if(channelName.equals("oppo") || channelName.equals("lol.oppo"))
			channel = new OPPOSDK(gameActivity);
		else if(channelName.equals("wdj"))
			channel = new WDJSDK(gameActivity);
		else if(channelName.equals("anzhi"))
			channel = new ANZHISDK(gameActivity);
		else if(channelName.equals("ayx"))
			channel = new AYXSDK(gameActivity);
		else if(channelName.equals("gfan"))
			channel = new GFSDK(gameActivity);
		else if(channelName.equals("ujet"))
			channel = new UJETSDK(gameActivity);
		else if(channelName.equals("bp"))
			channel = new BPSDK(gameActivity);
		else if(channelName.equals("8849")||channelName.equals("8849jwddl")||channelName.equals("8849lalfd"))
			channel = new _8849SDK(gameActivity);
		else if(channelName.equals("snail"))
			channel = new SnailGameSDK(gameActivity);
		else if(channelName.equals("billing"))
			channel = new BillingSDK(gameActivity);
		else if(channelName.equals("mogoo"))
			channel = new MogooSDK(gameActivity);
		else if(channelName.equals("greenbank")){
			channel = new GreenbankSDK(gameActivity);	
			Log.d("GreenbankSDK", "_______________initChanelHandle GreenbankSDK_________________________");
		}
		
		else if(channelName.equals("365you")){
			channel = new You365SDK(gameActivity);
			Log.d("you365SDK", "_______________initChanelHandle you365SDK_________________________");
		}
		
		else if(channelName.equals("77")){
			channel = new _77SDK(gameActivity);
			Log.d("77SDK", "_______________initChanelHandle 77SDK_________________________");
		}
		else if(channelName.equals("duo")){
			channel = new DuoGameSDK(gameActivity);
			Log.d("DuogameSDK", "_______________initChanelHandle DuogameSDK_________________________");
		}
		else if(channelName.equals("lewan")){
			channel = new LeWanSDK(gameActivity);
			Log.d("LeWanSDK", "_______________initChanelHandle LeWanSDK_________________________");
		}
		else if(channelName.equals("pop")){
			channel = new PopSDK(gameActivity);
			Log.d("PopSDK", "_______________initChanelHandle PopSDK_________________________");
		}
		else if(channelName.equals("yywan")){
			channel = new YYWanSDK(gameActivity);
			Log.d("YYWanSDK", "_______________initChanelHandle YYWanSDK_________________________");
		}
		else if(channelName.equals("5gwan")){
			channel = new _5GwanSDK(gameActivity);
			Log.d("5GwanSDK", "_______________initChanelHandle _5GwanSDK_________________________");
		}
		else
			Log.e(TAG, "No channel available.............".concat(channelName), new Exception());
	}
	/**
	 * Each wrapper from here to destroy does the same thing: it logs and does nothing when channel
	 * is null, and otherwise forwards its arguments to the adapter unchanged.
	 */
	public static void initSDK()
	{
		if (channel == null)
		{
			Log.e(TAG, "initSDK error...channel is null");
		}
		else
		{
			Log.d(TAG, "initSDK calling...");
			channel.initSDK();
		}
	}
	
	public static void login(boolean guest)
	{
		if (channel == null)
		{
			Log.e(TAG, "login error...channel is null");
		}
		else
		{
			Log.d(TAG, "login calling...");
			channel.login(guest);
		}
	}
	
	public static void logout()
	{
		if (channel == null)
		{
			Log.e(TAG, "logout error...channel is null");
		}
		else
		{
			Log.d(TAG, "logout calling...");
			channel.logout();
		}
	}
	
	public static void doPay(float amount, String roleId, String roleName, String grade)
	{
		if (channel == null)
		{
			Log.e(TAG, "doPay error...channel is null");
		}
		else
		{
			Log.d(TAG, "doPay calling...");
			channel.doPay(amount, roleId, roleName, grade);
		}
	}
	
	public static String getSessionId()
	{
		// Callers get an empty string, not null, when no channel was chosen.
		String ret = "";
		if (channel == null)
		{
			Log.e(TAG, "getSessionId error...channel is null");
		}
		else
		{
			Log.d(TAG, "getSessionId calling...");
			ret = channel.getSessionId();
		}
		return ret;
	}
	
	public static void createFloatButton()
	{
		if (channel == null)
		{
			Log.e(TAG, "createFloatButton error...channel is null");
		}
		else
		{
			Log.d(TAG, "createFloatButton calling...");
			channel.createFloatButton();
		}
	}
	
	public static void showFloatButton(boolean visible)
	{
		if (channel == null)
		{
			Log.e(TAG, "showFloatButton error...channel is null");
		}
		else
		{
			Log.d(TAG, "showFloatButton calling...");
			channel.showFloatButton(visible);
		}
	}
	
	public static void destroyFloatButton()
	{
		if (channel == null)
		{
			Log.e(TAG, "destroyFloatButton error...channel is null");
		}
		else
		{
			Log.d(TAG, "destroyFloatButton calling...");
			channel.destroyFloatButton();
		}
	}
	
	public static void notifyZone(String zoneName, String roleId, String roleName)
	{
		if (channel == null)
		{
			Log.e(TAG, "notifyZone error...channel is null");
		}
		else
		{
			Log.d(TAG, "notifyZone calling...");
			channel.notifyZone(zoneName, roleId, roleName);
		}
	}
	
	public static void quit()
	{
		if (channel == null)
		{
			Log.e(TAG, "quit error...channel is null");
		}
		else
		{
			Log.d(TAG, "quit calling...");
			channel.quit();
		}
	}
	
	public static void destroy()
	{
		if (channel == null)
		{
			Log.e(TAG, "destroy error...channel is null");
		}
		else
		{
			Log.d(TAG, "destroy calling...");
			// The float button is removed before the adapter itself is destroyed.
			channel.destroyFloatButton();
			channel.destroy();
		}
	}	
	
	/**
	 * Logs the key and its value at info level on every lookup, then returns the store's value as
	 * is.
	 */
	public static String getDefinedInfo(String key)
	{
		String info = DataZoom.getInstance().getInfo(key);
		Log.i(TAG, String.format("CBGamePlatformApi >> getDefinedInfo:[key:%s|info:%s]", key, info));
		return info;
	}
	public static void setDefinedInfo(String key, String info)
	{
		Log.i(TAG, String.format("CBGamePlatformApi << setDefinedInfo:[key:%s|info:%s]", key, info));
		DataZoom.getInstance().addInfo(key, info);
	}
	// Shows a dialog offering to open the update URL or quit the game
	static public void enforceUpadte(String msg, final String url)
    {
		
		// Returns silently, with no log, because the dialog needs the adapter's activity.
		if(channel == null)
			return;
		// The builder, the text view and both button handlers all use the activity of the adapter
		// chosen at startup.
		final AlertDialog.Builder builder = new AlertDialog.Builder(channel._gameActivity);
		TextView text = new TextView(channel._gameActivity);
		text.setText(msg);
		text.setTextSize(21);
		builder.setTitle("更新提示");  
        builder.setView(text);
        // "Quit" only finishes the game activity.
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
        		channel._gameActivity.finish();
            }
        });
        // "Update" hands the URL to whatever app handles a VIEW intent, usually a browser, and
        // then finishes the game activity, so the game closes in either case.
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
    			Intent intent = new Intent();      
    			intent.setAction("android.intent.action.VIEW");   
    			Uri content_url = Uri.parse(url);   
    			intent.setData(content_url);   
				channel._gameActivity.startActivity(intent);
				channel._gameActivity.finish();
            }
        });
        builder.show();
    }
	static public void openWeb(final String url)
	{
		if(channel == null)
			return;		
		// Views must be attached on the UI thread, so the window is built inside runOnUiThread and
		// not on the caller's thread.
		channel._gameActivity.runOnUiThread(new Runnable(){

			public void run()
			{
				
				// A new InsertWebView is created for every call, so repeated calls stack more than
				// one overlay.
				InsertWebView myView = new InsertWebView(channel._gameActivity,url);

				WindowManager windowManager = (WindowManager) channel._gameActivity.getSystemService(Context.WINDOW_SERVICE);
				WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
				// TYPE_APPLICATION makes it an ordinary window of this app, drawn above the
				// activity's content.
				layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
				// TRANSLUCENT gives the window an alpha-capable surface, so any parts the web view
				// leaves transparent show the game below.
				layoutParams.format = PixelFormat.TRANSLUCENT; 
				// FILL_PARENT on both axes together with top-left gravity makes the overlay cover
				// the whole screen.
				layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
				layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
				layoutParams.gravity = Gravity.LEFT | Gravity.TOP; 

				// Only the add is done here; the view stays on screen until something removes it
				// from the same WindowManager.
				windowManager.addView(myView, layoutParams);		
			}});
	}
}
