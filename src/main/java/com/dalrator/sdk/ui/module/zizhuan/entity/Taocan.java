package com.dalrator.sdk.ui.module.zizhuan.entity;

/**
 * The user's plan (taocan): the balance with its credits, and the paid plan when there is one.
 */
public class Taocan {
	public Balance balance;
	public MyPlan myPlan;

	public MyPlan getMyPlan() {
		return myPlan;
	}

	public static class Balance {
		public Money RMB;
	}

	public static class Money {
		public int credit;
	}
}
