package com.melrevan;

/**
 * Plain holder; both fields stay null until a caller assigns them.
 */
public class DialogMessage {
	public String title;
	public String msg; //消息提示主体
}
