/*
 * Shows a driving-navigation screen toward a destination passed in the starting intent. onCreate
 * sets up the map view, reads the destination and starts Gaode location updates. Each non-null fix
 * becomes the start point, a drive route to the destination is requested, and
 * onCalculateRouteSuccess starts GPS guidance. The AMapNavi instance from getInstance is tied to
 * this activity's lifecycle: guidance stops in onPause, starts again in onResume once a route was
 * requested, and onDestroy clears the navigation listener and removes location updates. Cancelling
 * from the navigation view finishes the activity.
 */
package com.dalrator.sdk.ui.stage;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.tools.AyLog;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;

import java.util.ArrayList;

public class SimpleNaviActivity extends DalratorActivity implements AMapNaviListener, AMapNaviViewListener {
	
	/**
	 * 界面展现类
	 */
	private AMapNaviView mAmapAMapNaviView;
	/**
	 *  高德定位管理
	 */
	private LocationManagerProxy mLocationManagerProxy;
	/**
	 * Latest fix written by MyLocationListener; stays 0.0 until the first fix arrives.
	 */
	Double lat=0.0;
	Double lon=0.0;
	MyLocationListener locationListener;
	 /**
     * 算路起点坐标集合
     */
    private ArrayList<NaviLatLng> mStartPoints = new ArrayList<NaviLatLng>();
    /**
     * 算路终点坐标集合
     */
    private ArrayList<NaviLatLng> mEndPoints = new ArrayList<NaviLatLng>();
    /**
     * Intent extra keys under which a caller passes the destination latitude and longitude as
     * doubles.
     */
    public final static String naviEndLatKey="naviEndLatKey";
    public final static String naviEndLonKey="naviEndLonKey";
    Intent intent;
    /**
     * Destination read in init; a missing extra leaves 0.0, so the route would end at (0.0, 0.0).
     */
    Double endLat=0.0;
    Double endLon=0.0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before init looks up the navigation view by id.
        setContentView(ResourceIds.getId("R.layout.activity_simplenavi"));
        init(savedInstanceState);
        initGaode();
    }   
	private void init(Bundle savedInstanceState){   
		mAmapAMapNaviView = (AMapNaviView) findViewById(ResourceIds.getId("R.id.simplenavimap"));   
		// AMapNaviView needs the activity lifecycle forwarded to it, starting here with the saved
		// state; onResume, onPause, onSaveInstanceState and onDestroy forward the rest.
		mAmapAMapNaviView.onCreate(savedInstanceState);      
		mAmapAMapNaviView.setAMapNaviViewListener(this);   
		intent=getIntent();
		endLat=intent.getDoubleExtra(naviEndLatKey, 0.0);
		endLon=intent.getDoubleExtra(naviEndLonKey, 0.0);
	} 
	private void initGaode(){
		//初始化定位相关
		 locationListener=new MyLocationListener();
		 mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		 // 请求位置刷新：定位方式、间隔时间、最短距离、定位监听对象
		 mLocationManagerProxy.requestLocationData(
				 "lbs", -1, 15, locationListener);
				mLocationManagerProxy.setGpsEnable(true);
	}
	class MyLocationListener implements AMapLocationListener {
		@Override
		public void onLocationChanged(Location arg0) {
		}
		@Override
		public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
		}
		@Override
		public void onProviderEnabled(String arg0) {
		}
		@Override
		public void onProviderDisabled(String arg0) {
		}
		@Override
		public void onLocationChanged(AMapLocation loc) {
			// A null fix is logged and ignored, so no route is requested for it.
			if (loc == null) {
				AyLog.d("高德定位", "location 为空");
				return;
			}
			//获取需要计算的点
			PoiSearchActivity.currentCityName=loc.getCity();
			lat=loc.getLatitude();
			lon=loc.getLongitude();
			//点与list
		    NaviLatLng mStartPoint =new NaviLatLng(lat,lon);
		    NaviLatLng mEndPoint =new NaviLatLng(endLat,endLon);
		     //执行路线规划方法，并计算路线
		    mStartPoints.clear();
	    	// Both lists are cleared before adding, so each fix replaces the single start and end
	    	// point instead of piling up; onResume treats a non-empty mStartPoints as proof that a
	    	// route was requested.
	    	mEndPoints.clear();
	     	mStartPoints.add(mStartPoint);
	     	mEndPoints.add(mEndPoint);
	     	
	     	//处理与计算返回结果
			AMapNavi.getInstance(SimpleNaviActivity.this).setAMapNaviListener(SimpleNaviActivity.this);
			//在onCalculateRouteSuccess()方法回调成功中开始导航
			boolean startResult=AMapNavi.getInstance(SimpleNaviActivity.this).calculateDriveRoute(mStartPoints, 
					mEndPoints, null, AMapNavi.DrivingDefault);
			// The toast reflects only the boolean that calculateDriveRoute returned for this
			// request.
			if(!startResult){
				MousekeTools.showToast("路线计算失败,检查参数情况", SimpleNaviActivity.this);
			}else{
				MousekeTools.showToast("路线计算成功,开始导航", SimpleNaviActivity.this);
			}
		}
	}
	/**
	 * 销毁定位
	 */
	private void stopLocation() {
		// The guard lets stopLocation run when location never started; nulling the field
		// afterwards makes a second call do nothing.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(locationListener);
			mLocationManagerProxy.destory();
		}
		mLocationManagerProxy = null;
	}
    
    @Override    
    public void onResume() {       
    	super.onResume();      
    	mAmapAMapNaviView.onResume();     
    	// Guidance stopped in onPause goes on along the route this screen asked for.
    	if (!mStartPoints.isEmpty())
    		AMapNavi.getInstance(this).startNavi(AMapNavi.GPSNaviMode);
    }   
    
    @Override   
    public void onPause() {       
    	super.onPause();      
    	mAmapAMapNaviView.onPause();    
    	// onResume starts it again on the same route.
    	AMapNavi.getInstance(this).stopNavi();      
    	}   
    
    @Override  
    protected void onSaveInstanceState(Bundle outState) {        
    	super.onSaveInstanceState(outState);       
    	mAmapAMapNaviView.onSaveInstanceState(outState);  
    	}    
    
    @Override  
    public void onDestroy() {
    	super.onDestroy(); 
    	mAmapAMapNaviView.onDestroy();  
    	// AMapNavi comes from getInstance, so the listener set in onLocationChanged is cleared
    	// here instead of being left on this activity.
    	AMapNavi.getInstance(this).setAMapNaviListener(null);
    	stopLocation();
    	}
    
	@Override
	public void onArriveDestination() {
	}
	@Override
	public void onArrivedWayPoint(int arg0) {
	}
	@Override
	public void onCalculateRouteFailure(int arg0) {
	}
	@Override
	public void onCalculateRouteSuccess() {
		 // Runs after a route from onLocationChanged is calculated; uses GPS mode, the same mode
		 // onResume restarts with.
		 AMapNavi.getInstance(this).startNavi(AMapNavi.GPSNaviMode);
	}
	@Override
	public void onEndEmulatorNavi() {
	}
	@Override
	public void onGetNavigationText(int arg0, String arg1) {
	}
	@Override
	public void onGpsOpenStatus(boolean arg0) {
	}
	@Override
	public void onInitNaviFailure() {
	}
	@Override
	public void onInitNaviSuccess() {
	}
	@Override
	public void onLocationChange(AMapNaviLocation arg0) {
	}
	@Override
	@Deprecated
	public void onNaviInfoUpdated(AMapNaviInfo arg0) {
	}
	@Override
	public void onReCalculateRouteForTrafficJam() {
	}
	@Override
	public void onReCalculateRouteForYaw() {
	}
	@Override
	public void onStartNavi(int arg0) {
	}
	@Override
	public void onTrafficStatusUpdate() {
	}
	@Override
	public void onLockMap(boolean arg0) {
	}
	@Override
	public void onNaviMapMode(int arg0) {
	}
	@Override
	public void onNaviCancel() {
		// Cancel in the navigation view closes the screen; onPause then stops guidance and
		// onDestroy stops location.
		finish();
	}
	@Override
	public void onNaviInfoUpdate(NaviInfo arg0) {
	}
	@Override
	public void onNaviSetting() {
	}
	@Override
	public void onNaviTurnClick() {
	}
	@Override
	public void onNextRoadClick() {
	}
	@Override
	public void onScanViewButtonClick() {
	}  
}
