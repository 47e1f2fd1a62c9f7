/*
 * Sends an HTTP request through BaseTask on the ThreadEngine. setRequestUrl stores the URL and an
 * optional JSON body, execute posts this task to the engine, and writeRequest writes the body when
 * there is one.
 */
package com.dalrator.sdk.ui.module.task;

import android.content.Context;

import com.dalrator.sdk.thread.ThreadEngine;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.json.JSONObject;

/**
 * A request with a JSON body: POST of the body, or GET when the body is null.
 */
public class Task_Body_JsonEntity extends BaseTask {
	private JSONObject body;

	public Task_Body_JsonEntity(Context context) {
		super(context);
	}

	public void setRequestUrl(String requestUrl, JSONObject body) {
		this.requestUrl = requestUrl;
		this.body = body;
	}

	public void execute() {
		ThreadEngine.getTe().postRunnable(this);
	}

	@Override
	protected void writeRequest(HttpURLConnection connection) throws IOException {
		// With no body the connection is not switched to output, so it stays a GET with nothing
		// written; ZZT and M_ZZ_Cash call it this way.
		if (body == null)
			return;
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
	}
}
