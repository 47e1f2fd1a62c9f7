/*
 * Shares to QQ, either to a friend via shareToQQ or to Qzone via shareToQzone, chosen once by the
 * share_where value given to the constructor, which also fixes the label and icon. shareTo builds
 * the share from a ShareBody and then calls sendShareCallBackRequest. showSendUi builds it from
 * the Item found by spot and item id. Both check isQQClientAvailable first, fill title, summary,
 * link and image with fallbacks, and hand a Bundle to the given Tencent instance, with the passed
 * context cast to Activity.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.ShareListener;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class AyQQ extends DalratorShare implements AyShareItemFunctionInterface {

    private String name;
    private Bitmap bm;
    /**
     * Set to share_haoyou or share_kongjian; any other value leaves name and bm null and makes
     * both share methods skip the Tencent call.
     */
    private int share_where;
    public static final int share_haoyou = 1;
    public static final int share_kongjian = 0;
    Tencent mTencent;
    /**
     * In shareTo, when no listener has been set, one is created from the context and kept for
     * later calls; showSendUi never reads or sets this field.
     */
    private ShareListener shareListener;

    public AyQQ(Context context, int share_where, Tencent mTencent) {
	this.context = context;
	this.share_where = share_where;
	this.mTencent = mTencent;
	switch (this.share_where) {
	case share_haoyou:
	    name = "QQ好友";
	    bm = DalratorConfSetting.readlLocalBitMap(context,
		    ResourceIds.getId("R.drawable.logo_qq"));
	    break;
	case share_kongjian:
	    name = "QQ空间";
	    bm = DalratorConfSetting.readlLocalBitMap(context,
		    ResourceIds.getId("R.drawable.logo_qzone"));
	    break;

	default:
	    break;
	}
    }

    @Override
    public String getAyTitle() {
	return name;
    }

    @Override
    public String getPlatform() {
	// Only share_kongjian reports a platform string; share_haoyou and any unknown value give null.
	switch (share_where) {
	case share_haoyou:
	    return null;
	case share_kongjian:
	    return "qqtm";

	default:
	    break;
	}
	return null;
    }

    @Override
    public Bitmap getBitmap() {
	return bm;
    }

    public void setShareListener(ShareListener shareListener) {
	this.shareListener = shareListener;
    }

    @Override
    public void shareTo(Context context, ShareBody shareBody) {
	// Without the QQ client a toast asks for it, and nothing further runs: shareBody is not stored
	// and no callback request is sent.
	if (!isQQClientAvailable(context)) {
	    MousekeTools.showToast("请安装QQ客户端", context);
	    return;
	}
	this.shareBody = shareBody;
	String shareUrl = null;
	// A null or empty shareUrl falls back to the fixed link, so the target URL is never null.
	if (shareBody.shareUrl != null && !shareBody.shareUrl.equals("")) {
	    shareUrl = shareBody.shareUrl;
	} else {
	    shareUrl = "http://share.example/app";
	}
	String title = null;
	if (shareBody.badgeTitle != null && !shareBody.badgeTitle.equals("")) {
	    title = shareBody.badgeTitle;
	} else {
	    title = MousekeTools.getTextFromResId(context,
		    ResourceIds.getId("R.string.zizhuan_app_name"));
	}
	// A null description becomes empty here so that the isEmpty check below swaps in the inherited
	// description field.
	String badgeDescription = "";
	if (shareBody.badgeDescription != null) {
	    badgeDescription = shareBody.badgeDescription;
	}
	if (TextUtils.isEmpty(title)) {
	    title = MousekeTools.getTextFromResId(context,
		    ResourceIds.getId("R.string.zizhuan_app_name"));
	}
	if (TextUtils.isEmpty(badgeDescription)) {
	    badgeDescription = description;
	}
	String sharePath = getShareImgPath(shareBody, context);
	switch (share_where) {
	case share_haoyou:
	    Bundle params = new Bundle();
	    // Friend shares take a single local image path under imageLocalUrl, plus appName read from
	    // the same string resource used as the title fallback.
	    params.putInt("req_type", 1);
	    params.putString("title", title);
	    params.putString("summary", badgeDescription);
	    params.putString("targetUrl", shareUrl);
	    params.putString("imageLocalUrl", sharePath);
	    params.putString("appName", context.getResources().getString(
		    ResourceIds.getId("R.string.zizhuan_app_name")));
	    if (shareListener == null) {
		shareListener = new ShareListener(context);
	    }
	    mTencent.shareToQQ((Activity) context, params, shareListener);
	    break;
	case share_kongjian:
	    // The Qzone call takes its image as a list, so the one path is wrapped in a single-element
	    // list under imageUrl.
	    ArrayList<String> qzone_pic = new ArrayList<String>();
	    qzone_pic.add(sharePath);
	    Bundle bundle = new Bundle();
	    bundle.putInt("req_type", 1);
	    bundle.putString("title", title);
	    bundle.putString("summary", badgeDescription);
	    bundle.putString("targetUrl", shareUrl);
	    bundle.putStringArrayList("imageUrl", qzone_pic);
	    if (shareListener == null) {
		shareListener = new ShareListener(context);
	    }
	    mTencent.shareToQzone((Activity) context, bundle, shareListener);
	    break;

	default:
	    break;
	}
	// Sits outside the switch, so it runs after either share and also when share_where matches
	// neither case.
	sendShareCallBackRequest(shareBody, context);
    }

    @Override
    public void showSendUi(Context context, Long spotId, Long itemId) {
	if (!isQQClientAvailable(context)) {
	    MousekeTools.showToast("请安装QQ客户端", context);
	    return;
	}
	String targetUrl = null;
	// A missing Item is not an error: the link then comes from getDefaultShareUrl(null), the title
	// from the app-name string and the summary from the inherited description.
	final Item ditab = MousekeTools.getItemFromItemId(spotId, itemId);
	if (null != ditab) {
	    String desc_url = ditab.getDesc_url();
	    if (desc_url != null && !"".equals(desc_url)) {
		targetUrl = DalratorConfSetting.CurrentHost.replace("https://mob",
			"http://my") + desc_url;
	    } else {
		targetUrl = getDefaultShareUrl(null);
	    }
	} else {
	    targetUrl = getDefaultShareUrl(null);
	}
	String title = "";
	String badgeDescription = "";
	if (ditab != null) {
	    title = ditab.getTitle();
	    badgeDescription = ditab.getSubtitle();
	}
	if (TextUtils.isEmpty(title)) {
	    title = MousekeTools.getTextFromResId(context,
		    ResourceIds.getId("R.string.zizhuan_app_name"));
	}
	if (TextUtils.isEmpty(badgeDescription)) {
	    badgeDescription = description;
	}
	// The image here is the logo path from saveLogo2Local, never a picture taken from the item.
	String logoPath = saveLogo2Local(context);
	switch (share_where) {
	case share_haoyou:
	    Bundle params = new Bundle();
	    params.putInt("req_type", 1);
	    params.putString("title", title);
	    params.putString("summary", badgeDescription);
	    params.putString("targetUrl", targetUrl);
	    params.putString("imageLocalUrl", logoPath);
	    params.putString("appName", context.getResources().getString(
		    ResourceIds.getId("R.string.zizhuan_app_name")));
	    // Each call gets a new ShareListener, and no callback request follows, unlike shareTo.
	    mTencent.shareToQQ((Activity) context, params, new ShareListener(
		    context));
	    break;
	case share_kongjian:
	    ArrayList<String> qzone_pic = new ArrayList<String>();
	    qzone_pic.add(logoPath);
	    Bundle bundle = new Bundle();
	    bundle.putInt("req_type", 1);
	    bundle.putString("title", title);
	    bundle.putString("summary", badgeDescription);
	    bundle.putString("targetUrl", targetUrl);
	    bundle.putStringArrayList("imageUrl", qzone_pic);
	    mTencent.shareToQzone((Activity) context, bundle, new ShareListener(
		    context));
	    break;

	default:
	    break;
	}
    }

}
