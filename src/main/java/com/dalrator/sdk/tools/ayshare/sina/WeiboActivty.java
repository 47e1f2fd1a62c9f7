package com.dalrator.sdk.tools.ayshare.sina;

import android.content.Intent;
import android.os.Bundle;

import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.tools.ayshare.Items.AySina;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares to Weibo through AySina: the body of tag_shareBody, else the item of tag_itemId and
 * tag_parentId. It finishes with the Weibo client's result, or at once when the client was not
 * started.
 */
public class WeiboActivty extends DalratorActivity {
	private boolean clientStarted;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AySina sina = new AySina(this);
		ShareBody shareBody = null;
		String json = mIntent.getStringExtra("tag_shareBody");
		if (json != null) {
			try {
				shareBody = ShareBody.jsonToShareBody(new JSONObject(json));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (shareBody != null) {
			sina.shareTo(this, shareBody);
		} else {
			sina.showSendUi(this, mIntent.getLongExtra("tag_itemId", DalratorConfSetting.defaultId),
					mIntent.getLongExtra("tag_parentId", DalratorConfSetting.defaultId));
		}
		if (!clientStarted)
			finish();
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		clientStarted = true;
		super.startActivityForResult(intent, requestCode, options);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		setResult(resultCode, data);
		finish();
	}
}
