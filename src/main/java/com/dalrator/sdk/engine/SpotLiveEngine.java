package com.dalrator.sdk.engine;

import android.content.Context;

import com.dalrator.sdk.tools.PreferenceUtil;

import org.json.JSONObject;

/**
 * The running app's state. The launcher creates it; a screen opened without it restarts the app.
 */
public class SpotLiveEngine {
	public static SpotLiveEngine instance;
	public static String SecretKey = "";
	public static JSONObject userInfo = new JSONObject();
	public final Context context;

	public SpotLiveEngine(Context context) {
		this.context = context.getApplicationContext();
		PreferenceUtil.init(this.context);
	}
}
