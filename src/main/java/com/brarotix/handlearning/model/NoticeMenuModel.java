/*
 * Message-menu entry built on the client from the values a caller passes in. Only the unread count
 * can change, through setNum, so an existing entry can be updated without rebuilding it. The full
 * constructor fixes id, name, thumbnail and picture URL; the no-arg constructor leaves them 0 or
 * null.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

/**
 * 消息--通知菜单模型（由MAIN_NOTIFY的返回值在客户端组装，不直接解析JSON）
 */
public class NoticeMenuModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 菜单id（1 提醒通知，2 温馨提示）
	 */
	private int id;

	/**
	 * 菜单名称
	 */
	private String name;

	/**
	 * 未读数量
	 */
	private int num;

	/**
	 * 菜单简述（detailContent）
	 */
	private String thumbnail;

	/**
	 * 菜单图标路径
	 */
	private String pictureUrl;

	public NoticeMenuModel() {

	}

	public NoticeMenuModel(int id, String name, int num, String thumbnail, String pictureUrl) {
		this.id = id;
		this.name = name;
		this.num = num;
		this.thumbnail = thumbnail;
		this.pictureUrl = pictureUrl;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

}
