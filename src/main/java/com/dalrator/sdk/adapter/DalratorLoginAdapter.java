package com.dalrator.sdk.adapter;

/**
 * The signed-in user's cached info.
 */
public class DalratorLoginAdapter {
	/** True once the user's info changed on the server and the cached copy is out of date. */
	public static boolean userInfoEdited = false;

	public static void tagEditUserInfo() {
		userInfoEdited = true;
	}
}
