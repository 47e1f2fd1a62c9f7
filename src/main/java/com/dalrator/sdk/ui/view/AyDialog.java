/*
 * Shows message dialogs that have a single OK button labelled from the _ok_ text resource and can
 * only be closed with that button.
 */
package com.dalrator.sdk.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dalrator.sdk.engine.MousekeTools;

/**
 * Message dialogs.
 */
public class AyDialog {
	public interface AyDialogListener {
		void afterClick();
	}

	public static void showSimpleMsgOnlyOk(Context context, String msg) {
		showSimpleMsgOnlyOk(context, msg, null);
	}

	/** Shows msg with one OK button, which calls listener when there is one. */
	public static void showSimpleMsgOnlyOk(Context context, String msg, final AyDialogListener listener) {
		// Because setCancelable(false) stops the back key and outside touches from closing the
		// dialog, the OK button is the only way to dismiss it; a null listener just closes it.
		new AlertDialog.Builder(context).setMessage(msg).setCancelable(false)
				.setPositiveButton(MousekeTools.getTextFromResId(context, "_ok_"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (listener != null)
									listener.afterClick();
							}
						})
				.show();
	}
}
