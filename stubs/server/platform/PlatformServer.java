/*
 * Stand-in for the platform server, which cannot be had here: one user held in memory (forwarding
 * and sponsoring income, recharge balance, credits, published stories), served with the JDK's
 * HttpServer on 127.0.0.1. start() sets the system property MobUrlHttps to it, so the app's
 * addresses point here; it must run before the app's settings are first loaded.
 */
package platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlatformServer {
	private static PlatformServer server;
	public final String url;
	/** The requests received, as "METHOD path". */
	public final List<String> requests = new ArrayList<String>();
	public final List<String> stories = new ArrayList<String>();
	public double affiliationBalance;
	public double sponsoringBalance;
	public double rechargeBalance;
	public int credit;
	/** The body of the last withdrawal request that was paid. */
	public JSONObject lastPayee;

	private PlatformServer() throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
		http.start();
		url = "http://127.0.0.1:" + http.getAddress().getPort();
		reset();
	}

	/** Starts the server once, and points the app at it. */
	public static synchronized PlatformServer start() throws IOException {
		if (server == null) {
			server = new PlatformServer();
			System.setProperty("MobUrlHttps", server.url);
		}
		return server;
	}

	/** The user as a new account holds it. */
	public synchronized void reset() {
		requests.clear();
		stories.clear();
		affiliationBalance = 12.5;
		sponsoringBalance = 0.8;
		rechargeBalance = 50;
		credit = 3;
		lastPayee = null;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body = read(exchange.getRequestBody());
		JSONObject answer;
		synchronized (this) {
			requests.add(exchange.getRequestMethod() + " " + path);
			if (path.equals("/ad/service/income-stat")) {
				answer = income();
			} else if (path.equals("/ad/service/finalize-payment")) {
				answer = payForwarding(JSON.parseObject(body));
			} else if (path.equals("/cart/handler/enquiry")) {
				answer = payRecharge(formField(exchange.getRequestHeaders().getFirst("Content-Type"),
						body, "requestData"));
			} else if (path.startsWith("/mp/forum/publish-story/")) {
				answer = publishStory(path.substring("/mp/forum/publish-story/".length()));
			} else if (path.equals("/zapp/fee-plan/shopping")) {
				answer = plan();
			} else {
				answer = error("not_found", "没有这个接口");
			}
		}
		byte[] bytes = answer.toJSONString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(answer.containsKey("error") ? 400 : 200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private JSONObject income() {
		JSONObject affiliattion = new JSONObject();
		affiliattion.put("overall", new JSONObject().fluentPut("balance", affiliationBalance));
		JSONObject sponsoring = new JSONObject();
		sponsoring.put("overall", new JSONObject().fluentPut("balance", sponsoringBalance)
				.fluentPut("userProfileBalance", rechargeBalance));
		return new JSONObject().fluentPut("affiliattion", affiliattion).fluentPut("sponsoring", sponsoring);
	}

	/** Mode 1: pays out the whole forwarding income. */
	private JSONObject payForwarding(JSONObject request) {
		if (request == null || !"withdraw".equals(request.getString("operation"))
				|| request.getJSONObject("payee") == null)
			return error("bad_request", "请求格式不对");
		double amount = affiliationBalance + sponsoringBalance;
		if (amount <= 0)
			return error("no_balance", "没有可提现的转发收益");
		affiliationBalance = 0;
		sponsoringBalance = 0;
		lastPayee = request.getJSONObject("payee");
		return new JSONObject().fluentPut("msg", "提现申请已成功发送").fluentPut("amount", amount);
	}

	/** Mode 2: pays out the requested amount of the recharge balance. */
	private JSONObject payRecharge(String requestData) {
		JSONObject comment;
		double amount;
		try {
			comment = JSON.parseObject(JSON.parseObject(requestData).getString("comment"));
			amount = Double.parseDouble(comment.getString("提现金额").trim());
		} catch (RuntimeException e) {
			return error("bad_request", "提现金额不对");
		}
		if (amount <= 0)
			return error("bad_request", "提现金额不对");
		if (amount > rechargeBalance)
			return error("no_balance", "充值余额不足");
		rechargeBalance -= amount;
		lastPayee = comment;
		return new JSONObject().fluentPut("msg", String.format(Locale.US,
				"提现申请已提交：¥%.2f，充值余额剩余 ¥%.2f", amount, rechargeBalance));
	}

	/** Records the story and takes one credit. */
	private JSONObject publishStory(String sid) {
		if (credit <= 0)
			return error("no_credit", "积分不足");
		credit -= 1;
		stories.add(sid);
		return new JSONObject().fluentPut("msg", "ok").fluentPut("credit", credit);
	}

	/** The user's plan: the balance with its credits, and no paid plan. */
	private JSONObject plan() {
		JSONObject rmb = new JSONObject().fluentPut("credit", credit);
		return new JSONObject().fluentPut("balance", new JSONObject().fluentPut("RMB", rmb));
	}

	private static JSONObject error(String error, String msg) {
		return new JSONObject().fluentPut("error", error).fluentPut("msg", msg);
	}

	/** The value of a text field of a multipart/form-data body, or null. */
	private static String formField(String contentType, String body, String name) {
		if (contentType == null || !contentType.contains("boundary="))
			return null;
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
		for (String part : body.split(boundary)) {
			int start = part.indexOf("\r\n\r\n");
			if (start >= 0 && part.substring(0, start).contains("name=\"" + name + "\""))
				return part.substring(start + 4, part.lastIndexOf("\r\n"));
		}
		return null;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;)
			out.write(buffer, 0, n);
		return out.toString("UTF-8");
	}
}
