/*
 * Registers one BroadcastReceiver on the given context between startWatch and stopWatch. While
 * registered, it passes Home presses from the system-dialog broadcast on to the listener.
 */
package com.dalrator.sdk.ui.module.protocole;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the Home key through the ACTION_CLOSE_SYSTEM_DIALOGS broadcast: reason "homekey" is a
 * press, "recentapps" a long press.
 */
public class HomeWatcher {
	public interface OnHomePressedListener {
		void onHomePressed();

		void onHomeLongPressed();
	}

	private final Context context;
	private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	private OnHomePressedListener listener;
	/**
	 * Prevents registering twice, and prevents unregistering a receiver that was never registered,
	 * which throws IllegalArgumentException.
	 */
	private boolean watching;
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String reason = intent.getStringExtra("reason");
			// Broadcasts without a reason, or those that arrive before a listener is set, are
			// ignored. Reasons other than the two below also do nothing.
			if (listener == null || reason == null)
				return;
			if (reason.equals("homekey"))
				listener.onHomePressed();
			else if (reason.equals("recentapps"))
				listener.onHomeLongPressed();
		}
	};

	public HomeWatcher(Context context) {
		this.context = context;
	}

	public void setOnHomePressedListener(OnHomePressedListener listener) {
		this.listener = listener;
	}

	public void startWatch() {
		if (!watching) {
			// stopWatch must be called before the context is destroyed, so that the receiver is
			// released.
			context.registerReceiver(receiver, filter);
			watching = true;
		}
	}

	public void stopWatch() {
		if (watching) {
			context.unregisterReceiver(receiver);
			watching = false;
		}
	}
}
