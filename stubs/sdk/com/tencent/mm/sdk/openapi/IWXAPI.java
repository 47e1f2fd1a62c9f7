/*
 * Stand-in for the WeChat SDK (not served by any registry): the app's handle on the WeChat
 * client.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {
	/** Hands the message on to the WeChat client. */
	boolean sendReq(SendMessageToWX.Req req);
}
