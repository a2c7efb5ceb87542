/*
 * Click handler that wipes every pick in the selector: it clears stored selections and the
 * special-name text, and unticks the check-all box and each list row.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class FilterClearListener implements View.OnClickListener {
	FilterClearListener(TransferSelector transferSelector) {
		this.owner = transferSelector;
	}

	final TransferSelector owner;

	@Override
	public final void onClick(View view) {
		owner.selections.clear();
		owner.specialNamesBox.setText("");
		owner.specialCheckAllBox.setChecked(false);
		for (int i = 0; i < owner.items.size(); i++) {
			owner.adapter.checkedMap.put(i, false);
		}
		// Redraws the rows so their checkboxes match the reset map.
		owner.adapter.notifyDataSetChanged();
	}
}
