package com.dalrator.apps.main;

import android.graphics.Color;

/**
 * The app's colours: e() the main colour, H its pressed shade, C the text colour on them.
 */
public class a_2 {
	public static int H = 0xff5a189a;
	public static int C = Color.WHITE;

	public static int e() {
		return 0xff7b2cbf;
	}
}
