package com.dalrator.sdk.ui.module.zizhuan.wallet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalrator.apps.main.AppColors;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.engine.levelhandler.AyTransaction;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.tools.AyResponseTool;
import com.dalrator.sdk.ui.module.base.SpotliveModule;
import com.dalrator.sdk.ui.module.task.BaseTask;
import com.dalrator.sdk.ui.module.task.Task_Body_JsonEntity;
import com.dalrator.sdk.ui.module.zizhuan.income.ZZ_Income;
import com.dalrator.sdk.ui.view.AyButton;

/**
 * Base of the withdrawal screens. Mode 1 withdraws the forwarding income (affiliation and
 * sponsoring balance); mode 2 a typed amount, at least moneyTixianMin_chongzhi, of the recharge
 * balance. The income comes with the transaction or is loaded from the server, and the screen is
 * then filled through the handler.
 */
public abstract class M_ZZ_Cash extends SpotliveModule {
	/** The main colour at 20% opacity, behind the chosen mode's row. */
	private static final int chosenColor = 0x33000000 | (AppColors.mainColor() & 0xffffff);
	protected AyButton submit;
	protected TextView tishi;
	protected TextView money_zhuanfa;
	protected TextView money_chongzhi;
	/** 1: 转发提现, 2: 充值提现 */
	protected int choose_current = 1;
	protected int moneyTixianMin_chongzhi = 10;
	private View choose_zhuanfa;
	private View choose_chongzhi;
	private ZZ_Income income;
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			updateChildUiByHandler();
		}
	};

	public M_ZZ_Cash(Context context) {
		super(context);
	}

	/** Finds the two mode rows of zz_cash_choose and lets a click pick the mode. */
	protected void initChooseLayout(View layout) {
		choose_zhuanfa = findViewById(layout, ResourceIds.getId("R.id.zz_cash_choose_zhuanfa"));
		choose_chongzhi = findViewById(layout, ResourceIds.getId("R.id.zz_cash_choose_chongzhi"));
		money_zhuanfa = (TextView) findViewById(layout, ResourceIds.getId("R.id.zz_cash_money_zhuanfa"));
		money_chongzhi = (TextView) findViewById(layout, ResourceIds.getId("R.id.zz_cash_money_chongzhi"));
		View.OnClickListener chooseListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				choose_current = v == choose_zhuanfa ? 1 : 2;
				showChoice();
				updateTixianMoneyEditText(income);
				tishi.setText(getTishiMsg());
			}
		};
		choose_zhuanfa.setOnClickListener(chooseListener);
		choose_chongzhi.setOnClickListener(chooseListener);
		showChoice();
	}

	private void showChoice() {
		choose_zhuanfa.setBackgroundColor(choose_current == 1 ? chosenColor : 0);
		choose_chongzhi.setBackgroundColor(choose_current == 2 ? chosenColor : 0);
	}

	@Override
	public void setAndStart(AyTransaction tran) {
		if (tran.extra != null) {
			income = JSON.parseObject(tran.extra.toString(), ZZ_Income.class);
			handler.sendEmptyMessage(0);
			return;
		}
		Task_Body_JsonEntity task = new Task_Body_JsonEntity(context);
		task.setRequestUrl(DalratorConfSetting.CR_zizhuan_income, null);
		task.setResponseListener(new BaseTask.ResponseListener() {
			@Override
			public void onSuccess(String response) {
				if (!AyResponseTool.hasError(response))
					income = JSON.parseObject(response, ZZ_Income.class);
				handler.sendEmptyMessage(0);
			}

			@Override
			public void onFailed(String errorMsg) {
				handler.sendEmptyMessage(0);
			}
		});
		task.execute();
	}

	protected void updateChildUiByHandler() {
		updateUiByIncome(income);
		updateTixianMoneyEditText(income);
	}

	/** The rule of the chosen mode. */
	protected String getTishiMsg() {
		if (choose_current == 2)
			return MousekeTools.getTextFromResId(context, "_tixian_tishi_chongzhi_")
					+ moneyTixianMin_chongzhi;
		return MousekeTools.getTextFromResId(context, "_tixian_tishi_zhuanfa_");
	}

	protected abstract void updateUiByIncome(ZZ_Income income);

	protected abstract void updateTixianMoneyEditText(ZZ_Income income);
}
