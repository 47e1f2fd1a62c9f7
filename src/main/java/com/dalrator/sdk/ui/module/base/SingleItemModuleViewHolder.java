package com.dalrator.sdk.ui.module.base;

import android.widget.TextView;

import com.dalrator.sdk.tools.imagecache.SpotliveImageView;

/**
 * The views of one item of a list or grid.
 */
public class SingleItemModuleViewHolder {
	public SpotliveImageView spotliveImageView;
	public TextView txt_title;
}
