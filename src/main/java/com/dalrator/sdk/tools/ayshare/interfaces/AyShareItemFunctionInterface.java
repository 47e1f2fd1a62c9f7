package com.dalrator.sdk.tools.ayshare.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalrator.sdk.tools.ayshare.ShareBody;

/**
 * A target of the share sheet.
 */
public interface AyShareItemFunctionInterface {
	String getAyTitle();

	Bitmap getBitmap();

	/** The platform tag reported with a completed share, or null. */
	String getPlatform();

	void shareTo(Context context, ShareBody shareBody);

	void showSendUi(Context context, Long itemId, Long parentId);
}
