/*
 * Base class for each channel SDK adapter; it keeps the game activity the facade uses for dialogs
 * and overlays, and declares every operation the facade forwards unchanged.
 */
package com.selrarel.platform.api;

import android.app.Activity;

public abstract class ChannelAbstract
{
	
	/**
	 * Protected so that subclasses and CBGamePlatformApi, which is in the same package, can read
	 * it.
	 */
	protected Activity _gameActivity = null;
	public ChannelAbstract(Activity gameActivity)
	{		
			_gameActivity = gameActivity;
	}
	public abstract void initSDK();
	public abstract void login(boolean guest);
	public abstract void logout();	
	public abstract void doPay(float amount, String roleId, String roleName, String grade);
	public abstract String getSessionId();
	public abstract void createFloatButton();
	public abstract void showFloatButton(boolean visible);
	public abstract void destroyFloatButton();
	public abstract void destroy();
	public abstract void quit();
	public abstract void notifyZone(String zoneName, String roleId, String roleName);
		
}
