package com.dalrator.apps.main;

import android.graphics.Color;

/**
 * The app's colours: mainColor() the main colour, mainColorPressed its pressed shade,
 * textColorOnMain the text colour on them.
 */
public class AppColors {
	public static int mainColorPressed = 0xff5a189a;
	public static int textColorOnMain = Color.WHITE;

	public static int mainColor() {
		return 0xff7b2cbf;
	}
}
