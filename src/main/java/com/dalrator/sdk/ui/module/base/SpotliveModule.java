package com.dalrator.sdk.ui.module.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrator.sdk.engine.levelhandler.AyTransaction;

/**
 * Base of a module shown by a stage activity. A module adds its views to currentLayout with params,
 * and starts when the stage hands it its transaction.
 */
public abstract class SpotliveModule extends LinearLayout {
	protected Context context;
	protected LinearLayout currentLayout;
	protected LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

	public SpotliveModule(Context context) {
		super(context);
		this.context = context;
		setOrientation(VERTICAL);
		currentLayout = this;
	}

	public abstract void setAndStart(AyTransaction tran);

	/** Titles the hosting activity. */
	public void setTitle(String title) {
		((Activity) context).setTitle(title);
	}

	public View findViewById(View parent, int id) {
		return parent.findViewById(id);
	}
}
