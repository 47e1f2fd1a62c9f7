package com.dalrator.sdk.tools;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's answers.
 */
public class AyResponseTool {
	/** True when the response is empty, not a JSON object, or carries "error". */
	public static boolean hasError(String response) {
		if (TextUtils.isEmpty(response))
			return true;
		try {
			return new JSONObject(response).has("error");
		} catch (JSONException e) {
			return true;
		}
	}
}
