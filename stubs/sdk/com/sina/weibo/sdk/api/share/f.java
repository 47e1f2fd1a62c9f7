/*
 * Stand-in for the Weibo SDK (not served by any registry; obfuscated names). b() registers the
 * app with the Weibo client, a() tells whether the client (package com.sina.weibo) is installed,
 * a(Activity, h) starts it for a result with the text of the post.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class f {
	public static final String WEIBO_PACKAGE = "com.sina.weibo";
	public static final int REQUEST_SHARE = 765;
	private final Context context;
	private final String appKey;
	private boolean registered;

	f(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	public boolean b() {
		registered = a();
		return registered;
	}

	public boolean a() {
		try {
			context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public boolean a(Activity activity, h request) {
		if (!registered)
			return false;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(WEIBO_PACKAGE);
		intent.setType("text/plain");
		intent.putExtra("app_key", appKey);
		intent.putExtra("transaction", request.a);
		intent.putExtra(Intent.EXTRA_TITLE, request.b.a.d);
		intent.putExtra(Intent.EXTRA_TEXT, request.b.a.g);
		activity.startActivityForResult(intent, REQUEST_SHARE);
		return true;
	}
}
