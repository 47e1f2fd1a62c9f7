package com.dalrator.sdk.ui.module.zizhuan;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.tools.AyResponseTool;
import com.dalrator.sdk.tools.PreferenceUtil;
import com.dalrator.sdk.ui.module.task.BaseTask;
import com.dalrator.sdk.ui.module.task.Task_Body_JsonEntity;
import com.dalrator.sdk.ui.module.zizhuan.entity.Taocan;

/**
 * The user's plan (taocan), kept in the preferences as JSON, and the last shared story.
 */
public class ZZT {
	private static final String taocanKey = "zz_taocanKey";
	private static final String sidKey = "zz_sidKey";

	public static void saveSid(String sid) {
		PreferenceUtil.commitString(sidKey, sid);
	}

	/** The saved plan, or null. */
	public static Taocan getTaocanFromLocal(Context context) {
		PreferenceUtil.init(context);
		return JSON.parseObject(PreferenceUtil.getString(taocanKey, null), Taocan.class);
	}

	public static void saveTaoCanClass2Local(Context context, Taocan taocan) {
		PreferenceUtil.init(context);
		PreferenceUtil.commitString(taocanKey, JSON.toJSONString(taocan));
	}

	/** Loads the plan from the server and saves it. */
	public static void getMyTaocanAndSaveLocal(final Context context, boolean hideDialog) {
		Task_Body_JsonEntity task = new Task_Body_JsonEntity(context);
		task.setRequestUrl(DalratorConfSetting.CR_zizhuan_taocan, null);
		task.hideDialog(hideDialog);
		task.setResponseListener(new BaseTask.ResponseListener() {
			@Override
			public void onSuccess(String response) {
				if (!AyResponseTool.hasError(response))
					saveTaoCanClass2Local(context, JSON.parseObject(response, Taocan.class));
			}

			@Override
			public void onFailed(String errorMsg) {
				// the saved plan stays as it is
			}
		});
		task.execute();
	}
}
