package com.dorlalia.activity_common.a;

public abstract interface HorizontalMenuListener {

	/**
	 * 点击菜单召唤本方法
	 * 
	 * @param tag
	 *            菜单标签
	 */
	public abstract void onMenuItemSelected(String tag);
}
