/*
 * Handles a click that clears the current selection: it empties the selection map and the names
 * text, and unticks the select-all box.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class ClearSelectionListener implements View.OnClickListener {
	final DbgzTransferHandler owner;

	ClearSelectionListener(DbgzTransferHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.selectionMap.clear();
		owner.selectedNamesText.setText("");
		owner.allCheckBox.setChecked(false);
		// Each index of owner.items gets false, then the adapter is told its data changed.
		for (int i = 0; i < owner.items.size(); i++) {
			owner.adapter.checkedMap.put(i, false);
		}
		owner.adapter.notifyDataSetChanged();
	}
}
