package com.dalrator.sdk.ui.module.dazibao;

/**
 * Request codes of the share screens.
 */
public class DazibaoModule {
	/** The Weibo share screen. */
	public static final int RESULT_share_back = 2001;
	/** The WeChat client. */
	public static final int WX_QUEST = 2002;
}
