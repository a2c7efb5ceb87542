/*
 * Holds a display label and a sort key, both as strings. toString returns the label, so widgets
 * that render items by toString show it, and PkzzComparator orders items by sortIndex.
 */
package com.dorlalia.activity_common.new_wdsw;

final class PkzzItem {
	private String sortIndex;
	private String label;
	final GetPkzzActivity activity;

	private PkzzItem(GetPkzzActivity p1GetPkzzActivity) {
		this.activity = p1GetPkzzActivity;
	}

	PkzzItem(GetPkzzActivity p1GetPkzzActivity, byte unused) {
		this(p1GetPkzzActivity);
	}

	public final String getSortIndex() {
		return this.sortIndex;
	}

	/**
	 * Must hold a decimal integer before items are sorted with PkzzComparator.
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
