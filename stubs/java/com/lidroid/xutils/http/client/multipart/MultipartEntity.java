/*
 * Replaces xUtils 2 com.lidroid.xutils.http.client.multipart.MultipartEntity.
 * Working replacement: writes real multipart/form-data (random boundary, UTF-8 part headers,
 * Content-Disposition with the field name and, for files, the file name).
 */
package com.lidroid.xutils.http.client.multipart;

import com.lidroid.xutils.http.client.multipart.content.ContentBody;
import com.lidroid.xutils.http.client.multipart.content.InputStreamBody;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class MultipartEntity implements HttpEntity {

	private static final char[] BOUNDARY_CHARS =
			"-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	private static final Charset UTF_8 = Charset.forName("UTF-8");
	private static final byte[] CRLF = {'\r', '\n'};

	private final List<String> names = new ArrayList<String>();
	private final List<ContentBody> bodies = new ArrayList<ContentBody>();
	private final String boundary;

	public MultipartEntity() {
		SecureRandom random = new SecureRandom();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 30; i++) {
			sb.append(BOUNDARY_CHARS[random.nextInt(BOUNDARY_CHARS.length)]);
		}
		boundary = sb.toString();
	}

	public void addPart(String name, ContentBody contentBody) {
		names.add(name);
		bodies.add(contentBody);
	}

	private byte[] partHead(int index) {
		ContentBody body = bodies.get(index);
		StringBuilder sb = new StringBuilder();
		sb.append("--").append(boundary).append("\r\n");
		sb.append("Content-Disposition: form-data; name=\"").append(names.get(index)).append('"');
		if (body.getFilename() != null) {
			sb.append("; filename=\"").append(body.getFilename()).append('"');
		}
		sb.append("\r\n");
		sb.append("Content-Type: ").append(body.getMimeType());
		if (body.getCharset() != null) {
			sb.append("; charset=").append(body.getCharset());
		}
		sb.append("\r\n\r\n");
		return sb.toString().getBytes(UTF_8);
	}

	private byte[] closing() {
		return ("--" + boundary + "--\r\n").getBytes(UTF_8);
	}

	@Override
	public boolean isRepeatable() {
		// Only an InputStreamBody makes the entity unrepeatable; the library instead treats any
		// part of unknown length as unrepeatable.
		for (ContentBody body : bodies) {
			if (body instanceof InputStreamBody) return false;
		}
		return true;
	}

	@Override
	public boolean isChunked() {
		return getContentLength() < 0;
	}

	@Override
	public long getContentLength() {
		long length = 0;
		for (int i = 0; i < bodies.size(); i++) {
			long bodyLength = bodies.get(i).getContentLength();
			if (bodyLength < 0) return -1;
			length += partHead(i).length + bodyLength + CRLF.length;
		}
		return length + closing().length;
	}

	@Override
	public Header getContentType() {
		return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
	}

	@Override
	public Header getContentEncoding() {
		return null;
	}

	@Override
	public InputStream getContent() throws IOException {
		// A repeatable entity is built in memory and returned, whereas the library's
		// MultipartEntity always throws UnsupportedOperationException here.
		if (!isRepeatable()) throw new UnsupportedOperationException("Streamed parts can only be written once");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeTo(out);
		return new ByteArrayInputStream(out.toByteArray());
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		for (int i = 0; i < bodies.size(); i++) {
			out.write(partHead(i));
			bodies.get(i).writeTo(out);
			out.write(CRLF);
		}
		out.write(closing());
		out.flush();
	}

	@Override
	public boolean isStreaming() {
		return !isRepeatable();
	}

	/**
	 * Does nothing even while streaming, whereas the library throws UnsupportedOperationException
	 * for a streaming entity.
	 */
	@Override
	@Deprecated
	public void consumeContent() throws IOException {
	}
}
