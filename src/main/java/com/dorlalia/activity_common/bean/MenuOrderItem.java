/*
 * Unchanging menu entry with title, key and param getters. Its order text is read directly by
 * ItemComparator for sorting.
 */
package com.dorlalia.activity_common.bean;

/**
 * 排序菜单项（权限值形如“名称#序号#参数”）
 */
public final class MenuOrderItem {
	/**
	 * Package-visible so ItemComparator can read it; it must be integer text once trimmed.
	 */
	String order;
	private String title;
	private String key;
	private String param;

	public MenuOrderItem(String order, String title, String key, String param) {
		this.order = order;
		this.title = title;
		this.key = key;
		this.param = param;
	}

	public final String getTitle() {
		return title;
	}

	public final String getKey() {
		return key;
	}

	public final String getParam() {
		return param;
	}
}
