/*
 * Runs a withdrawal form that sends an amount plus a bank account holder name, card number and
 * bank name to the server, in one of two modes picked by the inherited choose_current. The card
 * fields are remembered in preferences: they are read into the F_ fields at construction, written
 * back on each submit click when they differ, and copied into the inputs by
 * updateChildUiByHandler. The parent pushes income data through updateUiByIncome and
 * updateTixianMoneyEditText, and canSubmit checks the form against that income. A valid submit
 * goes to tixian_zhuanfa in mode 1 and to tixian_chongzhi in mode 2.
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

/**
 * Both submit paths close the current stage only after the user dismisses the success dialog.
 */
public class M_ZZ_Cash2Yinlian extends M_ZZ_Cash {

	/**
	 * Preference keys for the last card details entered, so the form is filled in again on the
	 * next visit.
	 */
	private static final String F_userNameKey = "F_zz_userNameKey";
	private static final String F_IdKey = "F_zz_IdKey";
	private static final String F_bankNameKey = "F_zz_bankNameKey";

	/**
	 * Card values as last read from preferences; getYinlianFromFile defaults them to "", so they
	 * are never null when compared in saveYinlian2File.
	 */
	String F_userName;
	String F_Id;
	String F_bankName;
	/**
	 * Card values copied from the inputs on each submit click; both request builders read these
	 * rather than the EditTexts.
	 */
	String C_userName;
	String C_Id;
	String C_bankName;

	EditText tixianMoney;
	EditText userName;
	EditText yinlianId;
	EditText bankName;

	TextView switch2Alipay;
	/**
	 * Last income passed to updateUiByIncome; while it is null, canSubmit refuses and the switch
	 * link passes no extra data.
	 */
	ZZ_Income zz_income;

	/**
	 * PreferenceUtil is initialised before the stored card details are read through it.
	 */
	public M_ZZ_Cash2Yinlian(Context c) {
		super(c);
		PreferenceUtil.init(c);
		getYinlianFromFile();
	}

	/**
	 * Checks the amount for the current mode, then the three card fields, showing a dialog for the
	 * first problem found; returns true only when both pass.
	 */
	private boolean canSubmit() {
		if (zz_income == null)
			return false;

		// With no sponsoring data the balance stays 0, so in mode 2 every amount that passes the
		// minimum check then fails the balance check.
		double transactionUserProfileBalance = 0;
		if (zz_income.sponsoring != null) {
			transactionUserProfileBalance = zz_income.sponsoring.overall.userProfileBalance;
		}

		double money;
		try {
			money = Double.parseDouble(tixianMoney.getText().toString().trim());
		} catch (NumberFormatException e) {
			// an empty or unparsable amount counts as no amount entered
			money = 0;
		}
		boolean lowcost = false;
		// Mode 1 skips all amount checks; its amount field is filled from the income and disabled
		// in updateTixianMoneyEditText.
		switch (choose_current) {
		case 1:
			lowcost = true;
			break;

		case 2:
			// Checks run in order. With a minimum of 10 and a balance of 50, input 0 asks for an
			// amount, 5 shows the minimum, 60 shows not enough, and 30 passes. Only the balance
			// failure returns at once; the other two leave lowcost false, so the card fields are
			// still checked and the result is false.
			if (money == 0) {
				AyDialog.showSimpleMsgOnlyOk(context, MousekeTools.getTextFromResId(context, "_tixian_input_money_"));
			} else if (money < moneyTixianMin_chongzhi) {
				AyDialog.showSimpleMsgOnlyOk(context,
						MousekeTools.getTextFromResId(context, "_tixian_min_") + "\t\t" + moneyTixianMin_chongzhi);
			} else if (money > transactionUserProfileBalance) {
				AyDialog.showSimpleMsgOnlyOk(context, MousekeTools.getTextFromResId(context, "_tixian_not_enough_"));
				return false;
			} else {
				lowcost = true;
			}
			break;
		default:
			break;
		}

		C_userName = userName.getText().toString();
		C_Id = yinlianId.getText().toString();
		C_bankName = bankName.getText().toString();
		if (TextUtils.isEmpty(C_userName)) {
			AyDialog.showSimpleMsgOnlyOk(context, MousekeTools.getTextFromResId(context, "_tixian_yinlian_name_hint_"));
		} else if (TextUtils.isEmpty(C_Id)) {
			AyDialog.showSimpleMsgOnlyOk(context, MousekeTools.getTextFromResId(context, "_tixian_yinlian_id_hint_"));
		} else if (TextUtils.isEmpty(C_bankName)) {
			AyDialog.showSimpleMsgOnlyOk(context, MousekeTools.getTextFromResId(context, "_tixian_yinlian_bank_hint_"));
		} else {
			// Reached only when all three card fields are non-empty, so the amount check decides
			// the result.
			if (lowcost)
				return true;
		}

		return false;
	}

	/**
	 * Builds the mode 2 form body: the payee fields become a JSON string under "comment", and that
	 * outer object, as a string, is sent as the single form field "requestData".
	 */
	private Map<String, String> getPostMap() {
		Map<String, String> postMap = new HashMap<String, String>();
		JSONObject multipartJSONObject = new JSONObject();
		JSONObject json_PayeeInformation = new JSONObject();
		try {
			json_PayeeInformation.put("开户银行", C_bankName);
			json_PayeeInformation.put("银行卡号", C_Id);
			json_PayeeInformation.put("开户人姓名", C_userName);
			json_PayeeInformation.put("提现金额", tixianMoney.getText().toString());
			// Current time in whole seconds, as a string, formatted by ShopOrder.getStrTime.
			json_PayeeInformation.put("PAYREQ", ShopOrder.getStrTime(System.currentTimeMillis() / 1000 + ""));
			multipartJSONObject.put("comment", json_PayeeInformation.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String requestStr = multipartJSONObject.toString();
		AyLog.d("AuditTask", "提交的json-->" + requestStr);
		postMap.put("requestData", requestStr);
		return postMap;
	}

	private void getYinlianFromFile() {
		F_userName = PreferenceUtil.getString(F_userNameKey, "");
		F_Id = PreferenceUtil.getString(F_IdKey, "");
		F_bankName = PreferenceUtil.getString(F_bankNameKey, "");
	}

	/**
	 * Inflates the layout and binds all views; setAndStart calls it before super.setAndStart, so
	 * the views exist before the parent start runs.
	 */
	private void initMain() {
		LinearLayout main = (LinearLayout) View.inflate(context, ResourceIds.getId("R.layout.zz_cash2yinlian"), null);
		currentLayout.addView(main, params);
		submit = (AyButton) findViewById(main, ResourceIds.getId("R.id.zz_2yinlian_submit"));
		switch2Alipay = (TextView) findViewById(main, ResourceIds.getId("R.id.zz_2yinlian_switch"));
		tishi = (TextView) findViewById(main, ResourceIds.getId("R.id.zz_2yinlian_tishi"));
		tixianMoney = (EditText) findViewById(main, ResourceIds.getId("R.id.zz_2yinlian_money"));
		userName = (EditText) findViewById(main, ResourceIds.getId("R.id.zz_2yinlian_name"));
		yinlianId = (EditText) findViewById(main, ResourceIds.getId("R.id.zz_2yinlian_id"));
		bankName = (EditText) findViewById(main, ResourceIds.getId("R.id.zz_2yinlian_bank"));
		submit.setText(MousekeTools.getTextFromResId(context, "_tixian_submit_"));
		submit.setSpecialBtn(context, AppColors.mainColor(), AppColors.mainColorPressed, AppColors.textColorOnMain);
		switch2Alipay.setText(MousekeTools.getTextFromResId(context, "_tixian_2_alipay_"));
		switch2Alipay.setTextColor(AppColors.mainColor());
		// Passes the current income, as JSON, to screen 10176 and then closes this screen.
		switch2Alipay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clicks rejected by AvoidDoubleClick are dropped, for this link and for submit.
				if (!AvoidDoubleClick.clickAble())
					return;
				JSONObject extraInfo = null;
				try {
					extraInfo = zz_income == null ? null : new JSONObject(zz_income.toJsonStr());
				} catch (JSONException e) {
					e.printStackTrace();
				}

				MousekeTools.displayNextUi(10176, context, extraInfo);
				Stages.closeCurrent();
			}
		});

		initChooseLayout(main);
		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!AvoidDoubleClick.clickAble())
					return;
				// Card details are saved before validation, so they are kept even when the submit
				// is refused.
				saveYinlian2File();
				if (canSubmit()) {
					tixian();
				}
			}
		});
	}

	/**
	 * Writes only when a field differs from the stored values. The F_ fields are read again after
	 * each write, so later clicks compare against what is stored.
	 */
	private void saveYinlian2File() {
		C_userName = userName.getText().toString();
		C_Id = yinlianId.getText().toString();
		C_bankName = bankName.getText().toString();
		// The empty branch is deliberate: unchanged details cause no write.
		if (F_userName.equals(C_userName) && F_Id.equals(C_Id)
				&& F_bankName.equals(C_bankName)) {
		} else {
			PreferenceUtil.commitString(F_userNameKey, C_userName);
			PreferenceUtil.commitString(F_IdKey, C_Id);
			PreferenceUtil.commitString(F_bankNameKey, C_bankName);
			getYinlianFromFile();
		}
	}

	/**
	 * Any mode other than 1 or 2 sends nothing.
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

	/**
	 * Sends the form map as an upload on ThreadEngine; on success the server's msg is shown when
	 * the body parses, or fixed text when it does not.
	 */
	private void tixian_chongzhi() {
		UploadRunnable uploadRunnable = new UploadRunnable(context, DalratorConfSetting.CR_Subsidy_Upload_File, null, getPostMap());
		uploadRunnable.hideDialog(false);
		uploadRunnable.setResponseListener(new BaseTask.ResponseListener() {

			@Override
			public void onSuccess(String response) {
				// Runs on every onSuccess, even when the response carries an error.
				DalratorLoginAdapter.tagEditUserInfo();
				// Parsed before the error check so the server's msg can be shown on both branches.
				BaseNetBean responseEntity = JSON.parseObject(response, BaseNetBean.class);
				if (AyResponseTool.hasError(response)) {
					if (responseEntity != null) {
						AyDialog.showSimpleMsgOnlyOk(context, responseEntity.msg);
					} else {
						AyDialog.showSimpleMsgOnlyOk(context, "提交失败");
					}
				} else {
					if (responseEntity != null) {
						AyDialog.showSimpleMsgOnlyOk(context, responseEntity.msg, new AyDialog.AyDialogListener() {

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
			}

			@Override
			public void onFailed(String response) {
				AyDialog.showSimpleMsgOnlyOk(context, "提交失败");
			}
		});
		ThreadEngine.getTe().postRunnable(uploadRunnable);
	}

	/**
	 * Unlike mode 2, the payee fields are nested here as a JSON object with operation "withdraw",
	 * and the object is sent as the request body.
	 */
	private void tixian_zhuanfa() {
		Task_Body_JsonEntity task = new Task_Body_JsonEntity(context);
		JSONObject multipartJSONObject = new JSONObject();
		JSONObject json_PayeeInformation = new JSONObject();
		try {
			json_PayeeInformation.put("开户银行", C_bankName);
			json_PayeeInformation.put("银行卡号", C_Id);
			json_PayeeInformation.put("开户人姓名", C_userName);
			json_PayeeInformation.put("提现金额", tixianMoney.getText().toString());
			json_PayeeInformation.put("PAYREQ", ShopOrder.getStrTime(System.currentTimeMillis() / 1000 + ""));
			multipartJSONObject.put("payee", json_PayeeInformation);
			multipartJSONObject.put("operation", "withdraw");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		task.setRequestUrl(DalratorConfSetting.CR_zizhuan_tixian_zhuanfa, multipartJSONObject);
		task.hideDialog(false);
		task.setResponseListener(new BaseTask.ResponseListener() {

			@Override
			public void onSuccess(String response) {
				DalratorLoginAdapter.tagEditUserInfo();
				// Error responses get fixed failure text; the server's message is not shown here.
				if (AyResponseTool.hasError(response)) {
					AyDialog.showSimpleMsgOnlyOk(context, "提交失败");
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
			public void onFailed(String response) {
				AyDialog.showSimpleMsgOnlyOk(context, "提交失败");
			}
		});
		task.execute();
	}

	/**
	 * The title is set after the parent start.
	 */
	@Override
	public void setAndStart(AyTransaction level) {
		initMain();
		super.setAndStart(level);
		setTitle(MousekeTools.getTextFromResId(context, "_tixian_2_yinlian_"));
	}

	/**
	 * Each run copies the stored card details into the inputs, replacing anything typed but not
	 * yet saved.
	 */
	@Override
	protected void updateChildUiByHandler() {
		super.updateChildUiByHandler();
		tishi.setText(getTishiMsg());
		userName.setText(F_userName);
		yinlianId.setText(F_Id);
		bankName.setText(F_bankName);
	}

	/**
	 * Fills the amount from the income for the current mode; it stays empty when income is null or
	 * the mode is unknown.
	 */
	@Override
	protected void
			updateTixianMoneyEditText(ZZ_Income zz_income) {
		String money = "";
		switch (choose_current) {
		case 1:
			tixianMoney.setEnabled(false);
			if (zz_income != null) {
				double affiliationBalance = zz_income.affiliattion == null ? 0 : zz_income.affiliattion.overall.balance;
				double sponsoringBalance = zz_income.sponsoring == null ? 0 : zz_income.sponsoring.overall.balance;
				double balance = affiliationBalance + sponsoringBalance;
				// The cast truncates: balances of 12.75 and 3.5 sum to 16.25 and show as "16".
				money = (int) balance + "";
			}
			break;
		case 2:
			tixianMoney.setEnabled(true);
			if (zz_income != null) {
				double userProfileBalance = zz_income.sponsoring == null ? 0 : zz_income.sponsoring.overall.userProfileBalance;
				money = (int) userProfileBalance + "";
			}
			break;
		default:
			break;
		}
		tixianMoney.setText(money);
		// Keeps the cursor at the end of the filled amount.
		tixianMoney.setSelection(money.length());
	}

	/**
	 * Always stores the income; with null, the balance labels keep their old text, but canSubmit
	 * now refuses.
	 */
	@Override
	protected void updateUiByIncome(ZZ_Income income) {
		this.zz_income = income;
		double affiliationBalance = 0;
		double sponsoringBalance = 0;
		double chongzhiBalance = 0;
		if (income != null) {
			affiliationBalance = income.affiliattion == null ? 0 : income.affiliattion.overall.balance;
			sponsoringBalance = income.sponsoring == null ? 0 : income.sponsoring.overall.balance;
			double zhuanfaBalance = affiliationBalance + sponsoringBalance;
			chongzhiBalance = income.sponsoring == null ? 0 : income.sponsoring.overall.userProfileBalance;
			money_zhuanfa.setText(ShoppingPeople.RMB + MousekeTools.getShowDouble(zhuanfaBalance));
			money_chongzhi.setText(ShoppingPeople.RMB + MousekeTools.getShowDouble(chongzhiBalance));
		}
	}
}
