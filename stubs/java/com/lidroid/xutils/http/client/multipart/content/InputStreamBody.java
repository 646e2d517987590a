/*
 * Replaces xUtils 2 com.lidroid.xutils.http.client.multipart.content.InputStreamBody.
 * Working replacement: a file part read once from a stream of the given length.
 */
package com.lidroid.xutils.http.client.multipart.content;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class InputStreamBody implements ContentBody {

	private final InputStream in;
	private final long length;
	private final String filename;

	/**
	 * @param length the number of bytes the stream holds, or -1 when unknown
	 */
	public InputStreamBody(InputStream in, long length, String filename) {
		if (in == null) throw new IllegalArgumentException("Input stream may not be null");
		this.in = in;
		this.length = length;
		this.filename = filename;
	}

	@Override
	public String getFilename() {
		return filename != null ? filename : "file";
	}

	@Override
	public String getMimeType() {
		// The type is guessed from the name, where the library's default is
		// application/octet-stream.
		String mimeType = URLConnection.guessContentTypeFromName(getFilename());
		return mimeType != null ? mimeType : "application/octet-stream";
	}

	@Override
	public String getCharset() {
		return null;
	}

	@Override
	public long getContentLength() {
		return length;
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} finally {
			in.close();
		}
	}
}
