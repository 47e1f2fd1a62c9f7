/*
 * Shares content to WeChat, either to the timeline or to a single chat. The constructor fixes the
 * target through share_where and also sets the name and icon that getAyTitle and getBitmap return.
 * shareTo first checks that the client package is installed. In the zizhuan variant it then starts
 * the client's own share activity with an Intent (shareByNativeWX); otherwise it sends a web-page
 * message through the SDK's IWXAPI (shareWebPage). After either path it reports the share with
 * sendShareCallBackRequest. showSendUi sends the same kind of SDK message for a stored item found
 * by two ids, and both SDK paths reuse the shareBm field and compress it with bmpToByteArray.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.dalrator.sdk.tools.imagecache.SpotliveBitmap;
import com.dalrator.sdk.tools.loadimg.LoadImage;
import com.dalrator.sdk.ui.module.dazibao.DazibaoModule;
import com.dalrator.sdk.ui.module.task.Task_Body_JsonEntity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends DalratorShare for its static helpers and the context and descMaxLength fields, and
 * implements the share-item interface through which a list shows its title and icon.
 */
public class AyWeixin extends DalratorShare implements AyShareItemFunctionInterface {
	
	/**
	 * Created once per instance in the constructor; shareWebPage and showSendUi both send through
	 * it.
	 */
	private IWXAPI api;
	
	public static final int share_pengyouquan = 0;
	public static final int share_haoyou = 1;
	
	private String name;
	private Bitmap bm;
	/**
	 * Thumbnail of the latest SDK message; each SDK send path resets it to null first, so a bitmap
	 * from an earlier share on this instance is never reused.
	 */
	Bitmap shareBm = null;
	
	/*
	 * 
	 * 0 分享到朋友圈, 1 分享给微信好友
	 * 
	 * */
	private int share_where = share_haoyou;
	
	public AyWeixin(Context c,int share_where) {
		// A share_where other than 0 or 1 is still stored and api is still created, but name and
		// bm stay null.
		this.share_where = share_where;
		this.context = c;
		switch (share_where) {
		case share_pengyouquan:
			name = "微信朋友圈";
	 		bm = DalratorConfSetting.readlLocalBitMap(context, ResourceIds.getId("R.drawable.logo_wechatmoments"));
			break;
		case share_haoyou:
			name = "微信好友";
	 		bm = DalratorConfSetting.readlLocalBitMap(context, ResourceIds.getId("R.drawable.logo_wechat"));
			break;
		}
		
		api = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID");
	}
	

	/**
	 * 将图片压缩为 JPEG 字节数组
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp,
			final boolean needRecycle) {
		// Precondition: bmp must be non-null, since getRowBytes is called on it before anything
		// else.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		
		int maxQuality = 100;
		
		// Despite its name this is the byte size of the bitmap, bytes per row times rows. A size
		// of zero makes the division a double infinity, which the int cast turns into
		// Integer.MAX_VALUE, so it clamps to 100.
		int pixelNum = bmp.getRowBytes() * bmp.getHeight();
		// The quality scales with 32768 over the size. A 64x64 ARGB_8888 bitmap gives 16384 bytes,
		// so 2 * 100 = 200.
		int defaultQuality = (int)(32768.0 / pixelNum * 100);
		
		// The result is clamped to 10..100. The 40000-byte case gets 81 and the 200 case gets 100.
		int recommendedQuality = defaultQuality >= 10 ? defaultQuality : 10;
		int targetQuality = recommendedQuality <= 100 ? recommendedQuality : maxQuality;
		
		bmp.compress(Bitmap.CompressFormat.JPEG, targetQuality, output);
		
		// Recycling comes only after compress has written the JPEG bytes; both callers here pass
		// false, so the bitmaps they take from caches stay usable.
		if (needRecycle) {
			bmp.recycle();
		}

		// The bytes are taken before close, and closing a ByteArrayOutputStream leaves its buffer
		// intact, so the catch only logs.
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	private String buildTransaction(final String type) {
		   // Makes an id unique per millisecond: type "webpage" at clock 123456 gives
		   // "webpage123456", while a null type gives "123456" alone.
		   return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis(); 
	}

	@Override
	public String getAyTitle() {
		return name;
	}

	@Override
	public Bitmap getBitmap() {
		return bm; 
	}
	
	@Override
	public String getPlatform() {
		// Only the timeline target has a platform code; the chat target and any other value return
		// null.
		String platform = null;
		switch (share_where) {
		case share_pengyouquan:
			platform = "weixintm";
			break;
		}
		return platform;
	}
	
	

	
	@Override
	public void shareTo(Context context, ShareBody body) {
		// The callback request below runs after either send path without waiting for any result,
		// and is skipped only when the client is missing.
		boolean available = isWeixinAvilible(context);
		if (!available) {
			MousekeTools.showToast("请安装微信客户端", context);
			return;
		}
		
		boolean isZizhuan = CurrentApp.cAisZizhuan();
		if (isZizhuan) {
			
			shareByNativeWX(context, body, share_where);
		} else {
			
			shareWebPage(context, body, share_where);
		}
		
		sendShareCallBackRequest(body, context);
	}
	
	// 原生微信分享
	private void shareByNativeWX(Context context, ShareBody body, int share_where) {
		// Bypasses the SDK and hands an Intent straight to the client's share activities. The
		// final cast means context must be an Activity, or a ClassCastException is thrown.
		String title = "";
		String desc = "";
		
		// 链接
		String shareUrl = "";
		switch (share_where) {
		case share_pengyouquan: // 朋友圈
			// The start-of-share report goes out before the Intent is built; start2ShareWeixinTM
			// itself sends nothing for an empty scode.
			start2ShareWeixinTM(context, body.scode);
			
			// The timeline prefers shareUrl_weixin. Otherwise it tags shareUrl with
			// from=timeline, after its own query if it has one. The chat case below ignores
			// shareUrl_weixin.
			if (TextUtils.isEmpty(body.shareUrl_weixin)) {
				if (TextUtils.isEmpty(body.shareUrl)) {
					shareUrl = "http://my.sharehub.example/zapp/53674f390dcc3";
				} else {
					// For example a/b?x=1 becomes a/b?x=1&from=timeline, and a/b becomes
					// a/b?from=timeline.
					shareUrl = body.shareUrl + (body.shareUrl.contains("?") ? "&" : "?") + "from=timeline";
				}
			} else {
				shareUrl = body.shareUrl_weixin;
			}
			
			break;
		case share_haoyou: // 微信
			if (TextUtils.isEmpty(body.shareUrl)) {
				shareUrl = "http://my.sharehub.example/zapp/53674f390dcc3";
			} else {
				shareUrl = body.shareUrl;
			}
			break;
			
		default:
			break;
		}
		
		if (body.badgeTitle == null || body.badgeTitle.equals("")) {
			title = MousekeTools.getTextFromResId(context, ResourceIds.getId("R.string.zizhuan_app_name"));
		} else {
			title = body.badgeTitle;
		}
		if (body.badgeDescription != null) {
			desc = body.badgeDescription;
		}
		if (TextUtils.isEmpty(title)) {
			title = MousekeTools.getTextFromResId(context, ResourceIds.getId("R.string.zizhuan_app_name"));
		}
		
		// An absent or empty badgeDescription falls back to the shared static description, which
		// starts out as an empty string.
		if (TextUtils.isEmpty(desc)) {
			desc = DalratorShare.description;
		}
		
		Intent intent = new Intent();
		switch (share_where) {
		case share_pengyouquan:
			// The timeline activity is sent one image Uri, with the text in the extra named
			// Kdescription. When there is no imageUrl, saveLogo2Local first writes the app logo to
			// a file.
			Uri uri = null;
			if (body.imageUrl != null) {
				// Uses the path that LoadImage gives for the cached copy of imageUrl.
				uri = Uri.fromFile(new File(LoadImage.getImageCacheUrl(body.imageUrl)));
			} else {
				uri = Uri.fromFile(new File(saveLogo2Local(context)));
			}
			ArrayList<Uri> imgUris = new ArrayList<Uri>();
			imgUris.add(uri);
			intent.setAction(Intent.ACTION_SEND_MULTIPLE);
			intent.putExtra(Intent.EXTRA_STREAM, imgUris);
			intent.setType("image/*");
			String weixinTimeLineuri = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
			intent.setClassName("com.tencent.mm", weixinTimeLineuri);
			intent.putExtra("Kdescription", title+"\n"+desc+"\n"+shareUrl);
			break;
		case share_haoyou:
			// The chat target gets plain text only: title, description and link joined by
			// newlines.
			ComponentName compName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
			intent.setComponent(compName);
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, title+"\n"+desc+"\n"+shareUrl);
		}
		((Activity)context).startActivityForResult(intent, DazibaoModule.WX_QUEST);
	}
	
	
	private void shareWebPage(Context context, ShareBody body, int share_where) {
		// Sends through the SDK instead of an Intent: a web-page object with body.shareUrl or the
		// default link, plus a JPEG thumbnail, aimed at the timeline or chat scene.
		WXWebpageObject webpage = new WXWebpageObject();
		String title = "";
		String desc = "";
		
		if (body.shareUrl == null || body.shareUrl.equals("")) {
			webpage.webpageUrl = "http://my.sharehub.example/zapp/53674f390dcc3";
		} else {
			webpage.webpageUrl = body.shareUrl;
		}
		
		if (body.badgeTitle == null || body.badgeTitle.equals("")) {
			title = MousekeTools.getTextFromResId(context, ResourceIds.getId("R.string.zizhuan_app_name"));
		} else {
			title = body.badgeTitle;
		}
		if (body.badgeDescription != null) {
			desc = body.badgeDescription;
		}
		
		// Thumbnail fallback order: the cached image for imageUrl, then the app icon resource,
		// else the message carries no thumbnail.
		shareBm = null;
		if (body.imageUrl != null) {
			shareBm = LoadImage.getImageFromAllCache(body.imageUrl);
		}
		
		WXMediaMessage msg = new WXMediaMessage(webpage);
		if (shareBm == null) {
			shareBm = DalratorConfSetting.readlLocalBitMap(context, getAppIconRes());
		}
		if (shareBm != null) {
			msg.thumbData = bmpToByteArray(shareBm, false);
		}

		if (TextUtils.isEmpty(title)) {
			title = MousekeTools.getTextFromResId(context, ResourceIds.getId("R.string.zizhuan_app_name"));
		}
		
		if (TextUtils.isEmpty(desc)) {
			desc = DalratorShare.description;
		}
		
		// Only desc is cut to descMaxLength characters (50 by default): a 60-character description
		// keeps its first 50, and the title is not cut.
		if (desc.length() > descMaxLength) {
			desc = desc.substring(0, descMaxLength);
		}
		
		switch (share_where) {
		case share_pengyouquan:
			
			// For the timeline, msg.title carries the title and desc joined by a newline, so "Foo"
			// and "Bar" give "Foo\nBar"; msg.description stays unset, and an empty title drops
			// desc as well.
			int titleLen = title.length();
			int descLen = desc.length();
			StringBuilder builder = new StringBuilder();
			if (titleLen > 0) {
				builder.append(title);
				if (descLen > 0) {
					builder.append("\n");
					builder.append(desc);
				}
			}
			
			msg.title = builder.toString();
			break;
		case share_haoyou:
			msg.title = title;
			msg.description = desc;
			break;
		
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// An unknown share_where leaves scene unassigned before sendReq.
		switch (share_where) {
		case share_pengyouquan:
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			break;
		case share_haoyou:
			req.scene = SendMessageToWX.Req.WXSceneSession;
			break;
		}

		api.sendReq(req);
	}
	
	@Override
	public void showSendUi(final Context context, final Long firstId, final Long secondId) {
		// Shares a stored item chosen by firstId and secondId instead of a ShareBody, and unlike
		// shareTo sends no callback request.
		boolean available = isWeixinAvilible(context);
		if (!available) {
			MousekeTools.showToast("请安装微信客户端", context);
			return;
		}
		
		Item currentItem = MousekeTools.getItemFromItemId(firstId, secondId);
		// When both ids equal DalratorConfSetting.defaultId there is no specific item, so the
		// default link, app icon and generic text are used even if the lookup found something.
		if (firstId.longValue() == secondId.longValue() && firstId.longValue() == DalratorConfSetting.defaultId.longValue()) {
			currentItem = null;
		} 
		
		WXWebpageObject webpage = new WXWebpageObject();
		shareBm = null;
		
		if (currentItem != null) {
			String descUrl = currentItem.getDesc_url();
			if (descUrl != null && !"".equals(descUrl)) {
				webpage.webpageUrl = DalratorConfSetting.CurrentHost
						.replace("https://mob", "http://my")
						+ descUrl;
			} else {
				webpage.webpageUrl = getDefaultShareUrl(null);
			}
			
			// The cached thumbnail is looked up by firstId alone.
			shareBm = SpotliveBitmap.webImageCache.getBitmapWithItemId(firstId);
			
		} else {
			webpage.webpageUrl = getDefaultShareUrl(null);
		}
		
		WXMediaMessage msg = new WXMediaMessage(webpage);
		if (shareBm == null) {
			shareBm = DalratorConfSetting.readlLocalBitMap(context, getAppIconRes());
		}
		if (shareBm != null) {
			msg.thumbData = bmpToByteArray(shareBm, false);
		}
		
		String title, desc;
		switch (share_where) {
		case share_pengyouquan:
			// The timeline title keeps whichever of item title and subtitle is non-blank, joining
			// both with a newline: a blank title with subtitle "Bar" gives "Bar", and both blank
			// gives an empty title. trim is called on both, so both must be non-null here.
			StringBuffer titleStr = new StringBuffer();
			
			if (currentItem != null) {
				title = currentItem.getTitle();
				desc = currentItem.getSubtitle();
				
				if(title.trim().length()!=0){
					titleStr.append(title);
					if(desc.trim().length()!=0){
						titleStr.append("\n"+desc);
					}
				}else{
					if(desc.trim().length()!=0){
						titleStr.append(desc);
					}
				}
				msg.title = titleStr.toString();
				
			} else {
				msg.title = DalratorShare.description;
			}
			
			
			break;
		case share_haoyou:
			if (currentItem != null) {
				title = currentItem.getTitle();
				// Chat falls back per field: the app-name string for an empty title, the shared
				// description for an empty subtitle.
				title = TextUtils.isEmpty(title) ? MousekeTools.getTextFromResId(context, ResourceIds.getId("R.string.zizhuan_app_name")) : title;
				
				desc = currentItem.getSubtitle();
				desc = TextUtils.isEmpty(desc) ? DalratorShare.description : desc;
				
				msg.title = title;
				msg.description = desc;
				
			} else {
				
				msg.title = MousekeTools.getTextFromResId(context, ResourceIds.getId("R.string.zizhuan_app_name"));
				msg.description = DalratorShare.description;
			}
			break;
		
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		switch (share_where) {
		case share_pengyouquan:
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			break;
		case share_haoyou:
			req.scene = SendMessageToWX.Req.WXSceneSession;
			break;
		}

		api.sendReq(req);
	}

	
	/**
	 * 通知服务器开始分享到朋友圈
	 */
	private void start2ShareWeixinTM(Context context, String scode) {
		// Sends scode with platform weixintm, the same code getPlatform gives for the timeline.
		// The progress dialog is hidden and no response listener is set, so the result is not
		// read.
		if (TextUtils.isEmpty(scode)) {
			return;
		}
		Task_Body_JsonEntity task_body_JsonEntity = new Task_Body_JsonEntity(context);
		JSONObject body = new JSONObject();
		try {
			body.put("scode", scode);
			body.put("platform", "weixintm");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		task_body_JsonEntity.setRequestUrl("http://my.sharehub-cn.example/ad/service/start-to-share", body);
		task_body_JsonEntity.hideDialog(true);
		task_body_JsonEntity.execute();
	}
}
