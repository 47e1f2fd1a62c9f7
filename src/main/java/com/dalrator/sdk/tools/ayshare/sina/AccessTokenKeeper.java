package com.dalrator.sdk.tools.ayshare.sina;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.b;

/**
 * The stored Weibo access token.
 */
public class AccessTokenKeeper {
	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

	/** The stored token, or null when none is stored. */
	public static b readAccessToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		String token = pref.getString("access_token", null);
		if (token == null)
			return null;
		return new b(token, pref.getLong("expires_time", 0));
	}
}
