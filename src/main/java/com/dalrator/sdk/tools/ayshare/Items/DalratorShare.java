/*
 * Helpers shared by the share targets: the app logo resource chosen by the running app variant,
 * default and invite links, locating or writing a share image file, and checks for whether QQ or
 * WeChat is installed. The static description is a fallback text shared by all targets. Subclasses
 * such as AyWeixin use the context and descMaxLength fields with these helpers.
 * sendShareCallBackRequest reports a share that has a sid, and on success it charges one credit
 * locally when the user's plan cannot be used.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.engine.SpotLiveEngine;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.tools.AyResponseTool;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AfterShareInterface;
import com.dalrator.sdk.tools.imagecache.SpotliveBitmap;
import com.dalrator.sdk.tools.loadimg.LoadImage;
import com.dalrator.sdk.ui.module.task.BaseTask;
import com.dalrator.sdk.ui.module.task.Task_Body_JsonEntity;
import com.dalrator.sdk.ui.module.zizhuan.M_Zizhuan_chongzhi;
import com.dalrator.sdk.ui.module.zizhuan.ZZT;
import com.dalrator.sdk.ui.module.zizhuan.entity.MyPlan;
import com.dalrator.sdk.ui.module.zizhuan.entity.Taocan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class DalratorShare {
	/**
	 * Only stored here through setAfterShareInterface.
	 */
	protected AfterShareInterface afterShareInterface;
	
	public static final String baidu_market_url = "goo.gl/TfEMDn";
	public static final String google_play_url = "goo.gl/aI26TG";
	
	public static String description = "";
	
	protected Context context;
	protected ShareBody shareBody;
	
	/**
	 * Upper bound on description length that subclasses apply before sending.
	 */
	protected int descMaxLength = 50;

	public static int getAppIconRes() {
		int target;
		
		// Variants are checked in a fixed order, the first match wins, and app_logo is the
		// fallback.
		if (CurrentApp.cAisZizhuan()) {
			target = ResourceIds.getId("R.drawable.zz_share_logo");
		} else if (CurrentApp.cAisKayidai()) {
		
			target = ResourceIds.getId("R.drawable.kyd_share_logo");
		} else if (CurrentApp.cAisRuide()) {
		
			target = ResourceIds.getId("R.drawable.ruide_share_logo");
		} else {
			target = ResourceIds.getId("R.drawable.app_logo");
		}
		
		return target;
	}
	
	public static int getAppWeiboIconRes() {
		int target;
		
		if (CurrentApp.cAisZizhuan()) {
			target = ResourceIds.getId("R.drawable.zz_share2weibo_icon");
		} else {
			target = ResourceIds.getId("R.drawable.zizhuan_logo_in_about");
		}
		
		return target;
	}
	
	public static String getDefaultShareUrl(ShareBody shareBody) {
		// A null body and a null or empty shareUrl both give the fixed default link.
		if (shareBody == null || TextUtils.isEmpty(shareBody.shareUrl)) {
			return "http://my.sharehub.example/zapp/53674f390dcc3";
		} else {
			return shareBody.shareUrl;
		}
	}
	
	public static Bitmap getShareImgBitmap(ShareBody shareBody, Context context) {
		Bitmap shareBm = null;
		// With no imageUrl it writes the weibo icon to a JPEG file and decodes it back; otherwise
		// it reads the bitmap from the image caches.
		if (shareBody.imageUrl == null || shareBody.imageUrl.equals("")) {
			
			String shareImgPath = saveLogo2LocalJpg(context);
			shareBm = BitmapFactory.decodeFile(shareImgPath);
		} else {
			shareBm = LoadImage.getImageFromAllCache(shareBody.imageUrl);
		}
		return shareBm;
	}
	
	public static String getShareImgPath(ShareBody shareBody, Context context) {
		String shareImgPath = null;
		
		// Tries the web image cache, then LoadImage's cache, and falls back to the logo file when
		// neither holds imageUrl.
		if (shareBody.imageUrl == null || shareBody.imageUrl.equals("")) {
			shareImgPath = DalratorShare.saveLogo2Local(context);
		} else {
			
			if (SpotliveBitmap.webImageCache.get(shareBody.imageUrl) != null) {
				shareImgPath = SpotliveBitmap.webImageCache.getFilePath(shareBody.imageUrl);
			} else if (LoadImage.getImageFromCache(shareBody.imageUrl) != null) {
				
				shareImgPath = LoadImage.getImageFromCacheUrl(shareBody.imageUrl);
			} else {
				shareImgPath = DalratorShare.saveLogo2Local(context);
			}
		}
		return shareImgPath;
	}
	
	public static String initShareUrl(String id) {
		boolean isZizhuan = CurrentApp.cAisZizhuan();
		
		String url = null;
		// Only non-zizhuan variants add SpotLiveEngine.SecretKey as the z query parameter; for
		// zizhuan, id 42 gives a path ending in zapp/42/add-tudi.
		if (isZizhuan) {
			url = "http://my.sharehub-cn.example/zapp/" + id + "/add-tudi";
		} else {
			url = "http://my.sharehub-cn.example/zapp/" + id + "/add-tudi?z="
					+ SpotLiveEngine.SecretKey;
		}
		
		return url;
	}
	
	public static boolean isQQClientAvailable(Context context) {
		// Scans every installed package for this exact name; a null list counts as not installed.
		final PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.equals("com.tencent.mobileqq")) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	  * 判断微信是否安装
	  */
	 public static boolean isWeixinAvilible(Context context) {
		 // Same scan as the QQ check, for the package com.tencent.mm.
		 final PackageManager packageManager = context.getPackageManager(); // 获取packagemanager
		 List<PackageInfo> pinfo = packageManager.getInstalledPackages(0); // 获取所有已安装程序的包信息
		 if (pinfo != null) {
			 for (int i = 0; i < pinfo.size(); i++) {
				 String pn = pinfo.get(i).packageName;
				 if (pn.equals("com.tencent.mm")) {
					 return true;
				 }
			 }
		 }

		 return false;
	 }
	
	 public static String saveLogo2Local(Context context) {
		 String shareImgPath = null;
		// Writes to one fixed path on every call, so each call overwrites the last file. The path
		// is returned even when writing failed, and PNG is lossless, so the quality value 5 has no
		// effect.
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), getAppIconRes());
		new File("/sdcard/Images/").mkdirs();
		shareImgPath = "/sdcard/Images/" + "share2qq" + ".png";
		FileOutputStream output = null;
		try {
		    output = new FileOutputStream(shareImgPath);
		    bitmap.compress(Bitmap.CompressFormat.PNG, 5, output);
		} catch (Exception e) {
		    e.printStackTrace();
		} finally {
		    // flush and close each have their own try, so a failed flush still lets the stream
		    // close.
		    if (output != null) {
		        try{
		            output.flush();
		        }catch(IOException e){
		            e.printStackTrace();
		        }
		        try{
		            output.close();
		        }catch(IOException e){
		            e.printStackTrace();
		        }
		    }
		}

		return shareImgPath;
	}
	 
	 public static String saveLogo2LocalJpg(Context context) {
		 String shareImgPath = null;
		 // Same pattern as saveLogo2Local, but with the weibo icon at JPEG quality 30 and its own
		 // file name, so the two files do not overwrite each other.
		 Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), DalratorShare.getAppWeiboIconRes());
		new File("/sdcard/Images/").mkdirs();
		shareImgPath = "/sdcard/Images/" + "share2weibo" + ".jpg";
		FileOutputStream output = null;
		try {
		    output = new FileOutputStream(shareImgPath);
		    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, output);
		} catch (Exception e) {
		    e.printStackTrace();
		} finally {
		    if (output != null) {
		        try{
		            output.flush();
		        }catch(IOException e){
		            e.printStackTrace();
		        }
		        try{
		            output.close();
		        }catch(IOException e){
		            e.printStackTrace();
		        }
		    }
		}

		return shareImgPath;
	}
	 
	 public static void sendShareCallBackRequest(final ShareBody shareBody, final Context context) {
		 // Sends nothing for a null body or a null sid. The request URL is the publish-story
		 // endpoint, then "/", then the sid, with no JSON body.
		 if (shareBody != null) {
			 Task_Body_JsonEntity task_body_JsonEntity = new Task_Body_JsonEntity(context);
		 	 String requestUrl = DalratorConfSetting.CR_zizhuan_publish_story;
		
			 task_body_JsonEntity.hideDialog(true);
			 if (shareBody.sid != null) {
				// The recharge flag is cleared here before sending and again on success, and the
				// sid is saved before the request goes out.
				M_Zizhuan_chongzhi.userChongzhiJustNow = false;
				ZZT.saveSid(shareBody.sid);
			 	task_body_JsonEntity.setRequestUrl(requestUrl + "/" + shareBody.sid, null);
			 	
			 	task_body_JsonEntity.setResponseListener(new BaseTask.ResponseListener() {
				
					@Override
					public void onSuccess(String response) {
						// On a response without an error, a local package whose MyPlan can be used
						// is left alone. Otherwise one RMB credit is taken off, so 3 becomes 2,
						// the package is saved, and a fresh one is fetched with a true flag.
						if (!AyResponseTool.hasError(response)) {
							M_Zizhuan_chongzhi.userChongzhiJustNow = false;

							Taocan taocan = ZZT.getTaocanFromLocal(context);
							if (taocan != null) {
								MyPlan myPlan = taocan.getMyPlan();
								if (myPlan == null || !myPlan.canUse()) {
									if (taocan.balance != null && taocan.balance.RMB != null) {
										taocan.balance.RMB.credit -= 1;
										ZZT.saveTaoCanClass2Local(context, taocan);
										ZZT.getMyTaocanAndSaveLocal(context, true);
									}
								}
							}
						}
					}
				
					// Failures are ignored; the saved sid and the cleared flag stay as they are.
					@Override
					public void onFailed(String error) {
					}
				});
			 	task_body_JsonEntity.execute();
			 }
		}
	 }

	public void setAfterShareInterface(AfterShareInterface afterShareInterface) {
		this.afterShareInterface = afterShareInterface;
	}
	
	public String creatShareContext(Context context) {
		// Appends both store links, each on its own line, followed by a trailing newline, to the
		// ayshare_context string.
		String shareContext = context.getResources().getString(ResourceIds.getId("R.string.ayshare_context"));
		
		shareContext = shareContext + "\n" + google_play_url + "\n" + baidu_market_url + "\n";
		
		return shareContext;
		
	}

}
