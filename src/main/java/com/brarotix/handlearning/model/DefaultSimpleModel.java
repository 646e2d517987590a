/*
 * Immutable name and text pair, set once by the constructor, with a fixed serialVersionUID so
 * serialized copies stay readable while the two fields stay unchanged.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

/**
 * 通用名称/内容键值对（基本信息、联系我们列表）
 */
public class DefaultSimpleModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 内容
	 */
	private String text;

	public DefaultSimpleModel(String name, String text) {
		this.name = name;
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

}
