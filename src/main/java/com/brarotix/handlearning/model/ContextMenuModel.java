/*
 * Immutable holder for one context menu entry: an icon URI, a label, and the int result code
 * handed back when the entry is picked. All three are set only by the constructor.
 */
package com.brarotix.handlearning.model;

/**
 * 上下文菜单项
 */
public class ContextMenuModel {

	/**
	 * 菜单图标（图片URI，如 drawable://id）
	 */
	private String drawable;

	/**
	 * 菜单文字
	 */
	private String text;

	/**
	 * 选中后返回的结果码
	 */
	private int result;

	public ContextMenuModel(String drawable, String text, int result) {
		this.drawable = drawable;
		this.text = text;
		this.result = result;
	}

	public String getDrawable() {
		return drawable;
	}

	public String getText() {
		return text;
	}

	public int getResult() {
		return result;
	}

}
