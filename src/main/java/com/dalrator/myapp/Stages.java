package com.dalrator.myapp;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The stage activities that are alive. closeCurrent() closes the screen the user is on: the one
 * opened last.
 */
public class Stages {
	/** The stage activities, in the order they were created; each removes itself when destroyed. */
	public static final ArrayList<Activity> stages = new ArrayList<Activity>();

	public static void closeCurrent() {
		if (!stages.isEmpty())
			stages.get(stages.size() - 1).finish();
	}
}
