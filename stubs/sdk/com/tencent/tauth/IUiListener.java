/*
 * Stand-in for the QQ SDK (not served by any registry): the listener that receives the outcome
 * of a share, as Tencent.onActivityResultData reports it.
 */
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
