/*
 * Holds one bottom tab's title, code and module for the activity it was built with; all three stay
 * null until set. toString returns the title, so anything that shows items through toString
 * displays it.
 */
package com.dorlalia.activity_common.new_fdygz;

/* 违纪突发记录底部选项卡 */
final class HomeTabItem {
	final WjtfjlHomeActivity activity;
	private String title;
	private String code;
	private String module;

	public HomeTabItem(WjtfjlHomeActivity activity) {
		this.activity = activity;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getModule() {
		return module;
	}

	public final void setModule(String module) {
		this.module = module;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	@Override
	public final String toString() {
		return title;
	}
}
