/*
 * Stand-in for the Weibo SDK (not served by any registry; its names are the obfuscated ones the
 * app calls): the text of a post, d its title and g its text.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
	public String d;
	public String g;
}
