package com.dalrator.sdk.ui.module.zizhuan;

/**
 * The recharge module's state.
 */
public class M_Zizhuan_chongzhi {
	/** True right after the user recharged, until the next share. */
	public static boolean userChongzhiJustNow = false;
}
