/*
 * Clears every pick in the selector: it empties the selections and the selected-names text,
 * unticks check-all and each row, then redraws the list.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

/**
 * 人员列表查询清空监听器
 * 
 */
final class SearchClearListener implements View.OnClickListener {
	SearchClearListener(TransferSelector transferSelector) {
		this.owner = transferSelector;
	}

	final TransferSelector owner;

	@Override
	public final void onClick(View view) {
		owner.selections.clear();
		// Uses selectedNamesBox and checkAllBox, not the special boxes.
		owner.selectedNamesBox.setText("");
		owner.checkAllBox.setChecked(false);
		for (int i = 0; i < owner.items.size(); i++) {
			owner.adapter.checkedMap.put(i, false);
		}
		owner.adapter.notifyDataSetChanged();
	}
}
