/*
 * Stand-in for the AMap navigation SDK (a device and a renderer, not served by any registry).
 * calculateDriveRoute refuses empty or out-of-range points; otherwise it reports the route as
 * computed a moment later. startNavi and stopNavi start and stop navigating that route.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class AMapNavi {
	public static final int DrivingDefault = 0;
	public static final int GPSNaviMode = 1;
	private static AMapNavi instance;
	private AMapNaviListener listener;
	private boolean routeReady;
	private boolean navigating;

	public static synchronized AMapNavi getInstance(Context context) {
		if (instance == null)
			instance = new AMapNavi();
		return instance;
	}

	public void setAMapNaviListener(AMapNaviListener listener) {
		this.listener = listener;
	}

	public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
			List<NaviLatLng> wayPoints, int strategy) {
		routeReady = false;
		if (!valid(from) || !valid(to))
			return false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				routeReady = true;
				if (listener != null)
					listener.onCalculateRouteSuccess();
			}
		});
		return true;
	}

	private static boolean valid(List<NaviLatLng> points) {
		if (points == null || points.isEmpty())
			return false;
		for (NaviLatLng point : points) {
			if (Math.abs(point.getLatitude()) > 90 || Math.abs(point.getLongitude()) > 180)
				return false;
		}
		return true;
	}

	public boolean startNavi(int mode) {
		if (!routeReady)
			return false;
		navigating = true;
		if (listener != null)
			listener.onStartNavi(mode);
		return true;
	}

	/** True when a navigation was running and is now stopped. */
	public boolean stopNavi() {
		boolean wasNavigating = navigating;
		navigating = false;
		return wasNavigating;
	}
}
