/*
 * Replaces xUtils 2 com.lidroid.xutils.http.client.multipart.content.ContentBody.
 * Working replacement: one part of a MultipartEntity (callers test values with instanceof).
 */
package com.lidroid.xutils.http.client.multipart.content;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Lacks the library's media type, subtype and transfer-encoding getters.
 */
public interface ContentBody {

	/** The file name sent in Content-Disposition, or null for a plain field. */
	String getFilename();

	String getMimeType();

	/** The charset named in the part's Content-Type, or null. */
	String getCharset();

	/** The length in bytes, or -1 when unknown. */
	long getContentLength();

	void writeTo(OutputStream out) throws IOException;
}
