/*
 * Stand-in for the Weibo SDK (not served by any registry; obfuscated name): the app's
 * authorisation settings.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class a_2 {
	public final String appKey;
	public final String redirectUrl;
	public final String scope;

	public a_2(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
		this.scope = scope;
	}
}
