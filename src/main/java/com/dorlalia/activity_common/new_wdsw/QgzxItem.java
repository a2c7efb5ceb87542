/*
 * Holds a display label and a sort key, both as strings. toString returns the label, so widgets
 * that render items by toString show it, and QgzxComparator orders items by sortIndex.
 */
package com.dorlalia.activity_common.new_wdsw;

final class QgzxItem {
	private String sortIndex;
	private String label;
	final GetQgzxActivity activity;

	private QgzxItem(GetQgzxActivity p1GetQgzxActivity) {
		this.activity = p1GetQgzxActivity;
	}

	QgzxItem(GetQgzxActivity p1GetQgzxActivity, byte unused) {
		this(p1GetQgzxActivity);
	}

	public final String getSortIndex() {
		return this.sortIndex;
	}

	/**
	 * Must hold a decimal integer before items are sorted with QgzxComparator.
	 */
	public final void setSortIndex(String s) {
		this.sortIndex = s;
	}

	public final void setLabel(String p1) {
		this.label = p1;
		return;
	}

	@Override
	public final String toString() {
		return this.label;
	}
}
