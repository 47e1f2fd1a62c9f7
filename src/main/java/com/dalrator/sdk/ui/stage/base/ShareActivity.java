/*
 * Presents a bottom sheet of share targets and reports the outcome to the caller. onCreate reads
 * an optional JSON share body plus item and parent ids from the intent, builds five targets (AyQQ
 * share_kongjian, AyWeixin share_pengyouquan, AySina, AyQQ share_haoyou, AyWeixin share_haoyou)
 * into a three-column grid, and slides the sheet in. A tapped target either opens WeiboActivty for
 * a result, shares the body, or shows its own send UI from the ids. Completion from a QQ listener
 * or a returning Weibo screen sets RESULT_OK with the chosen platform and dismisses. Dismissal
 * slides the sheet out and then finishes the activity.
 */
package com.dalrator.sdk.ui.stage.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.tools.AnimationTools;
import com.dalrator.sdk.tools.AvoidDoubleClick;
import com.dalrator.sdk.tools.ayshare.Items.AyQQ;
import com.dalrator.sdk.tools.ayshare.Items.AySina;
import com.dalrator.sdk.tools.ayshare.Items.AyWeixin;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.ShareListener;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.dalrator.sdk.tools.ayshare.sina.WeiboActivty;
import com.dalrator.sdk.tools.imagecache.SpotliveImageView;
import com.dalrator.sdk.ui.module.base.SingleItemModuleViewHolder;
import com.dalrator.sdk.ui.module.dazibao.DazibaoModule;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareActivity extends DalratorActivity {
	/**
	 * Intent extra keys: ids as longs and the share body as a JSON string; platform_Tag is written
	 * into the result intent with the chosen item's platform.
	 */
	public final static String key_itemId = "key_itemId";
	public final static String key_parentId = "key_parentId";
	public final static String key_shareBody = "key_shareBody";
	public final static String platform_Tag = "platform_Tag";
	ShareBody shareBody;
	private long itemId;
	private long parentId;
	LinearLayout shareLayout;
	private LinearLayout choose_time_main;
	GridView gridView;
	RelativeLayout shareMainLayout;
	AyShareAdapter adapter;
	ImageView cancel;
	TextView share_to;
	private List<AyShareItemFunctionInterface> shareItems;
	private Tencent mTencent;

	/**
	 * Back-key path; does nothing once a dismissal has begun, so the out animation and delayed
	 * finish start only once from here.
	 */
	private void cancel() {
		if (!hasDisMiss) {
			dismissMainLayout();
		}
	}

	private void createItems() {
		initShareItems();

		shareMainLayout = (RelativeLayout) findViewById(ResourceIds
				.getId("R.id.ay_share_mainlayout"));

		// One fifth of the screen width per column, e.g. 1080 px gives 216 px; with three columns
		// the five items fill a row of three and a row of two.
		int gridItem = SpotliveTabBarRootActivity.getScreenWidth() / 5;

		shareLayout = (LinearLayout) shareMainLayout.findViewById(ResourceIds
				.getId("R.id.ay_share_layout"));

		share_to = (TextView) shareMainLayout.findViewById(ResourceIds
				.getId("R.id.ay_share_to"));

		// In the zizhuan case the header shows only when the share body has canGetMoney set; in
		// other apps only the text is changed.
		if (CurrentApp.cAisZizhuan()) {
			share_to.setText(MousekeTools.getTextFromResId(this,
					ResourceIds.getId("R.string._share_the_zizhuan_")));

			if (shareBody != null && shareBody.canGetMoney)
				share_to.setVisibility(View.VISIBLE);
			else
				share_to.setVisibility(View.GONE);
		} else {
			share_to.setText(MousekeTools.getTextFromResId(this,
					ResourceIds.getId("R.string._share_the_")));
		}

		share_to.setEnabled(false);

		gridView = (GridView) shareMainLayout.findViewById(ResourceIds
				.getId("R.id.ay_share_gridview"));
		gridView.setColumnWidth(gridItem);
		gridView.setNumColumns(3);
		// ColorDrawable(0) is fully transparent, so tapped cells show no selector highlight.
		gridView.setSelector(new ColorDrawable(0));
		gridView.setGravity(Gravity.CENTER_HORIZONTAL);

		adapter = new AyShareAdapter(this);
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// AvoidDoubleClick rejects rapid repeated taps so one target is not launched
				// twice.
				if (!AvoidDoubleClick.clickAble())
					return;
				// Kept so the result callbacks can report this item's platform.
				clickedItem = shareItems.get(position);
				if (clickedItem.getPlatform() != null
						&& clickedItem.getPlatform().equals("weixintm")) {
					// Static, so it can be read without a reference to this activity; every tap
					// overwrites it.
					clickShare2WeixinTM = true;
				} else {
					clickShare2WeixinTM = false;
				}
				if (clickedItem.getPlatform() != null
						&& clickedItem.getPlatform().equals("weibotm")) {
					// weibotm runs in WeiboActivty; its RESULT_OK reply to RESULT_share_back is
					// handled in onActivityResult. The body goes along as a JSON string only when
					// present.
					Intent weiboIn = new Intent();
					weiboIn.setClass(ShareActivity.this, WeiboActivty.class);
					weiboIn.putExtra("tag_itemId", itemId);
					weiboIn.putExtra("tag_parentId", parentId);
					if (shareBody != null)
						weiboIn.putExtra("tag_shareBody",
								shareBody.toJsonObject().toString());
					startActivityForResult(weiboIn, DazibaoModule.RESULT_share_back);
				} else {
					// With a body the item shares it directly; without one it receives the raw ids
					// and builds its own send UI.
					if (shareBody != null) {
						shareItems.get(position).shareTo(ShareActivity.this,
								shareBody);
					} else {
						shareItems.get(position).showSendUi(ShareActivity.this, itemId, parentId);
					}
				}
				// qqtm 与 weibotm 在回调中关闭
				if (clickedItem.getPlatform() != null) {
					if (!clickedItem.getPlatform().equals("qqtm")
							&& !clickedItem.getPlatform().equals("weibotm")) {
						dismissMainLayout();
					}
				} else {
					dismissMainLayout();
				}

			}
		});
		cancel = (ImageView) shareMainLayout.findViewById(ResourceIds
				.getId("R.id.ay_share_cancel"));
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (!AvoidDoubleClick.clickAble())
					return;
				dismissMainLayout();
			}
		});
	}

	/**
	 * Set at the start of dismissMainLayout, before the animation has ended.
	 */
	private boolean hasDisMiss = false;

	/**
	 * Fill-after keeps the sheet at its end position; when the animation ends the main layout is
	 * hidden and finish follows 20 ms later through a Handler on the calling thread.
	 */
	private void dismissMainLayout() {
		hasDisMiss = true;
		Animation outAnim = AnimationTools.outToBottomAnimation();
		outAnim.setFillAfter(true);
		outAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				shareMainLayout.setVisibility(View.GONE);
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						ShareActivity.this.finish();
					}
				}, 20);
			}
		});
		choose_time_main.startAnimation(outAnim);
	}

	private void initMain() {
		// Must be found before createItems and showMainLayout, since the show and dismiss
		// animations run on it.
		choose_time_main = (LinearLayout) findViewById(ResourceIds
				.getId("R.id.ay_share_layout"));
		createItems();
	}
	
	private void initShareItems() {
		// One Tencent instance is shared by both QQ items.
		mTencent = Tencent
				.createInstance("YOUR_QQ_APP_ID", this);
		if (shareItems == null)
			shareItems = new ArrayList<AyShareItemFunctionInterface>();
		// Cleared so a rebuild never duplicates entries; grid positions index this list directly,
		// so its order is the on-screen order.
		shareItems.clear();

		AyQQ qq = new AyQQ(this, AyQQ.share_kongjian, mTencent);

		// Only the first QQ item gets this listener; on completion it returns RESULT_OK with the
		// platform and dismisses.
		ShareListener shareLs = new ShareListener(this);
		shareLs.setOnCompleteListener(new ShareListener.OnCompleteListener() {
			@Override
			public void onComplete() {
				Intent intent = getIntent();
				if (clickedItem != null) {
					intent.putExtra(ShareActivity.platform_Tag,
							clickedItem.getPlatform());
				}
				setResult(RESULT_OK, intent);
				dismissMainLayout();
			}
		});
		qq.setShareListener(shareLs);
		shareItems.add(qq);

		AyWeixin weixin = new AyWeixin(this, AyWeixin.share_pengyouquan);
		shareItems.add(weixin);

		AySina sina = new AySina(this);
		shareItems.add(sina);
		
		//第二排
		
		AyQQ qq2 = new AyQQ(this, AyQQ.share_haoyou, mTencent);
		shareItems.add(qq2);
		
		AyWeixin wx2 = new AyWeixin(this, AyWeixin.share_haoyou);
		shareItems.add(wx2);

	}

	/**
	 * 是否点击了 weixintm 平台的分享
	 */
	public static boolean clickShare2WeixinTM = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For qq and qqtm the QQ result arrives here; it goes to a fresh Tencent instance and to a
		// listener that reports completion the same way as the one in initShareItems.
		if (clickedItem != null && clickedItem.getPlatform() != null && (clickedItem.getPlatform().equals("qqtm") || clickedItem.getPlatform().equals("qq"))) {
			Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
					this);
			tencent.onActivityResult(requestCode, resultCode, data);
			ShareListener shareLs = new ShareListener(this);
			shareLs.setOnCompleteListener(new ShareListener.OnCompleteListener() {
				@Override
				public void onComplete() {
					Intent intent = getIntent();
					if (clickedItem != null) {
						intent.putExtra(ShareActivity.platform_Tag,
								clickedItem.getPlatform());
					}
					setResult(RESULT_OK, intent);
					dismissMainLayout();
				}
			});
			// 将QQ分享结果交给监听处理
			Tencent.onActivityResultData(requestCode, resultCode, data,
					shareLs);
		}
		
		// Reply from WeiboActivty, started with RESULT_share_back; only RESULT_OK dismisses, any
		// other result leaves the sheet open.
		if(requestCode == DazibaoModule.RESULT_share_back && resultCode == RESULT_OK){
			// The result is this activity's own starting intent, so the caller gets its original
			// extras back plus platform_Tag.
			Intent intent = getIntent();
			if (clickedItem != null) {
				intent.putExtra(ShareActivity.platform_Tag,
						clickedItem.getPlatform());
			}
			setResult(RESULT_OK, intent);
			dismissMainLayout();
		}
	}

	AyShareItemFunctionInterface clickedItem;

	private void showMainLayout() {
		// Slides the sheet in from the bottom; dismissMainLayout slides it out on the same view.
		choose_time_main.startAnimation(AnimationTools.inFromBottomAnimation());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null or empty string leaves shareBody null, and a parse failure is printed and also
		// leaves it null; taps then go to showSendUi with the ids.
		String json = mIntent.getStringExtra(key_shareBody);
		// Missing ids fall back to DalratorConfSetting.defaultId.
		itemId = mIntent.getLongExtra(key_itemId, DalratorConfSetting.defaultId);
		parentId = mIntent
				.getLongExtra(key_parentId, DalratorConfSetting.defaultId);
		if (json != null && !json.equals(""))
			try {
				shareBody = ShareBody.jsonToShareBody(new JSONObject(json));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		// Set after parsing so that createItems can read shareBody when it decides the header's
		// visibility.
		setContentView(ResourceIds.getId("R.layout.ayshare_layout"));
		initMain();
		showMainLayout();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and closes the sheet; every other key goes to the default handling.
		boolean re = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			cancel();
			re = true;
			break;
		}
		if (re)
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}

	class AyShareAdapter extends BaseAdapter {
		Context context;
		LinearLayout.LayoutParams params_img;
		int img_w;

		public AyShareAdapter(Context context) {
			this.context = context;
			// Square icons of one seventh of the screen width, e.g. 1080 px gives 154 px, inside a
			// 216 px column.
			img_w = SpotliveTabBarRootActivity.getScreenWidth() / 7;
			params_img = new LinearLayout.LayoutParams(img_w, img_w);
		}

		@Override
		public int getCount() {
			return shareItems.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, and getItemId always returns 0; the click listener reads
			// shareItems by position instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SingleItemModuleViewHolder holder;
			// A new cell is inflated and its views are cached in a holder stored as the tag;
			// recycled cells reuse that holder.
			if (convertView == null) {
				holder = new SingleItemModuleViewHolder();
				convertView = View
						.inflate(context, ResourceIds.getId("R.layout.ayshare_gridview_item"),
								null);
				holder.spotliveImageView = (SpotliveImageView) convertView
						.findViewById(ResourceIds
								.getId("R.id.ayshare_gridview_item_img"));
				holder.spotliveImageView.setLayoutParams(params_img);
				holder.txt_title = (TextView) convertView
						.findViewById(ResourceIds
								.getId("R.id.ayshare_gridview_item_txt"));
				holder.txt_title.setSingleLine();
				holder.txt_title.setGravity(Gravity.CENTER_HORIZONTAL);
				convertView.setTag(holder);
			} else {
				holder = (SingleItemModuleViewHolder) convertView.getTag();
			}
			// Icon and title are set on every call because a recycled cell may have shown another
			// item.
			holder.spotliveImageView.setImageBitmap(shareItems.get(position)
					.getBitmap());
			holder.txt_title.setText(shareItems.get(position).getAyTitle());
			return convertView;
		}
	}
}
