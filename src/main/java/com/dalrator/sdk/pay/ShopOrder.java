package com.dalrator.sdk.pay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShopOrder {
	/** The date and time of a Unix time given in seconds. */
	public static String getStrTime(String seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
				.format(new Date(Long.parseLong(seconds) * 1000));
	}
}
