/*
 * Subclasses set requestUrl and implement writeRequest. run is meant for a background thread, for
 * example through ThreadEngine. It posts both the dialog setup and the delivery to the main
 * looper, so both happen on the UI thread. A static list, guarded by its own lock, tracks each
 * constructed task until it is delivered or deleted.
 */
package com.dalrator.sdk.ui.module.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base of the requests to the server. run() sends the request in the background; the answer, of
 * any status, reaches onSuccess on the main thread, and onFailed gets the error when none came.
 * A progress dialog shows meanwhile unless hideDialog(true). A task made with a DalratorActivity
 * takes its taskTag, and deleteTaskByTag drops the tag's pending tasks: their listeners are not
 * called.
 */
public abstract class BaseTask implements Runnable {
	public interface ResponseListener {
		void onSuccess(String response);

		void onFailed(String errorMsg);
	}

	/**
	 * A task joins this list when it is constructed and leaves it in deliver or deleteTaskByTag.
	 */
	private static final ArrayList<BaseTask> pendingTasks = new ArrayList<BaseTask>();
	protected final Context context;
	private final String taskTag;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Once true, it stops the dialog from opening and the listener from being called, even while
	 * the request is still running.
	 */
	private boolean deleted;
	private boolean hideDialog;
	private ProgressDialog dialog;
	private ResponseListener responseListener;
	protected String requestUrl;

	public BaseTask(Context context) {
		this.context = context;
		taskTag = context instanceof DalratorActivity ? ((DalratorActivity) context).taskTag : null;
		synchronized (pendingTasks) {
			pendingTasks.add(this);
		}
	}

	public static void deleteTaskByTag(String tag) {
		synchronized (pendingTasks) {
			for (Iterator<BaseTask> it = pendingTasks.iterator(); it.hasNext();) {
				BaseTask task = it.next();
				// A null tag deletes nothing. Tasks built without a DalratorActivity have a null
				// taskTag, so no tag ever matches them.
				if (tag != null && tag.equals(task.taskTag)) {
					task.deleted = true;
					it.remove();
				}
			}
		}
	}

	public void hideDialog(boolean hide) {
		hideDialog = hide;
	}

	public void setResponseListener(ResponseListener responseListener) {
		this.responseListener = responseListener;
	}

	/** Writes the request's method, headers and body. */
	protected abstract void writeRequest(HttpURLConnection connection) throws IOException;

	@Override
	public void run() {
		// The dialog setup is posted before the request and the delivery after it, to the same
		// handler. The dialog is therefore always created before deliver can dismiss it.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// A ProgressDialog needs an Activity context, so a task built from any other
				// Context runs without one.
				if (!hideDialog && !deleted && context instanceof Activity)
					dialog = ProgressDialog.show(context, null,
							MousekeTools.getTextFromResId(context, "_loading_"));
			}
		});
		String response = null;
		String error = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl).openConnection();
			connection.setConnectTimeout(DalratorConfSetting.postTimeOut);
			connection.setReadTimeout(DalratorConfSetting.postTimeOut);
			writeRequest(connection);
			response = read(connection);
		} catch (IOException e) {
			// Only an IOException becomes the error text, through toString. A timeout, for
			// example, ends in onFailed.
			error = e.toString();
		}
		final String result = response;
		final String errorMsg = error;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				deliver(result, errorMsg);
			}
		});
	}

	private static String read(HttpURLConnection connection) throws IOException {
		// A status of 400 or more reads the error stream, so a 404 body still reaches onSuccess. A
		// null error stream gives an empty string.
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
				: connection.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null)
			copy(in, out);
		return out.toString("UTF-8");
	}

	/** Copies in to out, and closes in. */
	protected static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		// Reads in 4096-byte chunks until the end of the stream. out is left open for the caller.
		for (int n; (n = in.read(buffer)) != -1;)
			out.write(buffer, 0, n);
		in.close();
	}

	private void deliver(String response, String errorMsg) {
		synchronized (pendingTasks) {
			pendingTasks.remove(this);
		}
		if (deleted)
			return;
		if (dialog != null)
			dialog.dismiss();
		if (responseListener == null)
			return;
		// A null error means a body was read, even if that body is empty or is an HTTP error body.
		if (errorMsg == null)
			responseListener.onSuccess(response);
		else
			responseListener.onFailed(errorMsg);
	}
}
