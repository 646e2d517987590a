/*
 * Tests HttpRequest.postRegexForResult end to end against the test server. The template names the
 * fields in send order and params supply their values. functionCode and platformCodeKey appear in
 * templates but never in params, so their values come from HttpRequest and the HttpRequestInfo
 * passed in. Calls logs every callback so each test can compare the whole sequence, which here
 * always starts with onReturn and ends with onFinally. post() waits for that last call because the
 * reply comes asynchronously.
 */
package com.brarotix.handlearning.http;

import static org.junit.Assert.assertEquals;

import com.brarotix.handlearning.AppTestCase;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.utils.MD5;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The signed request as the server replacement receives it, and the reply envelope as the callbacks see it. */
public class HttpRequestTest extends AppTestCase {

	/** Records the callbacks in the order they come. */
	private static final class Calls extends HttpRequestResult {
		final List<String> calls = new ArrayList<String>();
		/**
		 * Holds the record from the last onSuccess, so a test can read fields the server sent
		 * back.
		 */
		JSONObject record;

		@Override public void onReturn() { calls.add("onReturn"); }
		@Override public void onSuccess(JSONObject record, String message) { this.record = record; calls.add("onSuccess " + message); }
		@Override public void onFailure(String message) { calls.add("onFailure " + message); }
		@Override public void onException(Exception e) { calls.add("onException " + e.getClass().getSimpleName()); }
		@Override public void onError(String message) { calls.add("onError " + message); }
		@Override public void onFinally() { calls.add("onFinally"); }
	}

	private static Calls post(HttpRequestInfo info, String template, Map<String, Object> params) throws Exception {
		final Calls calls = new Calls();
		HttpRequest.postRegexForResult(info, template, params, calls);
		waitUntil(() -> calls.calls.contains("onFinally"));
		return calls;
	}

	/** The fields and md5String HttpRequest builds pass the server's check (UTF-8 values too); signed without the key they are refused. */
	@Test
	public void signedRequestIsCheckedByTheServer() throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", "2015001");
		params.put("deviceType", "android");
		params.put("brand", "华为");
		params.put("version", "4.4.2");
		Calls signed = post(HttpRequestInfo.USER_LOGIN_INFO, "functionCode=$&platformCodeKey=$&loginId=$&deviceType=$&brand=$&version=$", params);
		assertEquals(Arrays.asList("onReturn", "onSuccess 操作成功", "onFinally"), signed.calls);
		// The server returns brand and version in the record, which shows they arrived intact.
		assertEquals("华为", signed.record.getString("brand"));
		assertEquals("4.4.2", signed.record.getString("version"));

		// Same params, but platformCodeKey is left out of the template, so the signature is made
		// without the key and the server refuses the request. A refusal reaches onFailure with the
		// server's message, not onException.
		Calls keyless = post(HttpRequestInfo.USER_LOGIN_INFO, "functionCode=$&loginId=$&deviceType=$&brand=$&version=$", params);
		assertEquals(Arrays.asList("onReturn", "onFailure 签名校验失败", "onFinally"), keyless.calls);

		// the template a param type builds is signed the same way
		final Calls typed = new Calls();
		// With nulls beside the type code, HttpRequest derives the fields to send from that code.
		HttpRequest.postRegexForResult(HttpRequestInfo.HOME_INDEX, null, HttpRequest.DEFAULT_PARAM_TYPE_CODE_KEY, null, typed);
		waitUntil(() -> typed.calls.contains("onFinally"));
		assertEquals(Arrays.asList("onReturn", "onSuccess 操作成功", "onFinally"), typed.calls);
	}

	/** success -> onSuccess(record, message); refusal -> onFailure(message); a body that is no envelope -> onException. */
	@Test
	public void replyEnvelopeReachesTheCallbacks() throws Exception {
		String template = "functionCode=$&platformCodeKey=$&loginId=$&password=$";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", "2015001");
		// The password goes as its MD5 hash: 123456 is the right one for 2015001, and 654321 is
		// the wrong one.
		params.put("password", MD5.getMD5("123456"));
		Calls success = post(HttpRequestInfo.USER_LOGIN, template, params);
		assertEquals(Arrays.asList("onReturn", "onSuccess 登录成功", "onFinally"), success.calls);
		assertEquals("张三", success.record.getString("username"));

		params.put("password", MD5.getMD5("654321"));
		Calls refusal = post(HttpRequestInfo.USER_LOGIN, template, params);
		assertEquals(Arrays.asList("onReturn", "onFailure 密码错误", "onFinally"), refusal.calls);

		// A gateway in front of the platform answering with its own JSON.
		server.plain("/gateway/", call -> new JSONObject().put("error", "网关超时"));
		// Sends the next request to the gateway path, whose reply is JSON without the platform's
		// envelope.
		System.setProperty("handlearning.platform.url", server.getBaseUrl() + "gateway/");
		Calls badBody = post(HttpRequestInfo.USER_LOGIN, template, params);
		// A parse failure still comes between onReturn and onFinally, as onException carrying the
		// JSONException.
		assertEquals(Arrays.asList("onReturn", "onException JSONException", "onFinally"), badBody.calls);
	}
}
