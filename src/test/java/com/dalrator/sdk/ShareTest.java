/*
 * Tests the share sheet ShareActivity, its clients and the DalratorShare helpers. A sheet opens
 * with a ShareBody passed as JSON, with item and parent ids read from the CoreData item table, or
 * with neither. Tapping a grid position starts the matching client, and the checks read the intent
 * that was sent, the server's request log and plan, and the result the sheet returns. A client
 * counts as installed only after install adds its package to the shadow package manager.
 */
package com.dalrator.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalrator.apps.zizhuan.R;
import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.engine.SpotLiveEngine;
import com.dalrator.sdk.ormdb.entities.CoreData;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.tools.ayshare.Items.AyEmail;
import com.dalrator.sdk.tools.ayshare.Items.AySMS;
import com.dalrator.sdk.tools.ayshare.Items.AyWeixin;
import com.dalrator.sdk.tools.ayshare.Items.DalratorShare;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.sina.WeiboActivty;
import com.dalrator.sdk.tools.imagecache.SpotliveBitmap;
import com.dalrator.sdk.tools.loadimg.LoadImage;
import com.dalrator.sdk.ui.module.dazibao.DazibaoModule;
import com.dalrator.sdk.ui.module.zizhuan.ZZT;
import com.dalrator.sdk.ui.module.zizhuan.entity.Taocan;
import com.dalrator.sdk.ui.stage.base.ShareActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends AppTestBase {
	/**
	 * When no cached share image exists, every client receives this logo path.
	 */
	private static final String logoPath = "/sdcard/Images/share2qq.png";

	/**
	 * Title, description and link; shareUrl is the link each client gets unless a test sets
	 * another.
	 */
	private ShareBody body() {
		ShareBody body = new ShareBody();
		body.badgeTitle = "标题";
		body.badgeDescription = "描述";
		body.shareUrl = "http://my.sharehub-cn.example/s/1";
		return body;
	}

	private ShareActivity open(ShareBody body) {
		Intent intent = new Intent(app, ShareActivity.class);
		// A null body adds no extra, which opens the sheet with nothing to share but the app.
		if (body != null)
			intent.putExtra(ShareActivity.key_shareBody, body.toJsonObject().toString());
		return open(intent);
	}

	private ShareActivity open(Intent intent) {
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	/**
	 * Waits past the double-click guard as click does, then clicks a position: 0 QQ zone, 1 WeChat
	 * timeline, 2 Weibo, 3 QQ friend, 4 WeChat friend, the order the first test checks.
	 */
	private static void tap(Activity sheet, int position) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		GridView grid = sheet.findViewById(R.id.ay_share_gridview);
		grid.performItemClick(null, position, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void settle() {
		// Moves the main-looper clock on by one second, so work the sheet delays runs before
		// isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private String itemLink(String descUrl) {
		return DalratorConfSetting.CurrentHost.replace("https://mob", "http://my") + descUrl;
	}

	private void addItem() {
		CoreData coreData = new CoreData(app);
		// Item 7 under parent 3 is the row that the id-based shares and the mail and SMS composers
		// read.
		coreData.getWritableDatabase().execSQL("INSERT INTO item (id, parent_id, title, subtitle, desc_url)"
				+ " VALUES (7, 3, '文章', '副标题', '/zapp/story/7')");
		coreData.close();
	}

	@Test
	public void theSheetShowsItsFiveTargetsSlidesInAndBackOrCancelClosesIt() {
		ShareBody body = body();
		body.canGetMoney = true;
		// Only create runs at first, so the slide-in TranslateAnimation is checked before the
		// sheet is started and shown.
		ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class,
				new Intent(app, ShareActivity.class).putExtra(ShareActivity.key_shareBody,
						body.toJsonObject().toString()))
				.create();
		ShareActivity sheet = controller.get();
		assertTrue(sheet.findViewById(R.id.ay_share_layout).getAnimation() instanceof TranslateAnimation);
		controller.start().resume().visible();
		GridView grid = sheet.findViewById(R.id.ay_share_gridview);
		String[] titles = { "QQ空间", "微信朋友圈", "新浪微博", "QQ好友", "微信好友" };
		assertEquals(titles.length, grid.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			View item = grid.getAdapter().getView(i, null, grid);
			assertEquals(titles[i], ((TextView) item.findViewById(R.id.ayshare_gridview_item_txt)).getText());
			assertNotNull(((ImageView) item.findViewById(R.id.ayshare_gridview_item_img)).getDrawable());
		}
		// canGetMoney makes ay_share_to visible; the second sheet, without it, leaves that view
		// gone.
		assertEquals(View.VISIBLE, sheet.findViewById(R.id.ay_share_to).getVisibility());
		// The back key is consumed, and the sheet finishes once settled; the cancel button does
		// the same for the second sheet.
		assertTrue(sheet.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		settle();
		assertTrue(sheet.isFinishing());

		ShareActivity other = open(body());
		assertEquals(View.GONE, other.findViewById(R.id.ay_share_to).getVisibility());
		click(other.findViewById(R.id.ay_share_cancel));
		settle();
		assertTrue(other.isFinishing());
	}

	@Test
	public void qqZoneSharesTheBodyPublishesTheStoryAndItsOkReturnsQqtm() throws Exception {
		ShareBody body = body();
		body.sid = "s42";
		ShareActivity sheet = open(body);
		tap(sheet, 0);
		// Without the QQ package the sheet only shows a toast: nothing is started and the server
		// sees no request.
		assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(sheet).getNextStartedActivityForResult());
		assertTrue(server.requests.isEmpty());

		install("com.tencent.mobileqq");
		// A local plan with 5 credits, which the share draws on.
		ZZT.saveTaoCanClass2Local(app, JSON.parseObject("{\"balance\":{\"RMB\":{\"credit\":5}}}", Taocan.class));
		tap(sheet, 0);
		IntentForResult qq = shadowOf(sheet).getNextStartedActivityForResult();
		assertEquals("com.tencent.mobileqq", qq.intent.getPackage());
		Bundle sent = qq.intent.getExtras();
		assertEquals("标题", sent.getString("title"));
		assertEquals("描述", sent.getString("summary"));
		assertEquals(body.shareUrl, sent.getString("targetUrl"));
		// The image list holds only the logo path, because the body has no cached image.
		assertEquals(Collections.singletonList(logoPath), sent.getStringArrayList("imageUrl"));
		// The server took one of its 3 credits; the local plan took one of its 5, then was reloaded.
		waitFor(() -> ZZT.getTaocanFromLocal(app).balance.RMB.credit == 2);
		// The share also publishes the story with its sid and reloads the plan through the
		// shopping request, while the sheet stays open.
		assertEquals(Collections.singletonList("s42"), server.stories);
		assertTrue(server.requests.contains("GET /zapp/fee-plan/shopping"));
		assertFalse(sheet.isFinishing());

		// A result of OK from QQ makes the sheet return OK with the tag qqtm and finish.
		shadowOf(sheet).receiveResult(qq.intent, Activity.RESULT_OK, new Intent());
		settle();
		assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
		assertEquals("qqtm", shadowOf(sheet).getResultIntent().getStringExtra(ShareActivity.platform_Tag));
		assertTrue(sheet.isFinishing());
	}

	@Test
	public void weChatGetsTheTimelineImageWithItsCaptionAndTheChatText() {
		install("com.tencent.mm");
		ShareActivity sheet = open(body());
		tap(sheet, 1);
		IntentForResult timeline = shadowOf(sheet).getNextStartedActivityForResult();
		// The timeline share goes to the WeChat timeline UI as ACTION_SEND_MULTIPLE, with the logo
		// as its first stream and title, description and link plus ?from=timeline joined into one
		// caption.
		assertEquals(DazibaoModule.WX_QUEST, timeline.requestCode);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, timeline.intent.getAction());
		assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", timeline.intent.getComponent().getClassName());
		assertEquals("标题\n描述\nhttp://my.sharehub-cn.example/s/1?from=timeline",
				timeline.intent.getStringExtra("Kdescription"));
		ArrayList<Uri> images = timeline.intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(Uri.fromFile(new File(logoPath)), images.get(0));
		settle();
		// The sheet finishes once settled, even though no result has been delivered to it.
		assertTrue(sheet.isFinishing());

		ShareActivity chatSheet = open(body());
		// Position 4 sends the same text without the from parameter to the WeChat image share UI.
		tap(chatSheet, 4);
		Intent chat = shadowOf(chatSheet).getNextStartedActivityForResult().intent;
		assertEquals("com.tencent.mm.ui.tools.ShareImgUI", chat.getComponent().getClassName());
		assertEquals("标题\n描述\nhttp://my.sharehub-cn.example/s/1", chat.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void anotherAppSendsWeChatAWebPageForEachScene() {
		// Under kayidai both WeChat scenes go to the WeChat package as intents for a web page:
		// scene 1 for the timeline and 0 for chat, each with a thumbnail.
		CurrentApp.app = "kayidai";
		install("com.tencent.mm");
		ShareBody body = body();
		body.badgeDescription = "这是一段很长的描述，超过了五十个字。这是一段很长的描述，超过了五十个字。这是一段很长的描述，超过了五十个字。";
		// Descriptions are cut to their first 50 characters; the timeline puts title and cut
		// description together in its title, while chat keeps them apart.
		String cut = body.badgeDescription.substring(0, 50);
		ShareActivity sheet = open(body);
		tap(sheet, 1);
		Intent timeline = shadowOf(sheet).getNextStartedActivity();
		assertEquals("com.tencent.mm", timeline.getPackage());
		assertEquals("标题\n" + cut, timeline.getStringExtra("title"));
		assertEquals(body.shareUrl, timeline.getStringExtra("url"));
		assertNotNull(timeline.getByteArrayExtra("thumb"));
		assertEquals(1, timeline.getIntExtra("scene", -1));

		tap(open(body), 4);
		// This intent is started through the application context, so the app's shadow records it
		// rather than the sheet's.
		Intent chat = shadowOf(app).getNextStartedActivity();
		assertEquals("标题", chat.getStringExtra("title"));
		assertEquals(cut, chat.getStringExtra("description"));
		assertEquals(0, chat.getIntExtra("scene", -1));
	}

	@Test
	public void weiboSharesThroughWeiboActivtyAndItsOkReturnsWeibotm() {
		ShareActivity sheet = open(body());
		tap(sheet, 2);
		IntentForResult toWeibo = shadowOf(sheet).getNextStartedActivityForResult();
		// Weibo goes through WeiboActivty with RESULT_share_back; without the Weibo package that
		// activity shows a toast and finishes.
		assertEquals(DazibaoModule.RESULT_share_back, toWeibo.requestCode);
		assertEquals(WeiboActivty.class.getName(), toWeibo.intent.getComponent().getClassName());

		WeiboActivty missing = Robolectric.buildActivity(WeiboActivty.class, toWeibo.intent).setup().get();
		assertEquals("没有安装新浪微博客户端", ShadowToast.getTextOfLatestToast());
		assertTrue(missing.isFinishing());

		install("com.sina.weibo");
		WeiboActivty weibo = Robolectric.buildActivity(WeiboActivty.class, toWeibo.intent).setup().get();
		IntentForResult client = shadowOf(weibo).getNextStartedActivityForResult();
		assertEquals("com.sina.weibo", client.intent.getPackage());
		// With Weibo installed, title and link are joined by two tabs, and the client's OK
		// finishes WeiboActivty with OK.
		assertEquals("标题\t\thttp://my.sharehub-cn.example/s/1", client.intent.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(weibo.isFinishing());
		shadowOf(weibo).receiveResult(client.intent, Activity.RESULT_OK, null);
		assertTrue(weibo.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(weibo).getResultCode());

		// The sheet turns that OK into the tag weibotm.
		shadowOf(sheet).receiveResult(toWeibo.intent, Activity.RESULT_OK, null);
		settle();
		assertEquals("weibotm", shadowOf(sheet).getResultIntent().getStringExtra(ShareActivity.platform_Tag));
		assertTrue(sheet.isFinishing());
	}

	@Test
	public void withoutABodyEachTargetSharesTheItemOfTheIdsOrTheApp() {
		install("com.tencent.mobileqq");
		install("com.tencent.mm");
		install("com.sina.weibo");
		addItem();
		// With ids instead of a body, each client gets the item's title, subtitle and link; the QQ
		// friend share sends the logo as one local image.
		Intent byIds = new Intent(app, ShareActivity.class).putExtra(ShareActivity.key_itemId, 7L)
				.putExtra(ShareActivity.key_parentId, 3L);
		ShareActivity sheet = open(byIds);
		tap(sheet, 3);
		Bundle qq = shadowOf(sheet).getNextStartedActivityForResult().intent.getExtras();
		assertEquals("文章", qq.getString("title"));
		assertEquals("副标题", qq.getString("summary"));
		assertEquals(itemLink("/zapp/story/7"), qq.getString("targetUrl"));
		assertEquals(logoPath, qq.getString("imageLocalUrl"));

		tap(open(byIds), 4);
		Intent weixin = shadowOf(app).getNextStartedActivity();
		assertEquals("文章", weixin.getStringExtra("title"));
		assertEquals("副标题", weixin.getStringExtra("description"));
		assertEquals(itemLink("/zapp/story/7"), weixin.getStringExtra("url"));

		ShareActivity weiboSheet = open(byIds);
		tap(weiboSheet, 2);
		Intent toWeibo = shadowOf(weiboSheet).getNextStartedActivityForResult().intent;
		WeiboActivty weibo = Robolectric.buildActivity(WeiboActivty.class, toWeibo).setup().get();
		assertEquals("文章\t\t" + itemLink("/zapp/story/7"),
				shadowOf(weibo).getNextStartedActivityForResult().intent.getStringExtra(Intent.EXTRA_TEXT));

		// With neither a body nor ids, the app's own title and the default link are shared.
		ShareActivity noItem = open((ShareBody) null);
		tap(noItem, 0);
		Bundle app = shadowOf(noItem).getNextStartedActivityForResult().intent.getExtras();
		assertEquals("紫专", app.getString("title"));
		assertEquals(DalratorShare.getDefaultShareUrl(null), app.getString("targetUrl"));
	}

	@Test
	public void mailAndSmsOpenTheComposerWithTheItemsTitleAndLink() {
		addItem();
		// Mail opens a mailto SENDTO with the title as subject and the link as text; SMS puts
		// title and link on two lines in sms_body.
		new AyEmail(app).showSendUi(app, 7L, 3L);
		Intent mail = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("文章", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(itemLink("/zapp/story/7"), mail.getStringExtra(Intent.EXTRA_TEXT));

		new AySMS(app).showSendUi(app, 7L, 3L);
		Intent sms = shadowOf(app).getNextStartedActivity();
		assertEquals("smsto", sms.getData().getScheme());
		assertEquals("文章\n" + itemLink("/zapp/story/7"), sms.getStringExtra("sms_body"));
	}

	@Test
	public void shareLinksFallBackToTheFixedLinkAndCarryTheKeyOutsideZizhuan() {
		// A null body and an empty shareUrl both fall back to the fixed link, while any other
		// shareUrl is used unchanged.
		assertEquals("http://my.sharehub.example/zapp/53674f390dcc3", DalratorShare.getDefaultShareUrl(null));
		ShareBody body = new ShareBody();
		body.shareUrl = "";
		assertEquals("http://my.sharehub.example/zapp/53674f390dcc3", DalratorShare.getDefaultShareUrl(body));
		body.shareUrl = "http://x/1";
		assertEquals("http://x/1", DalratorShare.getDefaultShareUrl(body));

		// Under zizhuan the link carries no key; under ruide it ends with SpotLiveEngine.SecretKey
		// as z.
		assertEquals("http://my.sharehub-cn.example/zapp/9/add-tudi", DalratorShare.initShareUrl("9"));
		CurrentApp.app = "ruide";
		SpotLiveEngine.SecretKey = "key";
		assertEquals("http://my.sharehub-cn.example/zapp/9/add-tudi?z=key", DalratorShare.initShareUrl("9"));
	}

	@Test
	public void theShareImageIsTheCachedOneElseTheLogo() throws Exception {
		ShareBody body = new ShareBody();
		// Without a cached file the logo path is used, with or without imageUrl, and there is no
		// bitmap; a file at the LoadImage path is used, and once there is also one at the
		// webImageCache path, that one is chosen.
		assertEquals(logoPath, DalratorShare.getShareImgPath(body, app));
		body.imageUrl = "http://img/a.png";
		assertEquals(logoPath, DalratorShare.getShareImgPath(body, app));
		assertNull(DalratorShare.getShareImgBitmap(body, app));

		writeImage(LoadImage.getImageCacheUrl(body.imageUrl));
		assertEquals(LoadImage.getImageCacheUrl(body.imageUrl), DalratorShare.getShareImgPath(body, app));
		writeImage(SpotliveBitmap.webImageCache.getFilePath(body.imageUrl));
		assertEquals(SpotliveBitmap.webImageCache.getFilePath(body.imageUrl), DalratorShare.getShareImgPath(body, app));
		assertNotNull(DalratorShare.getShareImgBitmap(body, app));
	}

	@Test
	public void weChatTimelinePrefersItsOwnLink() {
		install("com.tencent.mm");
		ShareActivity sheet = open(body());
		ShareBody body = body();
		body.shareUrl_weixin = "http://my.sharehub-cn.example/wx/1";
		// AyWeixin is called directly with a body whose shareUrl_weixin replaces shareUrl in the
		// timeline caption.
		new AyWeixin(sheet, AyWeixin.share_pengyouquan).shareTo(sheet, body);
		assertEquals("标题\n描述\nhttp://my.sharehub-cn.example/wx/1",
				shadowOf(sheet).getNextStartedActivityForResult().intent.getStringExtra("Kdescription"));
	}

	@Test
	public void thumbnailsAreCompressedAtAQualityBetween10And100() {
		Bitmap small = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		small.eraseColor(0xff7b2cbf);
		// With false, the 64×64 bitmap comes back as JPEG at quality 100; with true, the 100×100
		// one comes back at quality 81 and is recycled.
		assertArrayEquals(jpeg(small, 100), AyWeixin.bmpToByteArray(small, false));
		Bitmap large = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		large.eraseColor(0xff7b2cbf);
		assertArrayEquals(jpeg(large, 81), AyWeixin.bmpToByteArray(large, true));
		assertTrue(large.isRecycled());
	}

	private static byte[] jpeg(Bitmap bitmap, int quality) {
		// JPEG bytes at the given quality, which bmpToByteArray's output must match byte for byte.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		return out.toByteArray();
	}

	private static void writeImage(String path) throws Exception {
		// Creates the folders and writes a 4×4 PNG at path, so the cache lookups find a file
		// there.
		new File(path).getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(path);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
