/*
 * Holds the default SharedPreferences once init has run. getString and commitString need init
 * first, because until then preferences is null.
 */
package com.dalrator.sdk.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences.
 */
public class PreferenceUtil {
	private static SharedPreferences preferences;

	public static void init(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
	}

	public static String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public static void commitString(String key, String value) {
		// commit writes to disk synchronously and blocks the caller until it is done.
		preferences.edit().putString(key, value).commit();
	}
}
