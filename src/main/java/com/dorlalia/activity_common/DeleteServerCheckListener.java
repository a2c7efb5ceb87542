/*
 * Keeps DeleteServerActivity.selectedServers in step with one school's checkbox by removing its
 * code or adding it at the end.
 */
package com.dorlalia.activity_common;

import android.widget.CompoundButton;

/* 勾选/取消勾选要删除的学校 */
final class DeleteServerCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final String schoolDm;

	DeleteServerCheckListener(String schoolDm) {
		this.schoolDm = schoolDm;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		// Padding with commas makes the replace match whole codes only. Example: with "a,b",
		// unticking b gives ",a,b," → ",a,", which is trimmed to "a".
		String list = ("," + DeleteServerActivity.selectedServers + ",").replace("," + schoolDm + ",", ",");
		if (checked) {
			list = list + schoolDm + ",";
		}
		DeleteServerActivity.selectedServers = list.replaceAll("^,+|,+$", "");
	}
}
