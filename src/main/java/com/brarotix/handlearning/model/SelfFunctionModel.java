/*
 * Entry of the personal-page function menu, made on the client from an id, a name, an icon path
 * and a badge flag. Only the badge flag can change after construction, through setShowBadgeView,
 * so the mark can be shown or cleared without rebuilding the entry.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

/**
 * 我的--功能菜单模型（客户端构造，不解析JSON）
 */
public class SelfFunctionModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 功能id
	 */
	private int id;

	/**
	 * 功能名称
	 */
	private String name;

	/**
	 * 功能图标路径
	 */
	private String pictureUrl;

	/**
	 * 是否显示提示标记（新版本）
	 */
	private boolean showBadgeView;

	public SelfFunctionModel(int id, String name, String pictureUrl, boolean showBadgeView) {
		this.id = id;
		this.name = name;
		this.pictureUrl = pictureUrl;
		this.showBadgeView = showBadgeView;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public boolean isShowBadgeView() {
		return showBadgeView;
	}

	public void setShowBadgeView(boolean showBadgeView) {
		this.showBadgeView = showBadgeView;
	}

}
