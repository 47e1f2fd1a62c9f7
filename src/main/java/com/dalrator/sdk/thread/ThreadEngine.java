/*
 * Lazily creates one shared ThreadEngine. Its cached thread pool runs each posted Runnable on an
 * idle thread or on a new one.
 */
package com.dalrator.sdk.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background executor.
 */
public class ThreadEngine {
	private static ThreadEngine te;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	public static synchronized ThreadEngine getTe() {
		if (te == null)
			te = new ThreadEngine();
		return te;
	}

	public void postRunnable(Runnable runnable) {
		executor.execute(runnable);
	}
}
