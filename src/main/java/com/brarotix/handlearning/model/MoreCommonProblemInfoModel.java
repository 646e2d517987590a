/*
 * Serializable, immutable holder of a single common-problem title set by the constructor; nothing
 * here parses JSON.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

/**
 * 更多--常见问题标题
 */
public class MoreCommonProblemInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 问题标题
	 */
	private String title;

	public MoreCommonProblemInfoModel(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

}
