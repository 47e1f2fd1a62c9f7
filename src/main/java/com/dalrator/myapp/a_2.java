package com.dalrator.myapp;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Closes the screen the user is on: the stage activity opened last that is still alive.
 */
public class a_2 {
	/** The stage activities, in the order they were created; each removes itself when destroyed. */
	public static final ArrayList<Activity> stages = new ArrayList<Activity>();

	public static void c() {
		if (!stages.isEmpty())
			stages.get(stages.size() - 1).finish();
	}
}
