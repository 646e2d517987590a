/*
 * Replaces xUtils 2 (com.lidroid.xutils.HttpUtils), the part this project calls.
 * Working replacement: real HTTP with java.net.HttpURLConnection on a background thread; the
 * callbacks (onStart, onLoading, onSuccess, onFailure) run on the Android main looper.
 * Written from the callers (http/BaseMultiHttpClient.java, base/BaseApp.java).
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpUtils {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
		private final AtomicInteger count = new AtomicInteger();

		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "HttpUtils #" + count.incrementAndGet());
			thread.setDaemon(true);
			return thread;
		}
	});

	private static final Pattern CHARSET = Pattern.compile("charset=\"?([\\w.:-]+)", Pattern.CASE_INSENSITIVE);
	/** Least time between two onLoading calls of a download, in ms. */
	private static final long LOADING_RATE = 300;

	private final int connTimeout;

	/**
	 * @param connTimeout connect and read timeout in ms
	 */
	public HttpUtils(int connTimeout) {
		this.connTimeout = connTimeout;
	}

	/**
	 * Returns nothing, so a request cannot be cancelled once sent; the library's send returns an
	 * HttpHandler for that.
	 */
	public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
		send(method, url, null, callBack);
	}

	/**
	 * Sends the request; the body is read as text (charset from the reply, UTF-8 otherwise) and
	 * handed to onSuccess. A status of 300 or more, or an I/O error, goes to onFailure.
	 */
	public <T> void send(final HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		postStart(callBack);
		EXECUTOR.execute(new Runnable() {
			@Override
			@SuppressWarnings("unchecked")
			public void run() {
				HttpURLConnection conn = null;
				try {
					conn = open(method, url, params);
					int code = conn.getResponseCode();
					if (code >= 300) {
						postFailure(callBack, code, conn.getResponseMessage());
						return;
					}
					String text = readText(conn);
					postSuccess(callBack, new ResponseInfo<T>((T) text));
				} catch (Exception e) {
					postFailure(callBack, e);
				} finally {
					if (conn != null) conn.disconnect();
				}
			}
		});
	}

	/**
	 * Downloads url into the file target (folders are made), replacing an existing file;
	 * autoResume and autoRename are not supported (the caller passes false for both).
	 * onLoading reports (total, current, false) while reading.
	 */
	public void download(final String url, final String target, final boolean autoResume,
			final boolean autoRename, final RequestCallBack<File> callBack) {
		postStart(callBack);
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					File file = new File(target);
					File dir = file.getParentFile();
					if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
						throw new IOException("can not create " + dir);
					}
					conn = open(HttpMethod.GET, url, null);
					int code = conn.getResponseCode();
					if (code >= 300) {
						postFailure(callBack, code, conn.getResponseMessage());
						return;
					}
					long current = 0;
					long total = conn.getContentLengthLong();

					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					try {
						byte[] buffer = new byte[8192];
						long lastReport = 0;
						int read;
						while ((read = in.read(buffer)) != -1) {
							out.write(buffer, 0, read);
							current += read;
							long now = System.currentTimeMillis();
							if (now - lastReport >= LOADING_RATE) {
								lastReport = now;
								postLoading(callBack, total, current);
							}
						}
					} finally {
						out.close();
						in.close();
					}
					postLoading(callBack, total, current);
					postSuccess(callBack, new ResponseInfo<File>(file));
				} catch (Exception e) {
					postFailure(callBack, e);
				} finally {
					if (conn != null) conn.disconnect();
				}
			}
		});
	}

	private HttpURLConnection open(HttpMethod method, String url, RequestParams params) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(connTimeout);
		conn.setReadTimeout(connTimeout);
		conn.setUseCaches(false);
		conn.setRequestMethod(method.name());
		if (params != null) {
			for (Header header : params.getHeaders()) {
				conn.addRequestProperty(header.getName(), header.getValue());
			}
		}
		HttpEntity entity = params == null ? null : params.getBodyEntity();
		if (entity != null && method == HttpMethod.POST) {
			Header contentType = entity.getContentType();
			if (contentType != null) conn.setRequestProperty("Content-Type", contentType.getValue());
			Header contentEncoding = entity.getContentEncoding();
			if (contentEncoding != null) conn.setRequestProperty("Content-Encoding", contentEncoding.getValue());
			conn.setDoOutput(true);
			long length = entity.getContentLength();
			if (length >= 0) {
				conn.setFixedLengthStreamingMode(length);
			} else {
				conn.setChunkedStreamingMode(0);
			}
			OutputStream out = conn.getOutputStream();
			try {
				entity.writeTo(out);
			} finally {
				out.close();
			}
		}
		return conn;
	}

	private static String readText(HttpURLConnection conn) throws IOException {
		Charset charset = Charset.forName("UTF-8");
		String contentType = conn.getContentType();
		if (contentType != null) {
			Matcher matcher = CHARSET.matcher(contentType);
			if (matcher.find() && Charset.isSupported(matcher.group(1))) {
				charset = Charset.forName(matcher.group(1));
			}
		}
		InputStream in = conn.getInputStream();
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, read);
			}
			return new String(bytes.toByteArray(), charset);
		} finally {
			in.close();
		}
	}

	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	private static void postStart(final RequestCallBack<?> callBack) {
		post(new Runnable() {
			@Override
			public void run() {
				callBack.onStart();
			}
		});
	}

	private static void postLoading(final RequestCallBack<?> callBack, final long total, final long current) {
		post(new Runnable() {
			@Override
			public void run() {
				callBack.onLoading(total, current, false);
			}
		});
	}

	private static <T> void postSuccess(final RequestCallBack<T> callBack, final ResponseInfo<T> info) {
		post(new Runnable() {
			@Override
			public void run() {
				callBack.onSuccess(info);
			}
		});
	}

	private static void postFailure(RequestCallBack<?> callBack, int code, String reason) {
		String message = reason == null ? String.valueOf(code) : reason;
		postFailure(callBack, new HttpException("HTTP " + code + " " + message), message);
	}

	private static void postFailure(RequestCallBack<?> callBack, Exception e) {
		postFailure(callBack, new HttpException(String.valueOf(e.getMessage()), e), e.getMessage());
	}

	private static void postFailure(final RequestCallBack<?> callBack, final HttpException error, final String message) {
		post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(error, message);
			}
		});
	}
}
