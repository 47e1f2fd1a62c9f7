/*
 * Converts share data between org.json objects and this bean through fastjson, going by way of a
 * JSON string in each direction.
 */
package com.dalrator.sdk.tools.ayshare;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What is shared. Its JSON keys are the names of its fields.
 */
public class ShareBody {
	public String shareUrl;
	public String shareUrl_weixin;
	public String badgeTitle;
	public String badgeDescription;
	public String imageUrl;
	public String sid;
	public String scode;
	public boolean canGetMoney;

	public static ShareBody jsonToShareBody(JSONObject json) {
		return JSON.parseObject(json.toString(), ShareBody.class);
	}

	public JSONObject toJsonObject() {
		try {
			return new JSONObject(JSON.toJSONString(this));
		} catch (JSONException e) {
			// A string that fastjson has just produced is expected to parse, so any failure is
			// rethrown as unchecked.
			throw new IllegalStateException(e);
		}
	}
}
