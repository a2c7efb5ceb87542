/*
 * Holds one GetSthdActivity option: a sort index plus a label that toString returns, so views that
 * render it by toString show the label; the byte constructor only forwards.
 */
package com.dorlalia.activity_common.new_wdsw;

final class StuSthdItem {
	private String sortIndex;
	private String label;
	final GetSthdActivity activity;

	private StuSthdItem(GetSthdActivity p1GetSthdActivity) {
		this.activity = p1GetSthdActivity;
	}

	StuSthdItem(GetSthdActivity p1GetSthdActivity, byte unused) {
		this(p1GetSthdActivity);
	}

	public final String getSortIndex() {
		return this.sortIndex;
	}

	public final void setSortIndex(String s) {
		this.sortIndex = s;
	}

	public final void setLabel(String p1) {
		this.label = p1;
	}

	@Override
	public final String toString() {
		return this.label;
	}
}
