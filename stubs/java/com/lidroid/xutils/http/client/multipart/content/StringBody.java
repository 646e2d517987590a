/*
 * Replaces xUtils 2 com.lidroid.xutils.http.client.multipart.content.StringBody.
 * Working replacement: a text field encoded in the given charset.
 */
package com.lidroid.xutils.http.client.multipart.content;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class StringBody implements ContentBody {

	private final byte[] content;
	private final Charset charset;

	public StringBody(String text, Charset charset) throws UnsupportedEncodingException {
		if (text == null) throw new IllegalArgumentException("Text may not be null");
		this.charset = charset != null ? charset : Charset.forName("US-ASCII");
		this.content = text.getBytes(this.charset.name());
	}

	@Override
	public String getFilename() {
		return null;
	}

	@Override
	public String getMimeType() {
		return "text/plain";
	}

	@Override
	public String getCharset() {
		return charset.name();
	}

	@Override
	public long getContentLength() {
		return content.length;
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		// No null-stream check or progress callback here; xUtils throws IllegalArgumentException
		// on null and reports progress per chunk.
		out.write(content);
	}
}
