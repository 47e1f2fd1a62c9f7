/*
 * Stand-in for the AMap location SDK (a device service, not served by any registry): a fix of
 * Android's LocationManager, with the city that its extras carry under "city".
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	public AMapLocation(Location location) {
		super(location);
	}

	public String getCity() {
		return getExtras() == null ? null : getExtras().getString("city");
	}
}
