/*
 * Keeps one row's entry in the owner's checkStates in step with its checkbox. The row index is
 * fixed when the table is built and must be inside the list, or set throws.
 */
package com.dorlalia.activity_common.bean;

import android.widget.CompoundButton;

/**
 * 表格行勾选框：记录该行勾选状态
 */
final class DragTableCheckListener implements CompoundButton.OnCheckedChangeListener {
	final DragTableBuilder owner;
	private int row;

	DragTableCheckListener(DragTableBuilder owner, int row) {
		this.owner = owner;
		this.row = row;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		owner.checkStates.set(row, Boolean.valueOf(isChecked));
	}
}
