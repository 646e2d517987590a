/*
 * Part of the platform server replacement (a working replacement of the HandLearning platform server):
 * a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers the app's signed
 * multipart requests with real logic over the data in stubs/data and the state the routes keep,
 * and serves the files the app loads by URL.
 */
package platformserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * The server. Signed requests: POST /api/&lt;code lowercase&gt;, multipart/form-data, checked
 * against md5String = lowercase hex MD5 (UTF-8) of "functionCode=&lt;code&gt;&amp;platformCodeKey=&lt;key&gt;"
 * followed by "&amp;name=value" for each signed field in order; the reply is
 * {"returnCode":"000000","returnMessage":..,"record":{..}} or a refusal's code and message.
 * Routes run one at a time, so their state needs no further locking.
 */
public final class PlatformServer {

	/** The signing secret the app holds (PlatformInfo.getPlatformCodeKey()). */
	public static final String PLATFORM_CODE_KEY = "hl-7f3c9a-key";

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
	private static final String JSON_TYPE = "application/json; charset=UTF-8";
	private static final String TEXT_TYPE = "text/plain; charset=UTF-8";
	private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/** A signed route; text: it answers text, not the envelope. */
	private static final class Entry {
		final String code;
		final String[] signed;
		final Route route;
		final boolean text;

		Entry(String code, String[] signed, Route route, boolean text) {
			this.code = code;
			this.signed = signed;
			this.route = route;
			this.text = text;
		}
	}

	private final HttpServer http;
	private final ExecutorService executor;
	private final File dataDir = new File(System.getProperty("platform.data", "stubs/data"));
	private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
	private final Map<String, Entry> routes = new HashMap<String, Entry>();
	private final Map<String, Route> plainRoutes = new LinkedHashMap<String, Route>();
	private final Map<String, Object[]> published = new HashMap<String, Object[]>();

	private PlatformServer(int port) throws IOException {
		JSONArray list = loadData("users.json").optJSONArray("users");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject user = list.optJSONObject(i);
			users.put(user.optString("loginId"), user);
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		executor = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "platform-server");
				thread.setDaemon(true);
				return thread;
			}
		});
		http.setExecutor(executor);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					dispatch(exchange);
				} finally {
					exchange.close();
				}
			}
		});
	}

	/** Starts a server on 127.0.0.1 (port 0 = a free port) with every area's routes. */
	public static PlatformServer start(int port) throws IOException {
		PlatformServer server = new PlatformServer(port);
		try {
			HomeStudyRoutes.register(server);
			SignNoticeRoutes.register(server);
			ServiceSelfRoutes.register(server);
		} catch (RuntimeException e) {
			server.stop();
			throw e;
		}
		server.http.start();
		return server;
	}

	/** Starts the server on port 8370 (or args[0]) and waits. */
	public static void main(String[] args) throws Exception {
		PlatformServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8370);
		System.out.println("Platform server replacement at " + server.getBaseUrl());
		Thread.currentThread().join();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** "http://127.0.0.1:&lt;port&gt;/" */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort() + "/";
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	/** Parses stubs/data/&lt;fileName&gt; (folder: system property platform.data). */
	public JSONObject loadData(String fileName) {
		File file = new File(dataDir, fileName);
		try {
			return new JSONObject(new String(Files.readAllBytes(file.toPath()), UTF8));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("cannot load " + file.getAbsolutePath(), e);
		}
	}

	/** The server clock: system property platform.now ("yyyy-MM-dd HH:mm:ss") when set, else the machine's. */
	public static LocalDateTime now() {
		String fixed = System.getProperty("platform.now");
		return fixed != null && fixed.length() > 0 ? LocalDateTime.parse(fixed, SECOND) : LocalDateTime.now().withNano(0);
	}

	/** The user of users.json with that loginId (the shared, changeable object), null when unknown. */
	public JSONObject user(String loginId) {
		return users.get(loginId);
	}

	/** Serves POST /api/&lt;code lowercase&gt;, signed over the given fields in order. */
	public void route(String code, String[] signedFields, Route route) {
		route(code, signedFields, route, false);
	}

	/**
	 * Serves POST /api/&lt;code lowercase&gt;, signed over the given fields in order; text: the reply
	 * is the route's record.getString("text") alone (a refusal still answers the envelope).
	 */
	public void route(String code, String[] signedFields, Route route, boolean text) {
		String path = "/api/" + code.toLowerCase();
		if (routes.containsKey(path)) {
			throw new IllegalStateException("route registered twice: " + code);
		}
		routes.put(path, new Entry(code, signedFields, route, text));
	}

	/** Serves any method at paths starting with pathPrefix; the returned object is the whole body. */
	public void plain(String pathPrefix, Route route) {
		plainRoutes.put(pathPrefix, route);
	}

	/** Serves data at GET &lt;base&gt;&lt;path&gt; (uploads, images). */
	public void publish(String path, byte[] data, String contentType) {
		synchronized (published) {
			published.put("/" + path, new Object[] { data, contentType });
		}
	}

	/** getBaseUrl() + path; an absolute URL is kept as it is. */
	public String fileUrl(String path) {
		return path.startsWith("http://") || path.startsWith("https://") ? path : getBaseUrl() + path;
	}

	/** The first object of the array whose key holds value, or null. */
	public static JSONObject find(JSONArray array, String key, String value) {
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item != null && value.equals(item.optString(key))) {
				return item;
			}
		}
		return null;
	}

	/** Lowercase hex MD5 of the UTF-8 bytes of text. */
	public static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private void dispatch(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Entry entry = routes.get(path);
		if (entry != null) {
			reply(exchange, 200, entry.text ? TEXT_TYPE : JSON_TYPE, signedReply(entry, parse(exchange, path)).getBytes(UTF8));
			return;
		}
		for (Map.Entry<String, Route> plain : plainRoutes.entrySet()) {
			if (path.startsWith(plain.getKey())) {
				reply(exchange, 200, JSON_TYPE, plainReply(plain.getValue(), parse(exchange, path)).getBytes(UTF8));
				return;
			}
		}
		if ("GET".equals(exchange.getRequestMethod())) {
			Object[] content;
			synchronized (published) {
				content = published.get(path);
			}
			if (content != null) {
				reply(exchange, 200, (String) content[1], (byte[]) content[0]);
				return;
			}
			File file = path.startsWith("/files/") && !path.contains("..") ? new File(dataDir, path.substring(1)) : null;
			if (file != null && file.isFile()) {
				reply(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
				return;
			}
		}
		reply(exchange, 404, TEXT_TYPE, ("not found: " + path).getBytes(UTF8));
	}

	/** Checks the signature, runs the route and builds the reply envelope (for a text route its text). */
	private String signedReply(Entry entry, Call call) {
		try {
			try {
				StringBuilder text = new StringBuilder("functionCode=").append(entry.code)
						.append("&platformCodeKey=").append(PLATFORM_CODE_KEY);
				for (String field : entry.signed) {
					text.append('&').append(field).append('=').append(call.param(field));
				}
				if (!md5(text.toString()).equals(call.param("md5String"))) {
					throw new Refusal("100002", "签名校验失败");
				}
				JSONObject record;
				synchronized (this) {
					record = entry.route.handle(call);
				}
				if (entry.text) {
					return record.getString("text");
				}
				JSONObject reply = new JSONObject().put("returnCode", "000000").put("returnMessage", call.getMessage());
				return (record == null ? reply : reply.put("record", record)).toString();
			} catch (Refusal refusal) {
				return new JSONObject().put("returnCode", refusal.getCode()).put("returnMessage", refusal.getMessage()).toString();
			} catch (Exception e) {
				e.printStackTrace();
				return new JSONObject().put("returnCode", "999999").put("returnMessage", "服务器处理异常").toString();
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs a plain route: its object is the whole body; a refusal becomes {returnCode, returnMessage}. */
	private String plainReply(Route route, Call call) {
		try {
			try {
				JSONObject body;
				synchronized (this) {
					body = route.handle(call);
				}
				return body == null ? "{}" : body.toString();
			} catch (Refusal refusal) {
				return new JSONObject().put("returnCode", refusal.getCode()).put("returnMessage", refusal.getMessage()).toString();
			} catch (Exception e) {
				e.printStackTrace();
				return new JSONObject().put("returnCode", "999999").put("returnMessage", "服务器处理异常").toString();
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Reads a multipart form body into a Call. */
	private Call parse(HttpExchange exchange, String path) throws IOException {
		Call call = new Call(this, path);
		byte[] body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.toLowerCase().startsWith("multipart/")) {
			multipart(call, body, attribute(type, "boundary"));
		}
		return call;
	}

	/** Splits a multipart body: parts with a filename are files, the others text fields. */
	private static void multipart(Call call, byte[] body, String boundary) {
		if (boundary == null) {
			return;
		}
		byte[] delimiter = ("--" + boundary).getBytes(LATIN1);
		byte[] next = ("\r\n--" + boundary).getBytes(LATIN1);
		byte[] headerEnd = "\r\n\r\n".getBytes(LATIN1);
		int pos = indexOf(body, delimiter, 0);
		while (pos >= 0) {
			int start = pos + delimiter.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			int dataStart = indexOf(body, headerEnd, start);
			int end = dataStart < 0 ? -1 : indexOf(body, next, dataStart + headerEnd.length);
			if (end < 0) {
				break;
			}
			String disposition = null;
			String partType = null;
			for (String line : new String(body, start, dataStart - start, UTF8).split("\r\n")) {
				int colon = line.indexOf(':');
				if (colon > 0) {
					String header = line.substring(0, colon).trim();
					if (header.equalsIgnoreCase("Content-Disposition")) {
						disposition = line.substring(colon + 1);
					} else if (header.equalsIgnoreCase("Content-Type")) {
						partType = line.substring(colon + 1);
					}
				}
			}
			byte[] data = Arrays.copyOfRange(body, dataStart + headerEnd.length, end);
			String name = attribute(disposition, "name");
			String fileName = attribute(disposition, "filename");
			if (name != null && fileName != null) {
				call.addFile(name, fileName, data);
			} else if (name != null) {
				String charset = attribute(partType, "charset");
				call.addParam(name, new String(data, charset != null && Charset.isSupported(charset) ? Charset.forName(charset) : UTF8));
			}
			pos = end + 2;
		}
	}

	/** The value of a "; name=value" attribute of a header (quoted or not), or null. */
	private static String attribute(String header, String name) {
		if (header == null) {
			return null;
		}
		Matcher m = Pattern.compile("(?i)(?:^|;)\\s*" + Pattern.quote(name) + "\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))").matcher(header.trim());
		return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static String contentType(String name) {
		if (name.endsWith(".apk")) {
			return "application/vnd.android.package-archive";
		}
		String type = URLConnection.guessContentTypeFromName(name);
		return type != null ? type : "application/octet-stream";
	}

	private static void reply(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, data.length > 0 ? data.length : -1);
		if (data.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(data);
		}
	}
}
