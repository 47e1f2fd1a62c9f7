package com.dalrator.sdk.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The app's services. showSwitchDialog is shown when the user comes back after Home: it offers to
 * go back to the app's start or to stay on the screen.
 */
public class ServiceEngine {
	private static ServiceEngine se;

	public static synchronized ServiceEngine getSE() {
		if (se == null)
			se = new ServiceEngine();
		return se;
	}

	public void showSwitchDialog(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage(MousekeTools.getTextFromResId(activity, "_switch_back_home_"))
				.setPositiveButton(MousekeTools.getTextFromResId(activity, "_ok_"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								MousekeTools.startDalrator(activity);
							}
						})
				.setNegativeButton(MousekeTools.getTextFromResId(activity, "_switch_stay_"), null)
				.show();
	}
}
