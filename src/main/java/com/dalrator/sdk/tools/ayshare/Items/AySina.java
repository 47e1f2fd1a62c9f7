/*
 * Shares a text post to Weibo. shareTo builds the text from a ShareBody and showSendUi builds it
 * from the Item found by spot and item id, each through its own getTextObject overload. Both then
 * take the same steps with the Weibo SDK objects: obtain the share API for the app key, and if
 * mWeiboShareAPI.a() is true, wrap the text in a request stamped with the current time, read any
 * saved access token and send the request with the context cast to Activity. Otherwise a toast is
 * shown.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.tools.AyLog;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.dalrator.sdk.tools.ayshare.sina.AccessTokenKeeper;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.a_2;
import com.sina.weibo.sdk.api.share.c;
import com.sina.weibo.sdk.api.share.e;
import com.sina.weibo.sdk.api.share.f;
import com.sina.weibo.sdk.api.share.h;
import com.sina.weibo.sdk.api.share.l;
import com.sina.weibo.sdk.auth.b;

public class AySina extends DalratorShare implements AyShareItemFunctionInterface, e.a_2 {
    private Context context;
    private Bitmap bm;
    private String name;

    public AySina(Context context) {
	this.context = context;
	this.name = "新浪微博";
	bm = DalratorConfSetting.readlLocalBitMap(context,
		ResourceIds.getId("R.drawable.logo_sina"));
    }

    @Override
    public String getAyTitle() {
	return name;
    }

    @Override
    public String getPlatform() {
	return "weibotm";
    }

    @Override
    public Bitmap getBitmap() {
	return bm;
    }

    @Override
    public void shareTo(Context context, ShareBody shareBody) {
	// The same app key string appears here, in the auth constructor below, and twice more in
	// showSendUi; all four must change together.
	f mWeiboShareAPI = l.a(context,
		"YOUR_WEIBO_APP_KEY");
	mWeiboShareAPI.b();
	boolean isInstalled = mWeiboShareAPI.a();
	if (isInstalled) {
	    a_2 weibo = new a_2();
	    weibo.a = getTextObject(context, shareBody);
	    h request = new h();
	    // The request is stamped with System.currentTimeMillis() as a string, so each share built
	    // at a different millisecond gets a different stamp.
	    request.a = String.valueOf(System.currentTimeMillis());
	    request.b = weibo;
	    new com.sina.weibo.sdk.auth.a_2(context,
		    "YOUR_WEIBO_APP_KEY",
		    "https://api.weibo.com/oauth2/default.html",
		    "email,direct_messages_read,direct_messages_write,"
			    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			    + "follow_app_official_microblog," + "invitation_write");
	    // When no token is stored the result is null and the call on it is skipped.
	    b mAccessToken = AccessTokenKeeper.readAccessToken(context);
	    if (mAccessToken != null) {
		mAccessToken.c();
	    }
	    mWeiboShareAPI.a((Activity) context, request);
	} else {
	    MousekeTools.showToast("没有安装新浪微博客户端", context);
	}

    }

    @Override
    public void onResponse(c baseResponse) {
	if (baseResponse != null) {
	    switch (baseResponse.b) {
	    default:
		break;
	    }
	}
    }

    /**
     * Also stores shareBody on the inherited field as a side effect. The post text is the title,
     * two tab characters, then the link. For example, a badgeTitle of T with an empty shareUrl
     * gives T, two tabs and the fixed fallback link, and a missing title falls back to the
     * app-name string.
     */
    private TextObject getTextObject(Context context, ShareBody shareBody) {
	this.shareBody = shareBody;
	String shareUrl = null;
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
	String badgeDescription = "";
	if (shareBody.badgeDescription != null) {
	    badgeDescription = shareBody.badgeDescription;
	}
	String sharePath = getShareImgPath(shareBody, context);
	TextObject textObject = new TextObject();
	textObject.d = title;
	textObject.g = title + "\t\t" + shareUrl;
	return textObject;
    }

    @Override
    public void showSendUi(Context context, Long spotId, Long itemId) {
	f mWeiboShareAPI = l.a(context,
		"YOUR_WEIBO_APP_KEY");
	mWeiboShareAPI.b();
	boolean isInstalled = mWeiboShareAPI.a();
	if (isInstalled) {
	    a_2 weibo = new a_2();
	    // Uses the spot and item overload, so unlike shareTo nothing is stored on shareBody.
	    weibo.a = getTextObject(context, spotId, itemId);
	    h request = new h();
	    request.a = String.valueOf(System.currentTimeMillis());
	    request.b = weibo;
	    new com.sina.weibo.sdk.auth.a_2(context,
		    "YOUR_WEIBO_APP_KEY",
		    "https://api.weibo.com/oauth2/default.html",
		    "email,direct_messages_read,direct_messages_write,"
			    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			    + "follow_app_official_microblog," + "invitation_write");
	    b mAccessToken = AccessTokenKeeper.readAccessToken(context);
	    if (mAccessToken != null) {
		mAccessToken.c();
	    }
	    // The boolean result is only written to the log.
	    boolean shareResult = mWeiboShareAPI.a((Activity) context,
		    request);
	    AyLog.d("微博分享", "shareResult = " + String.valueOf(shareResult));
	} else {
	    MousekeTools.showToast("没有安装新浪微博客户端", context);
	}

    }

    /**
     * Picks the text in three cases. An existing Item gives its title, or the app-name string when
     * that is empty. With no Item, currentAppIsWuliushijie selects a fixed name and slogan.
     * Otherwise the app-name string serves as both title and text. Each case ends the text with
     * two tabs and the link.
     */
    private TextObject getTextObject(Context context, Long spotId, Long itemId) {
	final Item ditab = MousekeTools.getItemFromItemId(spotId, itemId);
	TextObject textObject = new TextObject();
	String shareUrl = null;
	if (null != ditab) {
	    String desc_url = ditab.getDesc_url();
	    if (desc_url != null && !"".equals(desc_url)) {
		shareUrl = DalratorConfSetting.CurrentHost.replace("https://mob",
			"http://my") + desc_url;
	    } else {
		shareUrl = "http://share.example/app";
	    }
	} else {
	    shareUrl = "http://share.example/app";
	}

	if (ditab != null) {
	    String title = ditab.getTitle();
	    if (title == null || title.equals("")) {
		title = MousekeTools.getTextFromResId(context,
			ResourceIds.getId("R.string.zizhuan_app_name"));
	    }
	    textObject.d = title;
	    textObject.g = title + "\t\t" + shareUrl;
	} else if (CurrentApp.currentAppIsWuliushijie()) {
	    textObject.d = "物流世界";
	    textObject.g = "物流世界，车主，货主，物流公司信息共享并支付平台! 体验好，定位准，有保障。"
		    + "\t\t" + shareUrl;
	} else {
	    textObject.d = MousekeTools.getTextFromResId(context,
		    ResourceIds.getId("R.string.zizhuan_app_name"));
	    textObject.g = MousekeTools.getTextFromResId(context,
		    ResourceIds.getId("R.string.zizhuan_app_name")) + "\t\t" + shareUrl;
	}
	return textObject;

    }

}
