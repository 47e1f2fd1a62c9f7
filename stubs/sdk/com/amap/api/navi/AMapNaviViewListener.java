/*
 * Stand-in for the AMap navigation SDK (not served by any registry): the callbacks of the
 * navigation view.
 */
package com.amap.api.navi;

public interface AMapNaviViewListener {
	void onLockMap(boolean locked);

	void onNaviMapMode(int mode);

	void onNaviCancel();

	void onNaviSetting();

	void onNaviTurnClick();

	void onNextRoadClick();

	void onScanViewButtonClick();
}
