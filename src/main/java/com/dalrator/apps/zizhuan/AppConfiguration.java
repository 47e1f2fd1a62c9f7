package com.dalrator.apps.zizhuan;

/**
 * The platform's address for this app. The Java system property MobUrlHttps, when set, takes its
 * place (runs and tests point it at the server stand-in on this machine).
 */
public class AppConfiguration {
	public static String MobUrlHttps = System.getProperty("MobUrlHttps",
			"https://mob.sharehub-cn.example");
}
