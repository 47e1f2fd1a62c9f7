/*
 * Builds a multipart/form-data body in memory, text fields first and then files. writeRequest
 * sends it once BaseTask.run calls it, and the answer goes through BaseTask's listener like any
 * other task.
 */
package com.dalrator.sdk.thread;

import android.content.Context;

import com.dalrator.sdk.ui.module.task.BaseTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * A multipart/form-data POST of the fields and of the files (which may be null), to run on
 * ThreadEngine.
 */
public class UploadRunnable extends BaseTask {
	/**
	 * Each part starts with "--" and this value, and the body ends with it followed by "--".
	 */
	private static final String boundary = "----AyUploadBoundary";
	private final Map<String, File> files;
	private final Map<String, String> fields;

	public UploadRunnable(Context context, String requestUrl, Map<String, File> files,
			Map<String, String> fields) {
		super(context);
		this.requestUrl = requestUrl;
		this.files = files;
		this.fields = fields;
	}

	@Override
	protected void writeRequest(HttpURLConnection connection) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (fields != null) {
			for (Map.Entry<String, String> field : fields.entrySet()) {
				write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
						+ field.getKey() + "\"\r\n\r\n" + field.getValue() + "\r\n");
			}
		}
		if (files != null) {
			for (Map.Entry<String, File> file : files.entrySet()) {
				write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
						+ file.getKey() + "\"; filename=\"" + file.getValue().getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
				// copy reads the whole file into the in-memory body and closes the file stream.
				copy(new FileInputStream(file.getValue()), body);
				write(body, "\r\n");
			}
		}
		write(body, "--" + boundary + "--\r\n");
		// Output must be enabled before getOutputStream. No method is set here, so
		// HttpURLConnection sends the request as POST once output is on.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = connection.getOutputStream();
		body.writeTo(out);
		out.close();
	}

	private static void write(ByteArrayOutputStream out, String text) throws IOException {
		// Every header and separator is encoded as UTF-8, so non-ASCII names and values go out as
		// UTF-8 bytes.
		out.write(text.getBytes("UTF-8"));
	}
}
