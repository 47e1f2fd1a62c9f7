/*
 * Base activity that the SDK screens extend for shared startup and home-key handling. onCreate
 * relaunches the SDK and finishes when SpotLiveEngine.instance is null, mounts the resource-id
 * table if it is empty, and gives each activity a time-based task tag whose tasks are deleted in
 * onDestroy. The HomeWatcher watches only between onResume and onPause. A home press sets a flag
 * that makes the next onResume show the service engine's switch dialog, and when
 * CurrentApp.cAisLongchengHome() is true the process exits 500 ms later.
 */
package com.dalrator.sdk.ui.stage.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.engine.ServiceEngine;
import com.dalrator.sdk.engine.SpotLiveEngine;
import com.dalrator.sdk.ui.module.base.SpotliveModule;
import com.dalrator.sdk.ui.module.protocole.HomeWatcher;
import com.dalrator.sdk.ui.module.task.BaseTask;

public class DalratorActivity extends FragmentActivity{
	public String taskTag;
	protected Intent mIntent;
	private HomeWatcher homeWatcher;
	private boolean hasBeHome=false;
	/**
	 * Subclasses override this to supply their module; the base returns null.
	 */
	public SpotliveModule getModuleLayout() {
		return null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		if(SpotLiveEngine.instance==null){
			MousekeTools.startDalrator(this);
			finish();
		}
		// This runs inside super.onCreate, before subclasses call setContentView(ResourceIds.getId(...)).
		if(ResourceIds.size() == 0){
			ResourceIds.mountRessources("com.dalrator.apps.zizhuan.R");
		}
		// The creation time in milliseconds; tasks registered under this tag are removed by
		// BaseTask.deleteTaskByTag in onDestroy.
		taskTag = String.valueOf(System.currentTimeMillis());
		mIntent = getIntent();
		homeWatcher=new HomeWatcher(this);
		homeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
			@Override
			public void onHomePressed () {
				hasBeHome=true;
				if(CurrentApp.cAisLongchengHome()){
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							System.exit(0);
						}
					}, 500);
				}
			}

			@Override
			public void onHomeLongPressed() {
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseTask.deleteTaskByTag(taskTag);
		if (homeWatcher != null)
			homeWatcher = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (homeWatcher != null)
			homeWatcher.stopWatch();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (homeWatcher != null)
			homeWatcher.startWatch();
		
		// The flag is reset before the dialog is shown, so one home press yields one dialog.
		if (hasBeHome){
			hasBeHome=false;
			ServiceEngine.getSE().showSwitchDialog(this);
		}
	}
	protected void afterPressedHome(){}

}
