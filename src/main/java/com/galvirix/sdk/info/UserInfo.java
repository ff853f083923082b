package com.galvirix.sdk.info;

import android.text.TextUtils;

/**
 * The signed-in user. PluginManager keeps one instance; the plugin's login fills it in place.
 */
public class UserInfo {
	private String uid;
	private String userName;
	private String token;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public boolean isLoggedIn() {
		return !TextUtils.isEmpty(uid);
	}

	public void logout() {
		uid = null;
		userName = null;
		token = null;
	}
}
