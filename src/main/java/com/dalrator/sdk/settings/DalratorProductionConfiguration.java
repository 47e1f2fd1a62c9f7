/*
 * Collects the production constants an Android client reads when it talks to its backend: image
 * category keys, request header and parameter names, language codes, endpoint URLs, numeric layout
 * ids, paired storage names, and a few sizes and timings. The class declares no methods, and every
 * member is a static field. All code that reads it shares one copy, and the non-final fields can
 * be reassigned from anywhere at run time. Static fields are initialised in declaration order, so
 * fixedUrl, taken from MobUrlHttps in AppConfiguration, has to sit above every URL built from it.
 * Static final fields with literal values are compile-time constants that get copied into the
 * classes reading them, so editing one means rebuilding those readers as well.
 */
package com.dalrator.sdk.settings;

import com.dalrator.apps.zizhuan.AppConfiguration;

public class DalratorProductionConfiguration extends AppConfiguration {
	/**
	 * Joined, after trim(), to the "spotlive.paris_5.0." prefix to build AYMAGICKEYVALUE further
	 * down. With the current text that gives "spotlive.paris_5.0.$Rev: 18463 $", because trim()
	 * removes nothing here. Editing this string therefore changes AYMAGICKEYVALUE too.
	 */
	public static final String __Revision__ = "$Rev: 18463 $";
	public static final String __LATE_MODIF_DATE__ = "$LastChangedDate: 2016-12-16 18:03:02 +0800 (Fri, 16 Dec 2016) $";
	/**
	 * 生产环境-业务逻辑模块
	 */
	
	public static final String GET_IMG_mosaic = "mosaic";
	/**
	 * Image category keys. Each value is a single lowercase word, and every value except
	 * GET_IMG_userinfo_edit_image ("avatar") matches the suffix of its field name.
	 */
	public static final String GET_IMG_flyer = "flyer";
	public static final String GET_IMG_slide = "slide";
	public static final String GET_IMG_wallpaper = "wallpaper";
	public static final String GET_IMG_pimg = "pimg";
	public static final String GET_IMG_pimgthumb = "pimgthumb";
	public static final String GET_IMG_moremodule = "moremodule";
	public static final String GET_IMG_favorite = "favorite";
	public static final String GET_IMG_phone = "phone";
	public static final String GET_IMG_vanilla = "vanilla";
	public static final String GET_IMG_subway = "subway";
	public static final String GET_IMG_streamline = "streamline";
	public static final String GET_IMG_albumicon = "albumicon";
	public static final String GET_IMG_albumphoto = "albumphoto";
	public static final String GET_IMG_item = "item";
	public static final String GET_IMG_transition = "transition";
	public static final String GET_IMG_transitionicon = "transitionicon";
	public static final String GET_IMG_railway = "railway";
	public static final String GET_IMG_explorer = "explorer";
	public static final String GET_IMG_userinfo_edit_image = "avatar";
	
	/**
	 * These header and parameter names (Aymagic, Aydevkey, Aylang, Ayad, Aysecret) are plain
	 * case-sensitive strings, so a typo still compiles and only shows up as a mismatch at run
	 * time.
	 */
	public static final String AYMAGICKKEY = "Aymagic";
	public static final String DeviceKey = "Aydevkey";
	/**
	 * Two-letter lowercase language codes; LANG_value below starts as EnglishLanguage, "en".
	 */
	public static final String ChineseLanguage = "zh";
	public static final String EnglishLanguage = "en";
	public static final String FrenchLanguage = "fr";
	/**
	 * LANG_key and LANG_value are non-final, so the language in effect is whichever value was last
	 * assigned, starting from "en".
	 */
	public static String LANG_key = "Aylang";
	public static String LANG_value = EnglishLanguage;
	public static final String Header_Location = "Location";
	public static final String Header_Ayad = "Ayad";
	public static final String Header_SECRETKEY = "Aysecret";
	/**
	 * With the standard HTTP header Accept-Encoding: gzip, a server may answer with a
	 * gzip-compressed body, which has to be inflated before its text is parsed.
	 */
	public static final String GzipCompression_key = "Accept-Encoding";
	public static final String GzipCompression_value = "gzip";
	/**
	 * Holds the same "1" as android_deviceType further down, but the two are separate fields, so
	 * changing one does not change the other.
	 */
	public static final String Send_type_android_value = "1";
	/**
	 * Paired with AppId_Name. The Transition_Appid_Domain and Transition_Appid_Name pair further
	 * down holds different strings, so the two pairs cannot stand in for each other.
	 */
	public static final String AppId_Domain = "dalrator";
	public static final String AppId_Name = "uni_key";

	/**
	 * Every URL field below is built from fixedUrl once, when the class is initialised. Assigning
	 * fixedUrl later changes none of them, so each dependent field would have to be rebuilt as
	 * well. MobUrlHttps is not declared in this class, so it comes through AppConfiguration.
	 */
	public static String fixedUrl = MobUrlHttps;// 平台url
	
	/**
	 * Key strings mix camelCase (secretKey, allCountry) and snake_case (app_id, modify_time), so
	 * each has to be kept character for character.
	 */
	public static final String KEY_APPID = "app_id";
	public static final String KEY_SERVER_NAME = "name";
	public static final String KEY_SECRETKEY = "secretKey";
	public static final String KEY_description = "description";
	public static final String KEY_disabled = "disabled";
	public static final String KEY_VERSION = "version";
	public static final String KEY_country = "country";
	public static final String KEY_GOOGLE_PLAY_URL = "google_play_url";
	public static final String KEY_ALL_COUNTRY = "allCountry";
	public static final String KEY_MODIFY_TIME = "modify_time";

	/**
	 * Each path appended to fixedUrl starts with "/", so fixedUrl must not end in "/". With a host
	 * H, this field becomes "H/ayrest/settings".
	 */
	public static String GetLikeUrl = fixedUrl + "/ayrest/settings";

	/**
	 * These URL fields are non-final, so a single endpoint can be pointed elsewhere by assigning
	 * it directly, without touching fixedUrl or the other fields.
	 */
	public static String serverUrl = fixedUrl + "/ayrest/list";
	public static String serverUrl_isupdate = fixedUrl + "/ayrest/sync";
	public static String CR_MESSAGE_URL = fixedUrl + "/ayrest/post";
	public static String CR_RegisterID_URL = fixedUrl + "/ayrest/regdevice";
	public static String CR_CheckEmail_URL = fixedUrl + "/ayrest/moddevice";
	public static String CR_BackGround_URL = fixedUrl + "/ayrest/image";
	public static String SendDbToServerURL = fixedUrl + "/ayrest/backup";
	public static String CR_FlyerOrPdf_URL = fixedUrl + "/ayrest/read";
	public static String CR_Search_URL = fixedUrl + "/ayrest/search";
	public static String CR_Rating_URL = fixedUrl + "/ayrest/rating";
	public static String CR_Share_URL = fixedUrl + "/ayrest/share";
	public static String CR_UserInfo_ALL_URL = fixedUrl + "/ayrest/social";
	public static String CR_UserInfo_URL = fixedUrl + "/social/profile";
	public static String CR_Login_URL = fixedUrl + "/social/user/login";
	public static String CR_Logout_URL = fixedUrl + "/mob-user/logout";
	public static String CR_Rate_UserInfo = fixedUrl
			+ "/social/user/rate-member";
	/**
	 * The path already carries a query (type=2), so any further parameters have to be joined with
	 * "&", not "?".
	 */
	public static String CR_Rate_UserInfo_Context = fixedUrl
			+ "/social/user/ratings?type=2";
	public static String CR_Registration_Check_UserName = fixedUrl
			+ "/social/user/check-username";
	public static String CR_Registration_Signup = fixedUrl + "/social/user/signup";
	public static String CR_Audit = fixedUrl + "/social/user/member-application";
	public static String CR_Get_YOUhuiquan_URL = fixedUrl + "/ayrest/coupon";
	/**
	 * The last path segment is a fixed literal rather than a parameter, so this URL always names
	 * the same resource.
	 */
	public static String CR_DownLoad_Zaap_URL = fixedUrl + "/zapp/53674f390dcc3";
	/**
	 * Ends with "?id=", so the id is appended directly: for id 42 the result is fixedUrl +
	 * "/ayfo?id=42". CR_Forum_CheckSingleOrder, CR_Order_Qrcode_ok (the same string) and
	 * CR_Order_Qrcode (ending "?osn=") follow the same pattern.
	 */
	public static String GetGuodutu_URL = fixedUrl + "/ayfo?id=";
	public static String CR_Edit_UserInfo_URL = fixedUrl + "/ayrest/social-edit";
	public static String CR_Edit_UserInfo_URL_New = fixedUrl + "/mob-user/profile-edit";
	public static String CR_Switch_App_With_Location = fixedUrl + "/ayrest/location-changed";
	public static String CR_Shopping_Order = fixedUrl + "/ayrest/order";
	/**
	 * Payment URLs follow /cart/order/<channel>/<action>, so the add, refresh, notify, tune-price
	 * and down-payment actions for one channel all share that channel's prefix.
	 */
	public static String CR_New_Goods_OrderNumber_Zhifubao = fixedUrl + "/cart/order/zhifubao/add";
	public static String CR_OrderNumber_Yinlian = fixedUrl + "/cart/order/yinlian/add";
	public static String CR_Yinlian_refresh_tn = fixedUrl + "/cart/order/yinlian/refresh";
	public static String CR_New_Goods_OrderNumber_Weixin = fixedUrl + "/cart/order/weixin-pay/add";
	public static String CR_New_Goods_OrderNumber_Cash = fixedUrl + "/cart/order/cash/add";
	public static String CR_Cash_Notify = fixedUrl + "/cart/order/cash/notify";
	public static String CR_Wallet_Pay = fixedUrl + "/cart/handler/pay-with-wallet";
	public static String CR_yangche_Update_Order_state = fixedUrl + "/cart/handler/update-order";
	public static String CR_yangche_Order_state = fixedUrl + "/cart/handler/status";
	public static String CR_Post_Location = fixedUrl + "/maps/register.php";
	public static String CR_Get_New_Orders = fixedUrl + "/cart/handler/fetch-orders";
	public static String CR_Subsidy_Upload_File = fixedUrl + "/cart/handler/enquiry";
	/**
	 * Holds the same string as CR_Read_Reviews, and CR_Get_New_Orders equals CR_Baodan_List.
	 * Reassigning one field of such a pair leaves its twin unchanged.
	 */
	public static String CR_Subsidy_Upload_File_Response = fixedUrl + "/cart/handler/read-reviews";
	public static String CR_Order_allocation = fixedUrl + "/cart/handler/carrier";
	public static String CR_Order_get_Location = fixedUrl + "/maps/realtime.php";
	public static String CR_post_Order_Img = fixedUrl + "/cart/handler/handshake";
	public static String CR_Read_Reviews = fixedUrl + "/cart/handler/read-reviews";
	public static String CR_Rate_Product = fixedUrl	+ "/social/user/rate-product";
	public static String CR_Rate_Merchants = fixedUrl + "/social/user/rate-booth";
	public static String CR_Get_Rates = fixedUrl + "/social/user/ratings";
	public static String CR_Get_SmsCode = fixedUrl + "/mob-user/sms-code";
	public static String CR_Login_With_SmsOrPsd = fixedUrl + "/mob-user/sms-login";
	public static String CR_Release_the_product = fixedUrl + "/mp/cloud/add-item";
	public static String CR_products_from_Release = fixedUrl + "/mp/cloud/user-asset";
	public static String CR_products_nearby = fixedUrl + "/mp/cloud/nearby";
	public static String CR_bidding_product = fixedUrl + "/mp/cloud/bidding";
	public static String CR_buyer_bids_product = fixedUrl + "/mp/cloud/buyer-bids";
	public static String CR_Confirm_product = fixedUrl + "/mp/cloud/deal";
	public static String CR_bid_products = fixedUrl + "/mp/cloud/seller-bids";
	public static String CR_search_driver_nearBy = fixedUrl + "/mp/cloud/where-are-you";
	public static String CR_Userinfo_post_Product = fixedUrl + "/mp/cloud/product-members";
	public static String CR_Revert_DriverState = fixedUrl + "/mp/cloud/mobinaute-status/busy-to-idle";
	public static String CR_wallet_credit = fixedUrl + "/mp/cloud/operation-log";
	public static String CR_recommended = fixedUrl + "/mp/cloud/recommend";
	public static String CR_Release_the_Booth = fixedUrl + "/mp/cloud/add-booth";
	public static String CR_Release_the_Category = fixedUrl + "/mp/cloud/add-category";
	/**
	 * page=1 is built into the string, so fetching another page means replacing that value rather
	 * than appending a second page parameter. The same holds for the two fields after it.
	 */
	public static String CR_get_All_Booths = fixedUrl + "/mp/cloud/mobinaute-asset/booth?page=1";
	public static String CR_get_All_category = fixedUrl + "/mp/cloud/mobinaute-asset/category?page=1";
	public static String CR_get_All_product = fixedUrl + "/mp/cloud/mobinaute-asset/product?page=1";
	public static String CR_call_phone_count = fixedUrl+ "/analytics/log-action.php";
	public static String CR_Modify_Order_alipay  =  fixedUrl+ "/cart/order/zhifubao/tune-price";
	public static String CR_Modify_Order_cash  =  fixedUrl+ "/cart/order/cash/tune-price";

	public static String CR_Points  = fixedUrl+ "/cart/handler/user-points";
	public static String CR_Forum_append  = fixedUrl+ "/mp/forum/append";
	public static String CR_Forum_post  = fixedUrl+ "/mp/forum/post";
	public static String CR_Forum_Delete =  fixedUrl+ "/mp/forum/discard";
	//用于获取消息主页数据
	public static String CR_Forum_toViewMessage  = fixedUrl+ "/air/messages.php";
	//用于获取话题列表页数据
	public static String CR_Forum_toViewTopics  = fixedUrl+ "/air/topics.php";
	//用于进行转评赞的操作
	public static String CR_Forum_rate = fixedUrl + "/air/forum-operation.php";
	// 用于关注与取消
	public static String CR_Forum_follow = fixedUrl+ "/air/user-follow.php";
	//获取圈子朋友用户列表
	public static String CR_Forum_network = fixedUrl+ "/air/network.php";
	//用户获取标记时间线data的方法
	public static String CR_Forum_timeLine = fixedUrl+ "/air/timeline.php";
	//Lable Order 
	public static String CR_Forum_CheckSingleOrder  = fixedUrl+ "/cart/handler/invoice?id=";
	public static String CR_Modify_Booth_Pic = fixedUrl + "/mp/cloud/update-media";
	public static String CR_Down_payment = fixedUrl+ "/cart/order/zhifubao/down-payment";
	public static String CR_Down_payment_weixin =  fixedUrl+ "/cart/order/weixin-pay/down-payment";
	public static String CR_sponsorship_farm =  fixedUrl+ "/mp/cloud/sponsorship/farm";
	public static String CR_sponsorship_new =  fixedUrl+ "/mp/cloud/sponsorship/new";
	/**
	 * Holds the same path as CR_bond_tuijianren further down; the two fields are independent
	 * despite the equal values.
	 */
	public static String CR_sponsorship_tie =  fixedUrl+ "/mp/cloud/sponsorship/tie";
	public static String CR_sponsorship_who =  fixedUrl+ "/mp/cloud/sponsorship/who";
	// 融云tken
	public static String CR_rongyun_token = fixedUrl + "/ayrest/open-chat-room";
	public static String CR_Error_Info = fixedUrl + "/dev/debug/android.php";
	//  宝付
	public static String CR_Poney_add = fixedUrl + "/cart/order/poney/add";
	public static String CR_Poney_notify = fixedUrl + "/cart/order/poney/notify";
	//紫专推荐人绑定
	public static String CR_bond_tuijianren = fixedUrl + "/mp/cloud/sponsorship/tie";
	/**
	 * CR_alipayCallBackUrl_host below is concatenated from this field once, at class
	 * initialisation, so a later assignment here does not reach it.
	 */
	public static String alipayCallBackInfo = "";
	public static String CR_alipayCallBackUrl_host = fixedUrl + alipayCallBackInfo;
	// 获取最新的html样式样式接口地址（host）
	public static String CR_Update_Html_Style_Url =  fixedUrl + "/document/index.php";
	/**
	 * Unlike the URL fields around them, these two hold only a path with no fixedUrl in front, so
	 * a host has to be prepended before they can be requested.
	 */
	public static String CR_collection_read_value = "/social/user/read-value";
	public static String CR_collection_write_value = "/social/user/write-value";
	// 晒单区举报
	public static String CR_Forum_Report = fixedUrl + "/ayrest/abuse";
	// 积分订单是否消费
	public static String CR_Order_Qrcode = fixedUrl+"/cart/handler/clearance-code?osn=" ;
	public static String CR_Order_Qrcode_ok = fixedUrl+"/cart/handler/invoice?id=" ;
	public static String CR_Baodan_List = fixedUrl+"/cart/handler/fetch-orders" ;
	
	//紫专
	public static String CR_Zizhuan_post_story = fixedUrl+"/mp/forum/post-story" ;
	public static String CR_zizhuan_stories = fixedUrl+"/mp/forum/my-stories" ;
	public static String CR_zizhuan_discard = fixedUrl+"/mp/forum/discard-story" ;
	public static String CR_zizhuan_chongzhi = fixedUrl+"/cart/order/zhifubao/aypay" ;
	public static String CR_zizhuan_total = fixedUrl+"/cart/handler/my-balance" ;
	public static String CR_zizhuan_publish_story = fixedUrl+"/mp/forum/publish-story" ;
	public static String CR_zizhuan_taocan = fixedUrl+"/zapp/fee-plan/shopping" ;
	public static String CR_zizhuan_checkIn = fixedUrl+"/locale/check-in.php" ;
	public static String CR_zizhuan_checkOut = fixedUrl+"/locale/check-out.php" ;
	public static String CR_zizhuan_mission = fixedUrl+"/ad/service/mission" ;
	public static String CR_zizhuan_modify_shangjin = fixedUrl+"/ad/service/story-tradeoff" ;
	public static String CR_zizhuan_shouyi_zhuanfa = fixedUrl+"/ad/service/affiliate-stat" ;
	public static String CR_zizhuan_shouyi_tribute = fixedUrl+"/ad/service/sponsoring-stat" ;
	public static String CR_zizhuan_income = fixedUrl+"/ad/service/income-stat" ;
	public static String CR_zizhuan_shared = fixedUrl+"/ad/service/story-shared" ;
	public static String CR_zizhuan_tixian_zhuanfa = fixedUrl+"/ad/service/finalize-payment" ;
	
	//快研兜push message
	public static String CR_KYD_push = fixedUrl+"/ad/service/schedule-message" ;
	
	//瑞德 设置支付密码
	public static String CR_Ruide_psd_set_code =  fixedUrl+"/tier/common/verification" ;
	public static String CR_Ruide_psd_submit = fixedUrl+"/tier/common/security-pin" ;
	
	
	/**
	 * Plain int fields rather than constants, so any code can change them, and later reads see the
	 * new number.
	 */
	public static int title_height = 100;
	public static int title_qrcode_size = 80;

	/**
	 * Same "1" as Send_type_android_value; keep the two in step by hand if either changes.
	 */
	public static final String android_deviceType = "1";

	/**
	 * SL_ ids are declared out of numeric order and with gaps (27, 200, 41, then 132, 131, ...),
	 * so the whole list has to be scanned before a new value is picked.
	 */
	public static final int SL_audit_driver = 27; 
	public static final int SL_lvkuang_qiangdan = 200 ;
	public static final int SL_suyun_orders = 41 ;

	public static final int SL_Sape_Release_product = 132;
	public static final int SL_Sape_Release_Booth = 131;
	public static final int SL_Sape_BoothList = 134;
	public static final int SL_Sape_BoothDetails = 155;
	public static final int SL_Sape_BoothOrderList = 138;
	public static final int SL_ProductDetails_Point = 140;
	public static final int SL_Yixiang_ProductDetails = 141;

	public static final int SL_YiXiang_BoothDetails = 129;
	public static final int SL_Chucheng_BoothDetails = 130;
	public static final int SL_Booth_nearby = 133;
	public static final int SL_LazyBoss_Booth_Details = 137;
	public static final int SL_Level_huiyuan = 142;
	public static final int SL_Level_product_list = 143;
	public static final int SL_Flyer_fengongsi = 144;
	public static final int SL_Choose_TwoCity = 145;
	public static final int SL_Search_booth_list = 146;
	public static final int SL_Choose_SingleCity = 147;
	public static final int SL_YiXiang_recommend = 148;
	public static final int SL_YiXiang_consume = 149;
	public static final int SL_YiXiang_Join = 150;
	public static final int SL_YiXiang_Qrcode_Voucher = 152;
	public static final int SL_YiXiang_Input_Voucher = 153;
	public static final int SL_YiXiang_booth_list = 154;
	public static final int SL_YiXiang_Order_list = 156;
	public static final int SL_YiXiang_koubei = 157;
	public static final int SL_YiXiang_Consumption = 158;
	public static final int SL_YiXiang_BoothManager = 159;
	public static final int SL_Choose_cityZapp = 162;
	public static final int SL_JobSearch_Audit = 163;
	public static final int SL_YX_tuangouList = 164;
	
	// 新版 首页模式 二
	public static final String sharedPreferences_name = "next_ui";
	public static final String sharePreferences_spotlayout_key = "spotlayout";
	public static final String sharedPreferences_type_key = "type";
	public static final String sharedPreferences_itemId_key = "itemId";
	public static final String sharedPreferences_parentId_key = "parentId";
	public static final String sharedPreferences_theme_key = "theme";

	/**
	 * These constants come in _Domain/_Name pairs whose two values share one stem, such as
	 * "first_in_Domain" and "first_in_Name", or "companyId_domain" and "companyId". A lookup has
	 * to use both strings from the same pair.
	 */
	public static final String default_Pdf_Name = "companyId";
	public static final String default_Pdf_Domain = "companyId_domain";
	public static final String Registered_Name = "isRegistered_name";
	public static final String Registered_Domain = "isRegistered_domain";
	public static final String Transition_Appid_Domain = "appid_domain";
	public static final String Transition_Appid_Name = "appid_name";
	public static final String first_in_Domain = "first_in_Domain";
	public static final String first_in_Name = "first_in_Name";
	public static final String Modify_time_Domain = "modify_time_Domain";
	public static final String Modify_time_Name = "modify_time_Name";
	public static final String push_title_Domain = "push_title_Domain";
	public static final String push_title_Name = "push_title_Name";
	public static final String Old_SecretKey_Domain = "old_secretkey_domain";
	public static final String Old_SecretKey_Name = "old_secretkey_name";

	/**
	 * Starts empty and is non-final, so it holds whatever was last assigned.
	 */
	public static String AnotherLink = "";
	
	// Obvious #Android#注意修改# 修改新版本要修改这些值
	public static String AYMAGICKEYVALUE = "spotlive.paris_5.0.".trim() + __Revision__.trim();
	// 创建小脉时选择背景图宽度
	public static int backGroundImageWidth = 720;
	/**
	 * The second part of "1280_720" equals backGroundImageWidth (720), but the two fields are
	 * independent, so a resize means updating both.
	 */
	public static String backGroundImageSize = "1280_720";
	// 背景图每次改变延迟时间
	public static int bg_chixu_time = 20000;

	/**
	 * As a constant with a literal value it stays false at run time; changing it requires
	 * rebuilding the classes that read it.
	 */
	public static final boolean FORCE_NATIVE_IMG = false;

	/**
	 * type_background is the text "11", not a number, so comparisons have to use equals().
	 */
	public static String type_background = "11";
	public static String Send_lat = "latitude";
	public static String Send_lon = "longitude";
	public static String Send_email = "email";
	public static String Send_type = "type";
	public static String Send_registration_id = "registration_id";
	/**
	 * This is the four-letter text "NULL", so it matches only a value with that text and never a
	 * null reference.
	 */
	public static String NULL_result = "NULL";

	/**
	 * Layout ids are plain int codes. Values jump (9 to 11, 17 to 20) and are not in declaration
	 * order (Spotlayout_DriverState = 19 comes after 28), so check the full list before adding
	 * one.
	 */
	public static final int Spotlayout_none = 0;
	public static final int Spotlayout_solar = 1;
	public static final int Spotlayout_Explorer = 2;
	public static final int Spotlayout_Vanilla = 3;
	public static final int Spotlayout_Mosaic = 4;
	public static final int Spotlayout_Subway = 5;
	public static final int Spotlayout_Streamline = 6;
	public static final int Spotlayout_Railway = 7;
	public static final int Spotlayout_Lable = 8;
	public static final int Spotlayout_Macro = 9;
	public static final int Spotlayout_Brooklyn = 11;
	public static final int Spotlayout_Bluetwins = 12;
	public static final int Spotlayout_Bigtrip = 13;
	public static final int Spotlayout_Touch_set = 14;
	public static final int Spotlayout_Organic = 15;
	public static final int Spotlayout_WaterFall = 16;
	public static final int Spotlayout_NewProductList = 17;
	public static final int Spotlayout_TakePhoto = 20;
	public static final int Spotlayout_ChooseCar = 21;
	public static final int Spotlayout_NewProductDetails = 22;
	public static final int Spotlayout_Merchants_nearby = 23;
	public static final int Spotlayout_change_luntai = 25;
	public static final int Spotlayout_NavBar = 28;
	public static final int Spotlayout_DriverState = 19;
	/**
	 * 100000 lies far above every other Spotlayout_ value, so any check written over the small ids
	 * will not include it.
	 */
	public static final int Spotlayout_ChooseCarModule = 100000;
	//秒秒
	public static final int Spotlayout_MM_Search_goods = 44 ;//搜索
	/**
	 * Ids 43 to 53 in this block are declared out of numeric order; the inline notes carry what
	 * each one is for.
	 */
	public static final int Spotlayout_Release_goods= 43 ;//发布商品集
	public static final int Spotlayout_MM_BoothDetails= 51 ;//商家详情
	public static final int Spotlayout_MM_Merchants_search= 52 ;//商家搜索页面
	public static final int Spotlayout_MMDJ_BoothDetails= 53 ;//秒秒定制修改特殊状态
	public static final int Spotlayout_MM_Merchants_nearBy= 45 ;
	// 定制
	public static final int Spotlayout_MMDJ_Audit = 57;
	public static final int Spotlayout_XSJ_forum_list = 56;
	public static final int Spotlayout_MMDJ_Mall = 59;
	
	public static final int Spotlayout_Lazy_Boss_big_list = 58;
	public static final int Spotlayout_Lazy_Boss_release_booth = 61;
	public static final int Spotlayout_Lazy_Boss_release_product = 62;
	public static final int Spotlayout_Lazy_Boss_product_manager = 63;
	public static final int Spotlayout_Lazy_Boss_Sale_Cate = 64;
	public static final int Spotlayout_Lazy_Boss_Favorite_product = 69;
	public static final int Spotlayout_Shopping_cat_new = 68;
	public static final int Spotlayout_Shopping_cat_old =  67;
	/**
	 * The three shopping-cart ids are 68, 67 and 135; 135 sits inside the range the SL_ ids use
	 * (131 to 138) rather than next to its siblings.
	 */
	public static final int Spotlayout_Shopping_cat_lazyboss = 135;

	// New Zapp Sape
	public static final int Spotlayout_Sape_dingzhi = 72;
	public static final int Spotlayout_Sape_forum = 73;
	public static final int Spotlayout_Sape_Appointment = 74;
	
	// Lazy Boss
	public static final int Spotlayout_LazyBoss_Buyers_Order = 79 ;
	public static final int Spotlayout_LazyBoss_Merchants_Order = 80 ;
	public static final int Spotlayout_Xing_Search_NeraBy = 76;
	//访问下级html界面携带tab类型
	public static final int Spotlayout_WLSpecialLine =  77;
	// 物流商 二级界面 所有网点
	public static final int Spotlayout_Lazy_Boss_all_booth =  78;
	// 个人名片
	public static final int Spotlayout_Business_card =  81;
	public static final int Spotlayout_LazyBoss_Logistics_Order = 82 ;
	// 个人版 触点管家
	public static final int Spotlayout_shangcheng_guanjia =  83;
	//低碳排放
	public static final int Spotlayout_QP_BoothDetails =  47;
	// 物流商版 二级页面(我的物料管理)
	public static final int Spotlayout_QP_Second_list =  48;
	//英形贝贝
	public static final int Spotlayout_YXBB_chengzhang =  49;
	public static final int Spotlayout_YXBB_forum_list =  50;
	public static final int Spotlayout_YXBB_Mall = 54;
	
	/**
	 * Ids 87 to 125 below are spread over several commented groups, with some numbers out of order
	 * (103 before 97, 125 before 115).
	 */
	public static final int Spotlayout_shangcheng_paycost =  87;
	
	public static final int Spotlayout_AbreastTwoModule =  88;
	public static final int Spotlayout_MerchantsHtml =  89;
	// 紫专 商品分类
	public static final int Spotlayout_ProductsCateModule =  90;
	// 个人版 积分商城
	public static final int Spotlayout_UserInfo_shangchengshenghuo =  91;
	public static final int Spotlayout_List_query =  92;
	// 中国吃货
	public static final int Spotlayout_UserInfo_zhongguochihuo =  93;
	// 拼车圈子
	public static final int Spotlayout_List_To_carpool =  94;
	// 拼车竞价
	public static final int Spotlayout_List_Bidding_chengke =  95;
	// 在途接单
	public static final int Spotlayout_List_On_going_chengke =  96;
	// 物流商 寻找一级页面
	public static final int Spotlayout_Forum_xing_shijing =  103;
	// 物流商 寻找 二级页面 司机拼车
	public static final int Spotlayout_List_Goods_NearBy_driver =  97;
	// 物流商 寻找 二级页面 货找人
	public static final int Spotlayout_List_Post_Good_driver =  98;
	// 物流商 查询报价
	public static final int Spotlayout_List_Search_Products =  99;
	// 物流商 在途接单 
	public static final int Spotlayout_List_On_going_driver =  102;
	public static final int Spotlayout_List_Bidding_driver =  101;
	public static final int Spotlayout_List_Driver_Audit =  104;
	public static final int Spotlayout_List_Driver_Products =  105;
	// 三禁行  title
	public static final int Spotlayout_Lable_OnTitle_Sanjinxing_driver =  107;
	public static final int Spotlayout_Lable_OnTitle_Sanjinxing =  108;
	public static final int Spotlayout_Big_LIST_AllBooth =  109;
	public static final int Spotlayout_Booth_Audit_chucheng =  110;
	public static final int Spotlayout_Product_release_chucheng =  111;
	public static final int Spotlayout_Product_manager_chucheng =  112;
	public static final int Spotlayout_Booth_release_LoveCity =  113;
	 
	public static final int Spotlayout_Forum_LoveCity =  125;
	
	public static final int Spotlayout_Product_syncbyfilter =  115;
	//  不是货拉拉  老板  搜索 界面
	public static final int Spotlayout_List_Search_Product_LazyBoss =  117;
	// 首页 所有账户通用 预约送货
	public static final int Spotlayout_Quanmin_Appointment =  121;
	public static final int Spotlayout_Quanmin_booth_search =  120;
	public static final int Spotlayout_Forum_HigpaTeach =  122;
	// 首页 所有账户通用 公告记录
	public static final int Spotlayout_Forum_Higpa_jilu =  123;
	// 圈子 个人 微商城 首页
	public static final int Spotlayout_Quanmin_Mall =  124;
	public static final int Spotlayout_Income =  136;
	
	// 紫专 充值
	public static final int SL_zizhuan_chongzhi =  199;
	// 紫专    一键粘贴
	public static final int SL_zizhuan_paste =  194;
	
	// 杂费包
	public static final int SL_Mianfeibao_chexian =  165;
	/**
	 * The SL_Mianfeibao_ block skips 166 between chexian (165) and shouxian (167).
	 */
	public static final int SL_Mianfeibao_shouxian =  167;//保险
	public static final int SL_Mianfeibao_fuwushangcheng = 168;//服务商城
	public static final int SL_Mianfeibao_booth_details =  169;//组建服务商
	/**
	 * SL_Jixie_ ids cannot be derived from one another by a fixed offset. The base ids run chuzu
	 * 170, qiuzu 171, chushou 172, qiushou 173, qiuzhi 174, while the _Details and _list blocks
	 * run qiuzhi, qiushou, chuzu, chushou, qiuzu. So chuzu maps to Details 177 (+7) and list 182
	 * (+12), but qiuzhi maps to Details 175 (+1) and list 180 (+6).
	 */
	public static final int SL_Jixie_chuzu = 170;
	public static final int SL_Jixie_qiuzu = 171;
	public static final int SL_Jixie_chushou = 172;
	public static final int SL_Jixie_qiushou = 173;
	public static final int SL_Jixie_qiuzhi = 174;
	public static final int SL_Jixie_qiuzhi_Details = 175;
	public static final int SL_Jixie_qiushou_Details = 176;
	public static final int SL_Jixie_chuzu_Details = 177;
	public static final int SL_Jixie_chushou_Details = 178;
	public static final int SL_Jixie_qiuzu_Details = 179;
	public static final int SL_Jixie_qiuzhi_list = 180;
	public static final int SL_Jixie_qiushou_list = 181;
	public static final int SL_Jixie_chuzu_list = 182;
	public static final int SL_Jixie_chushou_list = 183;
	public static final int SL_Jixie_qiuzu_list = 184;
	public static final int SL_Jixie_nearby_list = 185;
	//紫专公共代码（扫一扫二维码）
	public static final int SL_Order_scanner_ok =  187;
	/**
	 * Ids 187 to 222 are declared out of order (221 before 208), so scan the whole list before
	 * choosing a new one.
	 */
	public static final int SL_youpin_web_Product_List = 188;
	public static final int SL_Quanmin_Shouxian_Card = 189;
	public static final int SL_Juhe_toutiao = 190;
	public static final int SL_Juhe_weixin = 191;
	public static final int SL_zhaohuoer_release_booth = 196;
	public static final int SL_zhaohuoer_release_product = 197;
	public static final int SL_Zizhuan_VideoLink = 201;
	public static final int SL_LK_Search_Seller = 202;
	public static final int SL_QM_PointAndMoney_ProductDetails = 203;
	// 报名入驻
	public static final int SL_Zhainan_Web =  205;
	public static final int SL_Zizhuan_Mission_Hall =  206;
	public static final int SL_Wellfar_cat =  221;
	
	public static final int SL_Zizhuan_Mission_map =  208;
	public static final int SL_Kayidai_Simple_Buy_Product = 213;
	public static final int SL_Kayidai_Flyer = 215;
	public static final int SL_Kayidai_huiyuan_list = 216;
	public static final int SL_OTT_kefu_list = 219;
	public static final int SL_Ruide_Simple_Buy_Product = 222;

	/**
	 * Two stack-order codes: 0 for FIFO and 1 for FILO.
	 */
	public static final int STACK_TYPE_FIFO = 0;
	public static final int STACK_TYPE_FILO = 1;

	/**
	 * Mode codes are the strings "0" to "4", so they must be compared with equals(), and a numeric
	 * code from elsewhere has to be turned into text first.
	 */
	public static final String UseAsNone = "0";
	public static final String UseAsGlendo = "1";
	public static final String UseAsShawnee = "2";
	public static final String UseAsBrooklyn = "3";
	public static final String UseAsTouchSet = "4";

	/**
	 * Size and image-format codes are also strings. NotExactSize uses the same underscore-joined
	 * form as backGroundImageSize, while ExactSize is just "1".
	 */
	public static final String ExactSize = "1";
	public static final String NotExactSize = "0_0";
	public static final String JPG_BIAOZHI = "0";
	public static final String PNG_BIAOZHI = "1";

	/**
	 * Both are plain ints; videoViewStateTime has the same 20000 as bg_chixu_time.
	 */
	public static final int postTimeOut = 40000;
	public static final int videoViewStateTime = 20000;

	/**
	 * Starts as true and is non-final, so it reflects only the last assignment made anywhere.
	 */
	public static boolean ServerIsOk = true;
	/**
	 * These sizes are non-final ints, so a screen can change them for every later reader.
	 */
	public static int TabHostDrawableSize = 62;
	public static int ListViewIconSize = 85;
	public static int listview_title_text_size = 14;

	/**
	 * These are boxed Long fields, so compare them with equals() or longValue(): == compares
	 * object identity, and either field can also be set to null.
	 */
	public static Long HomePageId = 0L;
	public static Long defaultId = -1L;

	
	/**
	 * Starts as "android" and may be reassigned at run time like the other non-final fields.
	 */
	public static String username = "android";

	
}
