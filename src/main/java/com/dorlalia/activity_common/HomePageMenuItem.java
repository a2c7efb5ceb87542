/*
 * Plain data holder for one home-page menu entry, with title, url, icon and code strings set one
 * by one after construction. toString gives the title, so list widgets display it.
 */
package com.dorlalia.activity_common;

final class HomePageMenuItem {
	private String title;// 标题
	private String url;
	private String icon;
	private String code;

	final HomePageDotActivity activity;
	
	public HomePageMenuItem(HomePageDotActivity activity) {
		this.activity = activity;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getUrl() {
		return this.url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getIcon() {
		return this.icon;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	/**
	 * Returns null until setTitle has been called.
	 */
	@Override
	public final String toString() {
		return title;
	}
}
