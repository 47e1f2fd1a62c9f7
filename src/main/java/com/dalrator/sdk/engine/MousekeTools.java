package com.dalrator.sdk.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalrator.sdk.ormdb.entities.CoreData;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.tools.ayshare.Items.DalratorShare;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Helpers shared by the screens: starting the app and its modules, toasts, texts, amounts and the
 * items of the content database.
 */
public class MousekeTools {
	public static final int CODE_EMAIL = 10020;
	public static final int CODE_SMS = 10021;

	/** Starts the launcher in a new, cleared task. */
	public static void startDalrator(Context context) {
		Intent intent = new Intent(context, SpotliveTabBarRootActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	public static void showToast(String msg, Context context) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static String getTextFromResId(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	public static String getTextFromResId(Context context, String name) {
		return getTextFromResId(context, ResourceIds.getId("R.string." + name));
	}

	/** The amount with two decimals. */
	public static String getShowDouble(double money) {
		return String.format(Locale.US, "%.2f", money);
	}

	/** The item of the content database with that id and parent id, or null. */
	public static Item getItemFromItemId(Long itemId, Long parentId) {
		if (SpotLiveEngine.instance == null)
			return null;
		CoreData coreData = new CoreData(SpotLiveEngine.instance.context);
		try {
			return coreData.getItem(itemId, parentId);
		} finally {
			coreData.close();
		}
	}

	/** Opens module code in a stage activity, handing it extra. */
	public static void displayNextUi(int code, Context context, JSONObject extra) {
		Intent intent = new Intent(context, SpotliveTabBarRootActivity.class);
		intent.putExtra(SpotliveTabBarRootActivity.key_code, code);
		if (extra != null)
			intent.putExtra(SpotliveTabBarRootActivity.key_extra, extra.toString());
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Opens the system's mail (CODE_EMAIL) or SMS (CODE_SMS) composer with the title and share link
	 * of the item, or with the app's name and default link when there is no such item.
	 */
	public static void displayNextUi(Long itemId, Long parentId, int code, JSONObject extra,
			long time, JSONObject userInfo, Context context) {
		Item item = getItemFromItemId(itemId, parentId);
		String title = item == null ? null : item.getTitle();
		if (TextUtils.isEmpty(title))
			title = getTextFromResId(context, "zizhuan_app_name");
		String link = item == null || TextUtils.isEmpty(item.getDesc_url())
				? DalratorShare.getDefaultShareUrl(null)
				: DalratorConfSetting.CurrentHost.replace("https://mob", "http://my")
						+ item.getDesc_url();
		Intent intent;
		if (code == CODE_EMAIL) {
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			intent.putExtra(Intent.EXTRA_SUBJECT, title);
			intent.putExtra(Intent.EXTRA_TEXT, link);
		} else {
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			intent.putExtra("sms_body", title + "\n" + link);
		}
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
