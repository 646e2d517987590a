/*
 * Immutable pair of one request field's name and value.
 */
package com.brarotix.handlearning.http;

/**
 * 请求参数的名称和值
 */
public class HttpNameValuePair {

	private String name;

	private String value;

	public HttpNameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	/**
	 * "name=value", as the debug log joins the fields of a request.
	 */
	@Override
	public String toString() {
		// A null name or value prints as "null" through string concatenation.
		return name + "=" + value;
	}

}
