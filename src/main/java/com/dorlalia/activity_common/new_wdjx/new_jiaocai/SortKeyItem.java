/*
 * Holds a string sort key, read by SortKeyComparator, and a display label. toString returns the
 * label, so converting an item to a string shows its label rather than its key.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

final  class SortKeyItem {
	private String sortKey;
	private String label;
	final JiaoCaiduizhangActivity activity;

	SortKeyItem(JiaoCaiduizhangActivity jiaocaiduizhangActivity) {
		this.activity = jiaocaiduizhangActivity;
	}

	SortKeyItem(JiaoCaiduizhangActivity jiaocaiduizhangActivity, byte marker) {
		this(jiaocaiduizhangActivity);
	}

	public final String getSortKey() {
		return sortKey;
	}

	public final void setSortKey(String s) {
		sortKey = s;
	}

	public final void setLabel(String s) {
		label = s;
	}

	@Override
	public final String toString() {
		return label;
	}

}
