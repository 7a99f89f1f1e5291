// Stand-in for the YaYaWan SDK's signed-in user (com.yayawan.sdk.domain), for this project's YYWanSDK adapter.
package com.yayawan.sdk.domain;

public class User {

	public long uid;
	public String userName;
	public String token;
}
