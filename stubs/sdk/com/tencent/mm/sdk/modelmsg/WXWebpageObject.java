/*
 * Stand-in for the WeChat SDK (not served by any registry): the web page that a message links to.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
	public String webpageUrl;
}
