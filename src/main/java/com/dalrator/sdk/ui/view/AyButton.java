/*
 * A Button subclass: setSpecialBtn replaces its background with a pressed and a normal colour and
 * sets its text colour.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button in the app's colours.
 */
public class AyButton extends Button {
	public AyButton(Context context) {
		super(context);
	}

	public AyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Colours the button: normal and pressed background, and its text. */
	public void setSpecialBtn(Context context, int normalColor, int pressedColor, int textColor) {
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(pressedColor));
		// The empty state set matches every state, so it must be added after the pressed state,
		// because StateListDrawable uses the first set that matches.
		background.addState(new int[0], new ColorDrawable(normalColor));
		setBackground(background);
		setTextColor(textColor);
	}
}
