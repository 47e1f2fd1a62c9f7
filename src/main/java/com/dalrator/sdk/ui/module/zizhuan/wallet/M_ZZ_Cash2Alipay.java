/*
 * A withdrawal screen built on M_ZZ_Cash: a form with an account id, an account name and an
 * amount, plus a submit button and a link to another withdrawal screen. setAndStart builds the
 * views before handing over to the parent. Income data that arrives through updateUiByIncome is
 * kept in zz_income and shown in the parent's labels, and updateTixianMoneyEditText fills the
 * amount according to choose_current. On submit, the entered account is saved to preferences and
 * checked by canSubmit. It is then sent either as a JSON body (choice 1) or as a form map on
 * ThreadEngine (choice 2), and a success dialog closes the current stage when dismissed.
 */
package com.dalrator.sdk.ui.module.zizhuan.wallet;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalrator.apps.main.AppColors;
import com.dalrator.myapp.Stages;
import com.dalrator.sdk.adapter.DalratorLoginAdapter;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.engine.levelhandler.AyTransaction;
import com.dalrator.sdk.entity.BaseNetBean;
import com.dalrator.sdk.pay.ShopOrder;
import com.dalrator.sdk.pay.ShoppingPeople;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.thread.ThreadEngine;
import com.dalrator.sdk.thread.UploadRunnable;
import com.dalrator.sdk.tools.AvoidDoubleClick;
import com.dalrator.sdk.tools.AyLog;
import com.dalrator.sdk.tools.AyResponseTool;
import com.dalrator.sdk.tools.PreferenceUtil;
import com.dalrator.sdk.ui.module.task.BaseTask;
import com.dalrator.sdk.ui.module.task.Task_Body_JsonEntity;
import com.dalrator.sdk.ui.module.zizhuan.income.ZZ_Income;
import com.dalrator.sdk.ui.view.AyButton;
import com.dalrator.sdk.ui.view.AyDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class M_ZZ_Cash2Alipay extends M_ZZ_Cash {

	/**
	 * Preference keys for the last entered account name and id. The constructor reads them and
	 * saveAlipay2File rewrites them.
	 */
	private static final String alipayNameKey = "zz_alipayNameKey";
	private static final String alipayIdKey = "zz_alipayIdKey";
	EditText tixianMoney;
	EditText aliPayId;
	EditText alipayName;
	TextView switch2Yinlian;

	/**
	 * Cached stored values, used to refill the inputs and to skip writes that change nothing. They
	 * default to empty strings, so the equals checks never meet null.
	 */
	String alipayIdFromFile = "";
	String alipayNameFromFile = "";
	String currentAlipayId = "";
	String currentAlipayName = "";

	/**
	 * Latest income, null until updateUiByIncome supplies one. canSubmit refuses to proceed while
	 * it is null.
	 */
	ZZ_Income zz_income;

	public M_ZZ_Cash2Alipay(Context context) {
		super(context);
		// Preferences are initialised before getAlipayFromFile reads through them in the
		// constructor.
		PreferenceUtil.init(context);
		getAlipayFromFile();
	}

	private void getAlipayFromFile() {
		alipayIdFromFile = PreferenceUtil.getString(alipayIdKey, "");
		alipayNameFromFile = PreferenceUtil.getString(alipayNameKey, "");
	}

	/**
	 * Runs from setAndStart before the parent's setAndStart, so every view field here is assigned
	 * before that call.
	 */
	private void initMain() {
		LinearLayout layout = (LinearLayout) View.inflate(context,
				ResourceIds.getId("R.layout.zz_cash2alipay"), null);
		currentLayout.addView(layout, params);

		submit = (AyButton) findViewById(layout, ResourceIds.getId("R.id.zz_2alipay_submit"));
		switch2Yinlian = (TextView) findViewById(layout,
				ResourceIds.getId("R.id.zz_2alipay_switch"));
		tishi = (TextView) findViewById(layout, ResourceIds.getId("R.id.zz_2alipay_tishi"));
		tixianMoney = (EditText) findViewById(layout,
				ResourceIds.getId("R.id.zz_2alipay_money"));
		aliPayId = (EditText) findViewById(layout, ResourceIds.getId("R.id.zz_2alipay_id"));
		alipayName = (EditText) findViewById(layout,
				ResourceIds.getId("R.id.zz_2alipay_name"));

		submit.setText(MousekeTools.getTextFromResId(context, "_tixian_submit_"));
		submit.setSpecialBtn(context, AppColors.mainColor(), AppColors.mainColorPressed, AppColors.textColorOnMain);
		switch2Yinlian.setText(MousekeTools.getTextFromResId(context, "_tixian_2_yinlian_"));
		switch2Yinlian.setTextColor(AppColors.mainColor());

		switch2Yinlian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (false == AvoidDoubleClick.clickAble())
					return;
				// The income is passed on as a JSONObject. It is null when no income has arrived
				// yet or when its JSON text fails to parse.
				JSONObject object;
				try {
					if (zz_income != null)
						object = new JSONObject(zz_income.toJsonStr());
					else
						object = null;

				} catch (JSONException e) {
					e.printStackTrace();
					object = null;
				}
				MousekeTools.displayNextUi(10177, context, object);
				// The current stage is closed after the next screen is requested, so this screen
				// does not stay underneath.
				Stages.closeCurrent();
			}
		});

		initChooseLayout(layout);

		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (false == AvoidDoubleClick.clickAble())
					return;
				// Saving comes before validation, so the account details are stored even when
				// canSubmit rejects the request.
				saveAlipay2File();
				boolean can = canSubmit();
				if (can)
					tixian();
			}
		});
	}

	/**
	 * Copies the inputs into the current fields first; the stored pair is then compared against
	 * them.
	 */
	private void saveAlipay2File() {
		currentAlipayId = aliPayId.getText().toString();
		currentAlipayName = alipayName.getText().toString();
		// The write is skipped only when both values match the stored ones, which are read again
		// after each write.
		if (currentAlipayId.equals(alipayIdFromFile)
				&& currentAlipayName.equals(alipayNameFromFile))
			return;
		PreferenceUtil.commitString(alipayIdKey, currentAlipayId);
		PreferenceUtil.commitString(alipayNameKey, currentAlipayName);
		getAlipayFromFile();
	}

	/**
	 * Returns false right away without income. Choice 1 accepts any amount, even empty. Choice 2
	 * checks the amount; for example, with a minimum of 10, an input of 5 shows the minimum
	 * dialog. Only the over-balance case returns at once. Other failures fall through to the
	 * account checks, which may show a second dialog. Any other choose_current value leaves can
	 * false, but the account checks still run.
	 */
	private boolean canSubmit() {

		boolean can = false;
		if (null == zz_income)
			return can;
		// With no sponsoring data the available amount is 0, so any choice-2 amount that passes
		// the minimum then fails the balance check.
		double canUseMoney = zz_income.sponsoring == null ? 0
				: zz_income.sponsoring.overall.userProfileBalance;
		double money;
		try {
			money = Double.parseDouble(tixianMoney.getText().toString()
					.trim());
		} catch (NumberFormatException e) {
			// Unparsable input such as "abc" becomes 0 and, under choice 2, triggers the
			// enter-amount dialog.
			money = 0;
		}

		// 1: 转发提现, 2: 充值提现
		switch (choose_current) {
		case 1:
			can = true;
			break;
		case 2:
			if (money == 0) {
				AyDialog.showSimpleMsgOnlyOk(context,
						MousekeTools.getTextFromResId(context, "_tixian_input_money_"));
			} else if (money < moneyTixianMin_chongzhi) {
				AyDialog.showSimpleMsgOnlyOk(context,
						MousekeTools.getTextFromResId(context, "_tixian_min_") + "\t\t"
								+ moneyTixianMin_chongzhi);
			} else if (money > canUseMoney) {
				AyDialog.showSimpleMsgOnlyOk(context,
						MousekeTools.getTextFromResId(context, "_tixian_not_enough_"));
				return false;
			} else {
				can = true;
			}
			break;
		default:
			break;
		}

		currentAlipayId = aliPayId.getText().toString();
		currentAlipayName = alipayName.getText().toString();

		if (TextUtils.isEmpty(currentAlipayId)) {
			can = false;
			AyDialog.showSimpleMsgOnlyOk(context,
					MousekeTools.getTextFromResId(context, "_zz_input_alipay_id_"));
		} else if (TextUtils.isEmpty(currentAlipayName)) {
			can = false;
			AyDialog.showSimpleMsgOnlyOk(context,
					MousekeTools.getTextFromResId(context, "_zz_input_alipay_name_"));
		}
		return can;
	}

	/**
	 * Dispatches on the same choose_current that canSubmit validated; any other value sends
	 * nothing.
	 */
	private void tixian() {
		switch (choose_current) {
		case 1:
			tixian_zhuanfa();
			break;
		case 2:
			tixian_chongzhi();
			break;
		default:
			break;
		}
	}

	private void tixian_chongzhi() {
		// Sends the form map built by getPostMap, queued on ThreadEngine rather than executed
		// directly.
		UploadRunnable runnable = new UploadRunnable(context,
				DalratorConfSetting.CR_Subsidy_Upload_File, null, getPostMap());
		runnable.hideDialog(false);
		runnable.setResponseListener(new BaseTask.ResponseListener() {

			@Override
			public void onSuccess(String response) {
				// Called for every response that reaches onSuccess, including ones that carry an
				// error.
				DalratorLoginAdapter.tagEditUserInfo();
				// Parsed before the error check so that the server's msg can be shown for failures
				// as well as successes.
				BaseNetBean netBean = JSON
						.parseObject(response, BaseNetBean.class);
				if (AyResponseTool.hasError(response)) {
					if (null != netBean) {
						AyDialog.showSimpleMsgOnlyOk(context, netBean.msg);
					}else {
						AyDialog.showSimpleMsgOnlyOk(context, "提交失败");
					}
					return;
				}

				if (null != netBean) {
					AyDialog.showSimpleMsgOnlyOk(context, netBean.msg, new AyDialog.AyDialogListener() {

						@Override
						public void afterClick() {
							Stages.closeCurrent();
						}
					});
				} else {
					AyDialog.showSimpleMsgOnlyOk(context, "提现申请已成功发送", new AyDialog.AyDialogListener() {

						@Override
						public void afterClick() {
							Stages.closeCurrent();
						}
					});
				}

			}

			@Override
			public void onFailed(String errorMsg) {
				AyDialog.showSimpleMsgOnlyOk(context, "提交失败");
			}
		});
		ThreadEngine.getTe().postRunnable(runnable);
	}

	private void tixian_zhuanfa() {
		// 转发提现的前段json请求格式
		// {
		// "payee":
		// {"支付宝账号":"...",
		// "支付宝姓名":"...",
		// "提现金额":"...",
		// "PAYREQ":"..."
		// },
		// "operation":"withdraw"
		// }
		//
		Task_Body_JsonEntity entity = new Task_Body_JsonEntity(context);
		JSONObject parentObject = new JSONObject();
		try {
			JSONObject payee = new JSONObject();
			payee.put("支付宝姓名", alipayName.getText().toString());
			payee.put("支付宝账号", aliPayId.getText().toString());
			payee.put("提现金额", tixianMoney.getText().toString());
			// PAYREQ is formatted from the current time in whole seconds.
			payee.put("PAYREQ",
					ShopOrder.getStrTime(System.currentTimeMillis() / 1000 + ""));
			parentObject.put("payee", payee);
			parentObject.put("operation", "withdraw");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		entity.setRequestUrl(DalratorConfSetting.CR_zizhuan_tixian_zhuanfa,
				parentObject);
		entity.hideDialog(false);
		entity.setResponseListener(new BaseTask.ResponseListener() {

			@Override
			public void onSuccess(String response) {
				DalratorLoginAdapter.tagEditUserInfo();
				// Unlike the other path, the server's message is not shown here, only a fixed
				// failure text.
				if (AyResponseTool.hasError(response)) {
					AyDialog.showSimpleMsgOnlyOk(context, "提交失败");
					return;
				}

				AyDialog.showSimpleMsgOnlyOk(context, "提现申请已成功发送", new AyDialog.AyDialogListener() {

					@Override
					public void afterClick() {
						Stages.closeCurrent();
					}
				});

			}

			@Override
			public void onFailed(String errorMsg) {
				AyDialog.showSimpleMsgOnlyOk(context, "提交失败");
			}
		});
		entity.execute();
	}

	/**
	 * The comment object is turned into a string and stored as a string value, so the field holds
	 * text like {"comment":"{...}"} and is sent as the single requestData form field.
	 */
	private Map<String, String> getPostMap() {
		Map<String, String> postData = new HashMap<String, String>();
		JSONObject parent = new JSONObject();
		JSONObject comment = new JSONObject();
		try {
			comment.put("支付宝姓名", alipayName.getText().toString());
			comment.put("支付宝账号", aliPayId.getText().toString());
			comment.put("提现金额", tixianMoney.getText().toString());
			comment.put("PAYREQ",
					ShopOrder.getStrTime(System.currentTimeMillis() / 1000 + ""));
			parent.put("comment", comment.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String json = parent.toString();
		AyLog.d("AuditTask", "提交的json-->" + json);
		postData.put("requestData", json);
		return postData;
	}

	@Override
	public void setAndStart(AyTransaction tran) {
		initMain();
		super.setAndStart(tran);
		setTitle(MousekeTools.getTextFromResId(context, "_tixian_2_alipay_"));
	}

	@Override
	protected void updateChildUiByHandler() {
		super.updateChildUiByHandler();
		// Refills the hint and then restores the account inputs from the cached stored values.
		tishi.setText(getTishiMsg());
		// Refills the inputs from the stored account, as last loaded or saved.
		aliPayId.setText(alipayIdFromFile);
		alipayName.setText(alipayNameFromFile);
	}

	@Override
	protected void updateTixianMoneyEditText(ZZ_Income zz_income) {
		String s = "";
		switch (choose_current) {
		case 1:
			tixianMoney.setEnabled(false);
			if (zz_income != null) {
				double money = (zz_income.affiliattion == null ? 0
						: zz_income.affiliattion.overall.balance)
						+ (zz_income.sponsoring == null ? 0
								: zz_income.sponsoring.overall.balance);
				s = String.valueOf((int) money);
			}
			break;
		case 2:
			if (zz_income != null) {
				double money = zz_income.sponsoring == null ? 0
						: zz_income.sponsoring.overall.userProfileBalance;
				tixianMoney.setEnabled(true);
				s = String.valueOf((int) money);
			}
			break;
		default:
			break;
		}

		tixianMoney.setText(s);
		// Puts the cursor at the end of the new text.
		tixianMoney.setSelection(s.length());
	}

	@Override
	protected void updateUiByIncome(ZZ_Income income) {
		zz_income = income;
		if (null != zz_income) {
			double fenrun = (zz_income.affiliattion == null ? 0
					: zz_income.affiliattion.overall.balance)
					+ (zz_income.sponsoring == null ? 0
							: zz_income.sponsoring.overall.balance);
			double chongzhi = zz_income.sponsoring == null ? 0
					: zz_income.sponsoring.overall.userProfileBalance;

			money_zhuanfa.setText(ShoppingPeople.RMB + MousekeTools.getShowDouble(fenrun));
			money_chongzhi.setText(ShoppingPeople.RMB
					+ MousekeTools.getShowDouble(chongzhi));
		}
	}

}
