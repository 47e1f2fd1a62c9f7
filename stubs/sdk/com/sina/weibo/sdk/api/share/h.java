/*
 * Stand-in for the Weibo SDK (not served by any registry; obfuscated name): a share request, a
 * its transaction and b its message.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.a_2;

public class h {
	public String a;
	public a_2 b;
}
