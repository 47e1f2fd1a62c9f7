/*
 * Builds 300 ms vertical slides measured in the view's own height. On the Y axis, 1 means one full
 * height below the view's place and 0 means its place.
 */
package com.dalrator.sdk.tools;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view in from the bottom or out to the bottom.
 */
public class AnimationTools {
	private static final long duration = 300;

	public static Animation inFromBottomAnimation() {
		return slide(1f, 0f);
	}

	public static Animation outToBottomAnimation() {
		return slide(0f, 1f);
	}

	private static Animation slide(float fromY, float toY) {
		// X stays at 0 and only Y moves, for example from 1 to 0 when sliding in.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
				Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(duration);
		return animation;
	}
}
