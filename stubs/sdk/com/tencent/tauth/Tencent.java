/*
 * Stand-in for the QQ SDK (not served by any registry). It hands each share on to the QQ client
 * (package com.tencent.mobileqq) with an Intent started for a result, and turns that result into
 * the listener's onComplete, onCancel or onError.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class Tencent {
	public static final int REQUEST_QQ_SHARE = 10103;
	public static final int REQUEST_QZONE_SHARE = 10104;
	public static final String QQ_PACKAGE = "com.tencent.mobileqq";
	private static final Map<String, Tencent> instances = new HashMap<String, Tencent>();
	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	/** One instance per app id. */
	public static synchronized Tencent createInstance(String appId, Context context) {
		Tencent tencent = instances.get(appId);
		if (tencent == null) {
			tencent = new Tencent(appId);
			instances.put(appId, tencent);
		}
		return tencent;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		startQQ(activity, params, REQUEST_QQ_SHARE);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		startQQ(activity, params, REQUEST_QZONE_SHARE);
	}

	private void startQQ(Activity activity, Bundle params, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(QQ_PACKAGE);
		intent.putExtras(params);
		intent.putExtra("app_id", appId);
		activity.startActivityForResult(intent, requestCode);
	}

	/** True when the result answers one of this SDK's share requests. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return requestCode == REQUEST_QQ_SHARE || requestCode == REQUEST_QZONE_SHARE;
	}

	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
			IUiListener listener) {
		if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE)
			return false;
		if (resultCode == Activity.RESULT_OK) {
			listener.onComplete(data == null ? null : data.getExtras());
		} else if (resultCode == Activity.RESULT_CANCELED) {
			listener.onCancel();
		} else {
			listener.onError(new UiError(resultCode,
					data == null ? null : data.getStringExtra("error_msg"), null));
		}
		return true;
	}
}
