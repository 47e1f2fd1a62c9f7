/*
 * Stand-in for the AMap navigation view (a renderer, not served by any registry): a plain view
 * with an exit button that calls the listener's onNaviCancel. It draws no map.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {
	private AMapNaviViewListener listener;

	public AMapNaviView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Button exit = new Button(context);
		exit.setText("退出导航");
		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onNaviCancel();
			}
		});
		addView(exit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	public void setAMapNaviViewListener(AMapNaviViewListener listener) {
		this.listener = listener;
	}

	public void onCreate(Bundle savedInstanceState) {
		setKeepScreenOn(true);
	}

	public void onResume() {
		setKeepScreenOn(true);
	}

	public void onPause() {
		setKeepScreenOn(false);
	}

	/** The stand-in draws no map, so it has no state to keep. */
	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
		listener = null;
	}
}
