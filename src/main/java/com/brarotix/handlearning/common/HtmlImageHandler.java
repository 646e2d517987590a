/*
 * Tag handler passed to Html parsing that ignores every tag it is given, so their content text
 * stays in the output unchanged.
 */
package com.brarotix.handlearning.common;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * HTML文本中的自定义标签处理器。
 * Html itself renders every tag the platform's texts use (&lt;img&gt; goes to HtmlImageGetter),
 * so unknown tags are left out and their text is kept.
 */
public class HtmlImageHandler implements Html.TagHandler {

	/**
	 * The context is accepted but not stored or used.
	 */
	public HtmlImageHandler(Context context) {
	}

	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		// 未知标签不做处理
	}

}
