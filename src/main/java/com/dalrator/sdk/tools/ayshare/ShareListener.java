/*
 * Implements the Tencent SDK's IUiListener callbacks for a share. Each outcome shows a toast whose
 * text is looked up by string name. Only a completed share reaches the optional
 * OnCompleteListener.
 */
package com.dalrator.sdk.tools.ayshare;

import android.content.Context;

import com.dalrator.sdk.engine.MousekeTools;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Receives the outcome of a QQ share: toasts it, and on completion calls the OnCompleteListener.
 */
public class ShareListener implements IUiListener {
	public interface OnCompleteListener {
		void onComplete();
	}

	private final Context context;
	/**
	 * Optional; it may be set or replaced at any time before the SDK calls back.
	 */
	private OnCompleteListener onCompleteListener;

	public ShareListener(Context context) {
		this.context = context;
	}

	public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
		this.onCompleteListener = onCompleteListener;
	}

	@Override
	public void onComplete(Object response) {
		MousekeTools.showToast(MousekeTools.getTextFromResId(context, "_share_success_"), context);
		if (onCompleteListener != null)
			onCompleteListener.onComplete();
	}

	@Override
	public void onError(UiError error) {
		// The SDK's error text, when present, is added directly after the failure message with no
		// separator.
		MousekeTools.showToast(MousekeTools.getTextFromResId(context, "_share_failed_")
				+ (error.errorMessage == null ? "" : error.errorMessage), context);
	}

	@Override
	public void onCancel() {
		MousekeTools.showToast(MousekeTools.getTextFromResId(context, "_share_cancel_"), context);
	}
}
