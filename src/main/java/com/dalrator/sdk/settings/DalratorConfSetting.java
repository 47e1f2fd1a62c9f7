package com.dalrator.sdk.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The settings the app runs with: the production configuration and the host it talks to.
 */
public class DalratorConfSetting extends DalratorProductionConfiguration {
	public static String CurrentHost = fixedUrl;

	public static Bitmap readlLocalBitMap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
