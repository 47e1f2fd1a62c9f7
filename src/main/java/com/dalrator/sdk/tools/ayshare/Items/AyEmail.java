/*
 * Provides the email entry of the share menu. The constructor loads its icon and label from
 * resources, and getAyTitle and getBitmap hand them back. showSendUi passes the spot and item ids
 * on to MousekeTools.displayNextUi under CODE_EMAIL, and getPlatform reports null for this entry.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.engine.SpotLiveEngine;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;

public class AyEmail extends DalratorShare implements AyShareItemFunctionInterface {

    Bitmap bm;
    String name;
    Context context;

    /**
     * Both resources are resolved by name through ResourceIds.getId, so a drawable and a string
     * with exactly these names must exist when the item is built.
     */
    public AyEmail(Context context) {
	this.context = context;
	bm = DalratorConfSetting.readlLocalBitMap(context,
		ResourceIds.getId("R.drawable.logo_email"));
	name = context.getResources().getString(
		ResourceIds.getId("R.string.ayshare_email_name"));
    }

    @Override
    public String getAyTitle() {
	return name;
    }

    @Override
    public void shareTo(Context context, ShareBody shareBody) {
    }

    @Override
    public String getPlatform() {
	return null;
    }

    @Override
    public Bitmap getBitmap() {
	return bm;
    }

    @Override
    public void showSendUi(Context context, Long spotId, Long itemId) {
	// Sending goes through the screen that displayNextUi opens under CODE_EMAIL for this spot and
	// item, with the current SpotLiveEngine.userInfo.
	MousekeTools.displayNextUi(spotId, itemId, MousekeTools.CODE_EMAIL, null, 0l,
		SpotLiveEngine.userInfo, context);
    }

}
