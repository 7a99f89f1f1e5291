/*
 * Integer status codes grouped by range: results 0 to 3, login kinds 10 and 11, float-menu states
 * 50 to 52.
 */
package com.selrarel.platform.api;

public class CBGameStatusCode
{
	public static final int SUCCESS					= 0;
	public static final int FAIL					= 1;
	public static final int FAIL_FORCE_CLOSE		= 2;
	public static final int FAIL_FORCE_CANCEL		= 3;
	
	public static final int LOGIN_ACCOUNT			= 10;
	public static final int LOGIN_GUEST				= 11;
	
	public static final int FLOATMENU_OPEN			= 50;
	public static final int FLOATMENU_HIDE			= 51;
	public static final int FLOATMENU_DESTROY		= 52;

}
