package com.selrarel.platform.api;

/**
 * Static native hooks through which Java reports SDK results to the game. JNI binds them by class,
 * method name and signature, so renaming, moving or changing a parameter breaks native binding.
 */
public class CBGameJniCallback
{
	/**
	 * @param statusCode 
	 * 				CBGameStatusCode.SUCCESS
	 *              CBGameStatusCode.FAIL
	 *              CBGameStatusCode.FAIL_FORCE_CLOSE
	 *              CBGameStatusCode.FAIL_FORCE_CANCEL
	 * @param errorMsg
	 */
	public static native void nativeInitResultCallback(int statusCode, String errorMsg);
	
	/**
	 * @param statusCode 
	 * 				CBGameStatusCode.SUCCESS
	 *              CBGameStatusCode.FAIL
	 *              CBGameStatusCode.FAIL_FORCE_CLOSE
	 *              CBGameStatusCode.FAIL_FORCE_CANCEL
	 * @param loginType
	 * @param sessionId
	 * @param errorMsg
	 */
	public static native void nativeLoginResultCallback(int statusCode, String loginType, String sessionId, String errorMsg);
	
	/**
	 * @param statusCode 
	 * 				CBGameStatusCode.SUCCESS
	 *              CBGameStatusCode.FAIL
	 */
	public static native void nativeLogoutCallback(int statusCode, String errorMsg);
	
	/**
	 * @param statusCode 
	 * 				CBGameStatusCode.SUCCESS
	 *              CBGameStatusCode.FAIL
	 * @param orderId 
	 */
	public static native void nativePayCallback(int statusCode, String orderId);
	
	/**
	 * @param statusCode
	 * 				CBGameStatusCode.FLOATMENU_OPEN
	 * 				CBGameStatusCode.FLOATMENU_HIDE
	 */
	public static native void nativeFloatMenuCallback(int statusCode, String errorMsg);
	
	
}
