package com.dalrator.sdk.ui.module.zizhuan.income;

import com.alibaba.fastjson.JSON;

/**
 * The user's income: affiliattion the forwarding income, sponsoring the sponsoring income with the
 * recharge balance (userProfileBalance).
 */
public class ZZ_Income {
	public Stat affiliattion;
	public Stat sponsoring;

	public static class Stat {
		public Overall overall;
	}

	public static class Overall {
		public double balance;
		public double userProfileBalance;
	}

	public String toJsonStr() {
		return JSON.toJSONString(this);
	}
}
