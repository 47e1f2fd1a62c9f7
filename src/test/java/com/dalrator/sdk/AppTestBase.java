package com.dalrator.sdk;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.engine.SpotLiveEngine;
import com.dalrator.sdk.tools.AvoidDoubleClick;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import platform.PlatformServer;

/** The app as the launcher leaves it, against a fresh user on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected PlatformServer server;
	protected Application app;

	@Before
	public void startApp() throws Exception {
		// The server sets MobUrlHttps before the app's settings are first loaded.
		server = PlatformServer.start();
		server.reset();
		app = RuntimeEnvironment.getApplication();
		SpotLiveEngine.instance = new SpotLiveEngine(app);
		CurrentApp.app = "zizhuan";
		// The clock starts again with each test; the last click of the one before must not count.
		ReflectionHelpers.setStaticField(AvoidDoubleClick.class, "lastClickTime", -1000L);
	}

	/** Runs the main looper, with the background requests, until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	/** Clicks as a user does, after the double-click guard. */
	protected static void click(View view) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static View findByText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findByText(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	protected static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
	}

	protected void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
	}
}
