/*
 * Robolectric tests of app startup: the launcher activity creates the SpotLiveEngine singleton and
 * its tab labels start SpotliveTabBarRootActivity with a module code under key_code, while a
 * screen created with no engine relaunches the launcher. Each test first sets
 * SpotLiveEngine.instance to null, so both start with no engine whatever their order.
 */
package com.dalrator.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrator.sdk.engine.SpotLiveEngine;
import com.dalrator.sdk.ui.module.zizhuan.wallet.M_ZZ_Cash2Alipay;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.dalrator.sdk.ui.stage.base.ShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {
	@Test
	public void theLauncherMakesTheEngineAndItsTabsOpenTheirScreens() {
		SpotLiveEngine.instance = null;
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SpotliveTabBarRootActivity.class.getName(), launch.getComponent().getClassName());
		SpotliveTabBarRootActivity home = Robolectric
				.buildActivity(SpotliveTabBarRootActivity.class, launch).setup().get();
		assertNotNull(SpotLiveEngine.instance);
		// The plain launcher intent carries no key_code and gives a home screen with no module
		// layout.
		assertNull(home.getModuleLayout());

		click(findByText(home.getWindow().getDecorView(), "提现到支付宝"));
		// getNextStartedActivity removes the intent it returns, so each later click is checked
		// against its own start.
		Intent alipay = shadowOf(home).getNextStartedActivity();
		assertEquals(10176, alipay.getIntExtra(SpotliveTabBarRootActivity.key_code, 0));
		// Building a second activity from the captured intent checks that code 10176 selects
		// M_ZZ_Cash2Alipay and sets its title.
		SpotliveTabBarRootActivity stage = Robolectric
				.buildActivity(SpotliveTabBarRootActivity.class, alipay).setup().get();
		assertTrue(stage.getModuleLayout() instanceof M_ZZ_Cash2Alipay);
		assertEquals("提现到支付宝", stage.getTitle().toString());

		click(findByText(home.getWindow().getDecorView(), "提现到银行卡"));
		assertEquals(10177, shadowOf(home).getNextStartedActivity()
				.getIntExtra(SpotliveTabBarRootActivity.key_code, 0));

		click(findByText(home.getWindow().getDecorView(), "分享紫专"));
		Intent share = shadowOf(home).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		// The share screen gets no extras at all, not even a key_code.
		assertNull(share.getExtras());
	}

	@Test
	public void aScreenOpenedWithoutTheEngineStartsTheLauncherInANewTaskAndFinishes() {
		SpotLiveEngine.instance = null;
		ShareActivity screen = Robolectric.buildActivity(ShareActivity.class).create().get();
		Intent restart = shadowOf(screen).getNextStartedActivity();
		assertEquals(SpotliveTabBarRootActivity.class.getName(), restart.getComponent().getClassName());
		// Masking with both flags checks that both are set and ignores any other flags.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
				restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
		// Only create() is driven here, so the finish happens within onCreate.
		assertTrue(screen.isFinishing());
	}
}
