/*
 * Handles a pick in the dropdown list by showing the item's text on the owner's button; only when
 * a listener is set does it store the selection and report it.
 */
package com.dorlalia.activity_common.bean;

import android.widget.AdapterView;

import com.dorlalia.activity_common.new_view.OnItemSelectedListener;

final class PopupItemSelectListener implements OnItemSelectedListener {
	final DropdownSelector owner;

	PopupItemSelectListener(DropdownSelector owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemSelected(AdapterView parent, int position) {
		owner.button.setText(owner.items.get(position).toString());
		if (owner.listener != null) // 选项改变时回调
		{
			owner.setSelection(parent.getItemAtPosition(position));
			// Sends false as the initialSelectionFlag, so this pick is not reported as the initial
			// selection.
			owner.listener.onSelectionChanged(parent
					.getItemAtPosition(position), false);
		}
	}
}
