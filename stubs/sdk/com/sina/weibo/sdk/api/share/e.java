/*
 * Stand-in for the Weibo SDK (not served by any registry; obfuscated names): a_2 receives the
 * client's answer.
 */
package com.sina.weibo.sdk.api.share;

public interface e {
	interface a_2 {
		void onResponse(c baseResponse);
	}
}
