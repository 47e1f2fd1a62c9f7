package com.dalrator.sdk.ui.module.zizhuan.entity;

/**
 * A paid plan, valid until expireTime (Unix time in seconds).
 */
public class MyPlan {
	public long expireTime;

	/** True while the plan has not expired. */
	public boolean canUse() {
		return expireTime * 1000 > System.currentTimeMillis();
	}
}
