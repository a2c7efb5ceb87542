/*
 * Clear button of the multi-select dialog. selections is static, so every category@department
 * entry is emptied, not just the current one; then all rows are unchecked.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class OaSelectMultiClearListener implements View.OnClickListener {
	final OaSelectMultiDialog owner;

	OaSelectMultiClearListener(OaSelectMultiDialog activity) {
		owner = activity;
	}

	public final void onClick(View view) {
		OaSelectMultiDialog.selections.clear();
		owner.selectedText.setText("");
		owner.selectAllBox.setChecked(false);
		for (int i = 0; i < owner.items.size(); i++) {
			owner.adapter.checkedMap.put(i, false);
		}
		owner.adapter.notifyDataSetChanged();
	}
}
