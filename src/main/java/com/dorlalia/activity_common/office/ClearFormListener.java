/*
 * Handles a click that clears the special selection: it empties the shared selection map and the
 * summary text, and unticks select-all.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class ClearFormListener implements View.OnClickListener {
	final DbgzTransferHandler owner;

	ClearFormListener(DbgzTransferHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.selectionMap.clear();
		owner.specialSelectedText.setText("");
		owner.specialAllCheckBox.setChecked(false);
		// Flags are set to false rather than removed, so later Boolean unboxing of checkedMap
		// entries still finds a value.
		for (int i = 0; i < owner.items.size(); i++) {
			owner.adapter.checkedMap.put(i, false);
		}
		owner.adapter.notifyDataSetChanged();
	}
}
