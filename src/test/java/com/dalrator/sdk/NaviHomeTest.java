/*
 * Tests two stages. SimpleNaviActivity listens for network location, computes a route from each
 * fix to the destination in its intent, and drives guidance with AMapNavi.
 * SpotliveTabBarRootActivity, after the home key, offers once to restart from the launcher.
 */
package com.dalrator.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.navi.AMapNavi;
import com.dalrator.apps.zizhuan.R;
import com.dalrator.sdk.ui.stage.PoiSearchActivity;
import com.dalrator.sdk.ui.stage.SimpleNaviActivity;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

public class NaviHomeTest extends AppTestBase {
	/**
	 * Builds a network fix stamped with the current time and carrying a city in its extras, which
	 * the navigation copies into PoiSearchActivity.currentCityName.
	 */
	private static Location fix(double latitude, double longitude) {
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		Bundle extras = new Bundle();
		extras.putString("city", "杭州市");
		fix.setExtras(extras);
		return fix;
	}

	private ActivityController<SimpleNaviActivity> navigateTo(double latitude, double longitude) {
		return Robolectric.buildActivity(SimpleNaviActivity.class, new Intent(app, SimpleNaviActivity.class)
				.putExtra(SimpleNaviActivity.naviEndLatKey, latitude)
				.putExtra(SimpleNaviActivity.naviEndLonKey, longitude)).setup();
	}

	@Test
	public void navigationRoutesEachFixToTheDestinationAndStopsWithTheScreen() {
		ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
		ActivityController<SimpleNaviActivity> controller = navigateTo(30.28, 120.16);
		SimpleNaviActivity navi = controller.get();
		// Setting up the screen registers exactly one network listener.
		assertEquals(1, locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());

		locations.simulateLocation(fix(30.25, 120.15));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("杭州市", PoiSearchActivity.currentCityName);
		// stopNavi returns true only while guidance is running, so the checks below use it to tell
		// whether the route is being followed.
		assertEquals("路线计算成功,开始导航", ShadowToast.getTextOfLatestToast());
		// The computed route started the navigation, which this call now stops.
		assertTrue(AMapNavi.getInstance(navi).stopNavi());

		locations.simulateLocation(fix(30.26, 120.15));
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause();
		// Pausing the screen stops navigation, so stopNavi finds nothing running.
		assertFalse(AMapNavi.getInstance(navi).stopNavi());
		controller.resume();
		// Back on the screen, the guidance of the route already computed goes on.
		assertTrue(AMapNavi.getInstance(navi).stopNavi());

		// The exit button is found by its text inside the map view; once the screen is destroyed,
		// no location listener is left.
		click(findByText(navi.findViewById(R.id.simplenavimap), "退出导航"));
		assertTrue(navi.isFinishing());
		controller.pause().stop().destroy();
		assertTrue(locations.getLocationUpdateListeners().isEmpty());

		// Latitude 91 is out of range, so the route for the next fix fails with the failure toast.
		navigateTo(91, 120.16);
		locations.simulateLocation(fix(30.27, 120.15));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("路线计算失败,检查参数情况", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void comingBackAfterHomeOffersOnceToRestartFromTheLauncher() {
		ActivityController<SpotliveTabBarRootActivity> controller = Robolectric
				.buildActivity(SpotliveTabBarRootActivity.class).setup();
		// This is the broadcast the system sends for the home key, with the reason homekey.
		Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
		app.sendBroadcast(home);
		shadowOf(Looper.getMainLooper()).idle();
		// Stopping and restarting after the home key brings up the question; OK restarts the
		// launcher activity with a cleared task.
		controller.pause().stop().restart().start().resume();
		assertEquals("要回到紫专的首页吗？", dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent restart = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(SpotliveTabBarRootActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

		// The offer is made only once: a plain pause and resume shows nothing, and so does a home
		// key sent while the screen is paused.
		ShadowAlertDialog.reset();
		controller.pause().resume();
		assertNull(dialogMessage());
		controller.pause();
		app.sendBroadcast(home);
		shadowOf(Looper.getMainLooper()).idle();
		controller.resume();
		assertNull(dialogMessage());
	}
}
