package com.dalrator.sdk.entity;

/**
 * A server answer: msg is the text it gives the user.
 */
public class BaseNetBean {
	public String msg;
}
