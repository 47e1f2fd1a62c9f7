package com.dalrator.sdk.engine;

import com.dalrator.apps.zizhuan.R;

/**
 * Which app of the family this build is: the last part of its package name.
 */
public class CurrentApp {
	private static final String packageName = R.class.getPackage().getName();
	/** A test may set another app of the family. */
	public static String app = packageName.substring(packageName.lastIndexOf('.') + 1);

	public static boolean cAisZizhuan() {
		return "zizhuan".equals(app);
	}

	public static boolean cAisKayidai() {
		return "kayidai".equals(app);
	}

	public static boolean cAisRuide() {
		return "ruide".equals(app);
	}

	public static boolean cAisLongchengHome() {
		return "longchenghome".equals(app);
	}

	public static boolean currentAppIsWuliushijie() {
		return "wuliushijie".equals(app);
	}
}
