package com.dalrator.sdk.tools;

import android.os.SystemClock;

/**
 * Refuses a click that comes within 500 ms of the last accepted one.
 */
public class AvoidDoubleClick {
	private static final long interval = 500;
	private static long lastClickTime = -interval;

	public static synchronized boolean clickAble() {
		long now = SystemClock.elapsedRealtime();
		if (now - lastClickTime < interval)
			return false;
		lastClickTime = now;
		return true;
	}
}
