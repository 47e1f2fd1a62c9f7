package com.dalrator.sdk.engine.levelhandler;

import org.json.JSONObject;

/**
 * What a module is opened with: its code and the extra it was handed.
 */
public class AyTransaction {
	public final int code;
	public final JSONObject extra;

	public AyTransaction(int code, JSONObject extra) {
		this.code = code;
		this.extra = extra;
	}
}
