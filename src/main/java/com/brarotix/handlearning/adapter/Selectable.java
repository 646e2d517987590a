package com.brarotix.handlearning.adapter;

/**
 * Contract for adapters that expose one chosen item, which callers can read or set.
 */
public interface Selectable<T> {
	/**
	 * 获取当前选择的条目
	 * @return	被选中的条目
	 */
	public abstract T getSelectedItem();
	
	/**
	 * 手动设置当前选择的条目
	 * @param t
	 */
	public abstract void setSelectedItem(T t);
}
