/*
 * Stand-in for the Weibo SDK (not served by any registry; obfuscated name): an access token;
 * c() tells whether it is still valid.
 */
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class b {
	private final String token;
	private final long expiresTime;

	public b(String token, long expiresTime) {
		this.token = token;
		this.expiresTime = expiresTime;
	}

	public boolean c() {
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
	}
}
