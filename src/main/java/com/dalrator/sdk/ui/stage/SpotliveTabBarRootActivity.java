/*
 * Hosts either one module or a home tab bar. onCreate creates SpotLiveEngine.instance if needed,
 * adds the activity to Stages.stages (onDestroy removes it), then reads key_code from mIntent.
 * Codes 10176 and 10177 build a withdrawal module, which is started with an AyTransaction that
 * carries key_extra parsed as JSON. Any other code, including the default 0, shows the home.
 * getModuleLayout returns the module, which stays null on the home.
 */
package com.dalrator.sdk.ui.stage;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrator.apps.main.AppColors;
import com.dalrator.myapp.Stages;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.engine.SpotLiveEngine;
import com.dalrator.sdk.engine.levelhandler.AyTransaction;
import com.dalrator.sdk.ui.module.base.SpotliveModule;
import com.dalrator.sdk.ui.module.zizhuan.wallet.M_ZZ_Cash2Alipay;
import com.dalrator.sdk.ui.module.zizhuan.wallet.M_ZZ_Cash2Yinlian;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.stage.base.ShareActivity;
import com.dalrator.sdk.ui.view.AyButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher, and the stage of the modules. It creates SpotLiveEngine when there is none. With
 * a module code (key_code) it shows that module, started with the extra of key_extra; without, the
 * home: a bar of tabs for the jobs that need no input.
 */
public class SpotliveTabBarRootActivity extends DalratorActivity {
	public static final String key_code = "key_code";
	public static final String key_extra = "key_extra";
	private SpotliveModule module;

	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This runs before super.onCreate, so the base class already finds an engine; an engine
		// that exists already, such as the one AppTestBase creates, is kept.
		if (SpotLiveEngine.instance == null)
			SpotLiveEngine.instance = new SpotLiveEngine(this);
		super.onCreate(savedInstanceState);
		Stages.stages.add(this);
		// An intent without key_code gives 0, which falls to the default case and the home.
		int code = mIntent.getIntExtra(key_code, 0);
		switch (code) {
		case 10176:
			module = new M_ZZ_Cash2Alipay(this);
			break;
		case 10177:
			module = new M_ZZ_Cash2Yinlian(this);
			break;
		default:
			setContentView(createHome());
			return;
		}
		// Unparsable key_extra only prints its stack trace and leaves extra null, so M_ZZ_Cash
		// loads the income from the server instead of reading it from the transaction.
		JSONObject extra = null;
		String json = mIntent.getStringExtra(key_extra);
		if (json != null) {
			try {
				extra = new JSONObject(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The module starts before it becomes the content view; even with an extra, M_ZZ_Cash
		// fills its UI through a main-looper message, which runs after onCreate returns.
		module.setAndStart(new AyTransaction(code, extra));
		setContentView(module);
	}

	private View createHome() {
		LinearLayout home = new LinearLayout(this);
		// Bottom gravity puts the single tab bar at the foot of the screen.
		home.setGravity(Gravity.BOTTOM);
		LinearLayout tabBar = new LinearLayout(this);
		home.addView(tabBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// The first two tabs open the same codes this activity switches on, through displayNextUi
		// with no extra; the third starts ShareActivity directly.
		addTab(tabBar, "_tixian_2_alipay_", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MousekeTools.displayNextUi(10176, SpotliveTabBarRootActivity.this, null);
			}
		});
		addTab(tabBar, "_tixian_2_yinlian_", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MousekeTools.displayNextUi(10177, SpotliveTabBarRootActivity.this, null);
			}
		});
		addTab(tabBar, "_tab_share_", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SpotliveTabBarRootActivity.this, ShareActivity.class));
			}
		});
		return home;
	}

	private void addTab(LinearLayout tabBar, String textName, View.OnClickListener listener) {
		AyButton tab = new AyButton(this);
		tab.setText(MousekeTools.getTextFromResId(this, textName));
		tab.setSpecialBtn(this, AppColors.mainColor(), AppColors.mainColorPressed, AppColors.textColorOnMain);
		tab.setOnClickListener(listener);
		// Width 0 with weight 1 gives each tab an equal share of the bar, a third each for the
		// three tabs.
		tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}

	@Override
	public SpotliveModule getModuleLayout() {
		return module;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Stages.stages.remove(this);
	}
}
