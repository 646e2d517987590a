/*
 * Replaces xUtils 2 com.lidroid.xutils.http.client.multipart.content.FileBody.
 * Working replacement: a file part; its name is the file's name, its type guessed from the name.
 */
package com.lidroid.xutils.http.client.multipart.content;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class FileBody implements ContentBody {

	private final File file;

	public FileBody(File file) {
		if (file == null) throw new IllegalArgumentException("File may not be null");
		this.file = file;
	}

	@Override
	public String getFilename() {
		return file.getName();
	}

	@Override
	public String getMimeType() {
		// The type is guessed from the file name, while the library's FileBody(File) always sends
		// application/octet-stream.
		String mimeType = URLConnection.guessContentTypeFromName(file.getName());
		return mimeType != null ? mimeType : "application/octet-stream";
	}

	@Override
	public String getCharset() {
		return null;
	}

	@Override
	public long getContentLength() {
		return file.length();
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		InputStream in = new FileInputStream(file);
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
