/*
 * A plain ImageView subclass whose two-argument constructor lets layout XML inflate it.
 */
package com.dalrator.sdk.tools.imagecache;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's ImageView, usable in layouts.
 */
public class SpotliveImageView extends ImageView {
	public SpotliveImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
