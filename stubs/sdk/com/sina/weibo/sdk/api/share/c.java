/*
 * Stand-in for the Weibo SDK (not served by any registry; obfuscated name): the client's answer,
 * b its code.
 */
package com.sina.weibo.sdk.api.share;

public class c {
	public int b;
}
