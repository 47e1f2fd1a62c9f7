/*
 * Holds the yuan sign used with amounts, RMB.
 */
package com.dalrator.sdk.pay;

public class ShoppingPeople {
	public static final String RMB = "¥";
}
