/*
 * Provides the SMS entry of the share menu. The constructor loads its icon and label from
 * resources, and getAyTitle and getBitmap return them. showSendUi opens the next screen through
 * MousekeTools.displayNextUi under CODE_SMS with the given spot and item ids and
 * SpotLiveEngine.userInfo, and getPlatform returns null.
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

public class AySMS extends DalratorShare implements AyShareItemFunctionInterface {

    String name;
    Bitmap bm;
    Context context;

    /**
     * Both resources are looked up by name through ResourceIds.getId at construction, so they must
     * exist under these names before the item is created.
     */
    public AySMS(Context context) {
	this.context = context;
	bm = DalratorConfSetting.readlLocalBitMap(context,
		ResourceIds.getId("R.drawable.logo_shortmessage"));
	name = context.getResources().getString(
		ResourceIds.getId("R.string.ayshare_sms_name"));
    }

    @Override
    public void shareTo(Context context, ShareBody shareBody) {

    }

    @Override
    public void showSendUi(Context context, Long spotId, Long itemId) {
	// Sending goes through the screen that displayNextUi opens under CODE_SMS for this spot and
	// item, with SpotLiveEngine.userInfo.
	MousekeTools.displayNextUi(spotId, itemId, MousekeTools.CODE_SMS, null, 0l,
		SpotLiveEngine.userInfo, context);
    }

    @Override
    public String getAyTitle() {
	return name;
    }

    @Override
    public String getPlatform() {
	return null;
    }

    @Override
    public Bitmap getBitmap() {
	return bm;
    }

}
