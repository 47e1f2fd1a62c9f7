/*
 * Stand-in for the Weibo SDK (not served by any registry; obfuscated name): the message of a
 * post, a its text.
 */
package com.sina.weibo.sdk.api;

public class a_2 {
	public TextObject a;
}
