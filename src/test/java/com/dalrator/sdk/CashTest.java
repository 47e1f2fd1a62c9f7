/*
 * Drives the two withdrawal screens end to end through SpotliveTabBarRootActivity against the
 * server started in AppTestBase. Each test opens a screen the way the app does, types into its
 * fields, submits, and checks the dialog text, the request log in server.requests, and the
 * balances and payee fields the server recorded. open waits for the income, submit waits past the
 * progress dialog for the answer, and ok presses that answer's button. Some tests point
 * DalratorConfSetting URLs at a closed port or a 502 server and put them back in finally.
 */
package com.dalrator.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrator.apps.zizhuan.R;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.settings.DalratorConfSetting;
import com.dalrator.sdk.tools.PreferenceUtil;
import com.dalrator.sdk.ui.module.zizhuan.wallet.M_ZZ_Cash2Yinlian;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class CashTest extends AppTestBase {
	private SpotliveTabBarRootActivity screen;

	/** Opens module code as the app does, and waits for its income. */
	private void open(int code) throws Exception {
		// displayNextUi starts an intent through the application; that intent is read back from
		// the app's shadow and built into the activity, so its key_code and extras are exactly the
		// ones the app sends.
		MousekeTools.displayNextUi(code, app, null);
		screen = Robolectric.buildActivity(SpotliveTabBarRootActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		// The wait ends once the recharge amount shows or while server.requests is empty; the last
		// test, whose income URL is a closed port, meets the second case.
		waitFor(() -> text(R.id.zz_cash_money_chongzhi).length() > 0 || server.requests.isEmpty());
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private void type(int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Submits, and gives the message of the dialog that answers. */
	private String submit(int id) throws Exception {
		// Clearing the recorded dialogs first means dialogMessage sees only a dialog opened by
		// this submit, not the previous answer.
		ShadowAlertDialog.reset();
		click(screen.findViewById(id));
		// A ProgressDialog is also an AlertDialog, so the wait passes over it and holds out for
		// the message dialog that follows the request.
		waitFor(() -> dialogMessage() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return dialogMessage();
	}

	private static void ok() {
		// Pressing the positive button and then idling runs the dialog's listener, which finishes
		// the screen after a successful payout.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String deadUrl() throws Exception {
		// Port 0 makes the system pick a free port; closing the socket leaves a local URL where
		// connections are refused.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		return "http://127.0.0.1:" + socket.getLocalPort();
	}

	@Test
	public void alipayForwardingIncomeIsPaidOutWhenAccountAndNameAreGiven() throws Exception {
		open(10176);
		// Mode 1 is chosen at start, so the amount field holds 13, the forwarding total without
		// its fraction, and cannot be edited.
		assertEquals("¥13.30", text(R.id.zz_cash_money_zhuanfa));
		assertEquals("¥50.00", text(R.id.zz_cash_money_chongzhi));
		assertEquals("13", text(R.id.zz_2alipay_money));
		assertFalse(screen.findViewById(R.id.zz_2alipay_money).isEnabled());
		assertEquals("转发收益将全部提现", text(R.id.zz_2alipay_tishi));
		assertEquals("提现到支付宝", screen.getTitle().toString());

		type(R.id.zz_2alipay_id, "pay@example.com");
		// The missing name is caught on the screen, so the income load is still the only request
		// the server saw.
		assertEquals("请输入支付宝姓名", submit(R.id.zz_2alipay_submit));
		ok();
		assertEquals(Collections.singletonList("GET /ad/service/income-stat"), server.requests);

		type(R.id.zz_2alipay_name, "张三");
		assertEquals("提现申请已成功发送", submit(R.id.zz_2alipay_submit));
		// A forwarding payout empties both the affiliation and the sponsoring balance on the
		// server, and the payee record carries the typed account and name.
		assertEquals(0, server.affiliationBalance + server.sponsoringBalance, 0);
		assertEquals("pay@example.com", server.lastPayee.getString("支付宝账号"));
		assertEquals("张三", server.lastPayee.getString("支付宝姓名"));
		// The screen stays open until OK is pressed on the success dialog.
		assertFalse(screen.isFinishing());
		ok();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void alipayRechargeWithdrawalChecksTheAmountAndShowsTheServersAnswer() throws Exception {
		open(10176);
		type(R.id.zz_2alipay_id, "pay@example.com");
		type(R.id.zz_2alipay_name, "张三");
		// Mode 2 enables the amount field, prefills the recharge balance of 50, and shows the
		// minimum of 10 from moneyTixianMin_chongzhi in the hint.
		click(screen.findViewById(R.id.zz_cash_choose_chongzhi));
		assertTrue(screen.findViewById(R.id.zz_2alipay_money).isEnabled());
		assertEquals("50", text(R.id.zz_2alipay_money));
		assertEquals("充值余额提现，最低金额（元）：10", text(R.id.zz_2alipay_tishi));

		// An empty amount, 5 (below the minimum) and 60 (above the balance of 50) are each refused
		// on the screen, so the server still has just one request.
		type(R.id.zz_2alipay_money, "");
		assertEquals("请输入提现金额", submit(R.id.zz_2alipay_submit));
		type(R.id.zz_2alipay_money, "5");
		assertEquals("提现金额不能低于（元）\t\t10", submit(R.id.zz_2alipay_submit));
		type(R.id.zz_2alipay_money, "60");
		assertEquals("余额不足", submit(R.id.zz_2alipay_submit));
		assertEquals(1, server.requests.size());

		type(R.id.zz_2alipay_money, "20");
		// 20 of 50 is accepted: the request goes to the enquiry path with the amount, and the
		// server keeps 30.
		assertEquals("提现申请已提交：¥20.00，充值余额剩余 ¥30.00", submit(R.id.zz_2alipay_submit));
		assertEquals("POST /cart/handler/enquiry", server.requests.get(1));
		assertEquals("20", server.lastPayee.getString("提现金额"));
		assertEquals(30, server.rechargeBalance, 0);

		// The screen still counts 50 yuan; the server refuses 40 of its 30.
		type(R.id.zz_2alipay_money, "40");
		// Unlike after a success, OK on this refusal leaves the screen open.
		assertEquals("充值余额不足", submit(R.id.zz_2alipay_submit));
		ok();
		assertFalse(screen.isFinishing());
	}

	@Test
	public void bankCardWithdrawalsSendHolderCardAndBankInBothModes() throws Exception {
		open(10177);
		assertEquals("提现到银行卡", screen.getTitle().toString());
		type(R.id.zz_2yinlian_name, "李四");
		type(R.id.zz_2yinlian_id, "6222000011112222");
		// With holder and card number filled in, the bank is the field the screen still asks for.
		assertEquals("请输入开户银行", submit(R.id.zz_2yinlian_submit));
		type(R.id.zz_2yinlian_bank, "工商银行");
		assertEquals("提现申请已成功发送", submit(R.id.zz_2yinlian_submit));
		assertEquals(Arrays.asList("李四", "6222000011112222", "工商银行"), Arrays.asList(
				server.lastPayee.getString("开户人姓名"), server.lastPayee.getString("银行卡号"),
				server.lastPayee.getString("开户银行")));
		assertEquals(0, server.affiliationBalance, 0);

		// The same screen then runs in mode 2: 60 is over the balance of 50, 15 leaves 35, and the
		// card number typed earlier is sent again.
		ok();
		click(screen.findViewById(R.id.zz_cash_choose_chongzhi));
		type(R.id.zz_2yinlian_money, "60");
		assertEquals("余额不足", submit(R.id.zz_2yinlian_submit));
		type(R.id.zz_2yinlian_money, "15");
		assertEquals("提现申请已提交：¥15.00，充值余额剩余 ¥35.00", submit(R.id.zz_2yinlian_submit));
		assertEquals("6222000011112222", server.lastPayee.getString("银行卡号"));
	}

	@Test
	public void theSwitchOpensTheOtherScreenWithTheIncomeAndClosesThisOne() throws Exception {
		open(10176);
		// The switch finishes this screen and starts the other code with the income in its extra,
		// so the new screen fills after one idle and the server gets no second income request.
		click(screen.findViewById(R.id.zz_2alipay_switch));
		assertTrue(screen.isFinishing());
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(10177, next.getIntExtra(SpotliveTabBarRootActivity.key_code, 0));
		screen = Robolectric.buildActivity(SpotliveTabBarRootActivity.class, next).setup().get();
		assertTrue(screen.getModuleLayout() instanceof M_ZZ_Cash2Yinlian);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("¥13.30", text(R.id.zz_cash_money_zhuanfa));
		assertEquals("13", text(R.id.zz_2yinlian_money));
		assertEquals(1, server.requests.size());

		click(screen.findViewById(R.id.zz_2yinlian_switch));
		assertEquals(10176, shadowOf(screen).getNextStartedActivity()
				.getIntExtra(SpotliveTabBarRootActivity.key_code, 0));
	}

	@Test
	public void typedAccountsAreSavedOnSubmitEvenWhenRefusedAndPrefilledNextTime() throws Exception {
		PreferenceUtil.init(app);
		// An account stored under zz_alipayIdKey before opening is what the account field shows.
		PreferenceUtil.commitString("zz_alipayIdKey", "old@example.com");
		open(10176);
		assertEquals("old@example.com", text(R.id.zz_2alipay_id));
		type(R.id.zz_2alipay_id, "new@example.com");
		// Even though this submit is refused, it saves the newly typed account, which the next
		// open prefills; the bank screen works the same way with its bank name.
		assertEquals("请输入支付宝姓名", submit(R.id.zz_2alipay_submit));
		open(10176);
		assertEquals("new@example.com", text(R.id.zz_2alipay_id));

		open(10177);
		type(R.id.zz_2yinlian_bank, "建设银行");
		assertEquals("请输入开户人姓名", submit(R.id.zz_2yinlian_submit));
		open(10177);
		assertEquals("建设银行", text(R.id.zz_2yinlian_bank));
		// Four opens mean four income loads; none of the refused submits reached the server.
		assertEquals(4, server.requests.size());
	}

	@Test
	public void withoutIncomeNothingIsSubmittedAndAnUnreadableOrLostAnswerFails() throws Exception {
		// The two static URLs are kept so that finally can restore them; otherwise they would
		// carry into later tests.
		String income = DalratorConfSetting.CR_zizhuan_income;
		String payment = DalratorConfSetting.CR_zizhuan_tixian_zhuanfa;
		// This local server answers every path with a 502 status and an HTML page instead of a
		// readable result.
		HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		proxy.createContext("/", exchange -> {
			byte[] page = "<html>502 Bad Gateway</html>".getBytes("UTF-8");
			exchange.sendResponseHeaders(502, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		proxy.start();
		try {
			// With the income load refused, the amounts stay empty and submitting opens no dialog
			// at all.
			DalratorConfSetting.CR_zizhuan_income = deadUrl();
			open(10176);
			waitFor(() -> text(R.id.zz_2alipay_tishi).length() > 0);
			assertEquals("", text(R.id.zz_cash_money_zhuanfa));
			type(R.id.zz_2alipay_id, "pay@example.com");
			type(R.id.zz_2alipay_name, "张三");
			ShadowAlertDialog.reset();
			click(screen.findViewById(R.id.zz_2alipay_submit));
			assertNull(dialogMessage());

			DalratorConfSetting.CR_zizhuan_income = income;
			// The income loads again, but the payout goes first to the 502 server and then to a
			// closed port; both show the same failure and the affiliation balance of 12.5 is
			// unchanged.
			DalratorConfSetting.CR_zizhuan_tixian_zhuanfa = "http://127.0.0.1:" + proxy.getAddress().getPort();
			open(10176);
			type(R.id.zz_2alipay_name, "张三");
			assertEquals("提交失败", submit(R.id.zz_2alipay_submit));
			ok();
			DalratorConfSetting.CR_zizhuan_tixian_zhuanfa = deadUrl();
			assertEquals("提交失败", submit(R.id.zz_2alipay_submit));
			assertEquals(12.5, server.affiliationBalance, 0);
		} finally {
			proxy.stop(0);
			DalratorConfSetting.CR_zizhuan_income = income;
			DalratorConfSetting.CR_zizhuan_tixian_zhuanfa = payment;
		}
	}
}
