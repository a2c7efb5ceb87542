/*
 * Handles a pick in the dialog that DropdownDialogOpener shows. It saves the row index as the
 * handler's firstIndex, makes that row the only checked one in firstAdapter, refreshes the list,
 * and stores the row's key and title as the handler's department code and name.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

final class DropdownSelectListener implements AdapterView.OnItemClickListener {
	final DropdownDialogOpener owner;

	DropdownSelectListener(DropdownDialogOpener dropdowndialogopener) {
		owner = dropdowndialogopener;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		// The saved index is passed to the adapter built the next time the dialog opens.
		owner.owner.firstIndex = i;
		DropDownHolder dropdownholder = (DropDownHolder) view.getTag();
		// All flags are cleared first, so at most one row stays checked.
		for (int j = 0; j < owner.owner.firstAdapter.getCount(); j++)
			owner.owner.firstAdapter.getCheckedStates().put(Integer.valueOf(j),
					Boolean.valueOf(false));

		// Toggling means a second tap on the checked row unchecks it, yet the department is still
		// set to that row.
		dropdownholder.radioButton.toggle();
		owner.owner.firstAdapter.getCheckedStates().put(Integer.valueOf(i),
				Boolean.valueOf(dropdownholder.radioButton.isChecked()));
		owner.owner.firstAdapter.notifyDataSetChanged();
		String s = ((ListItem) owner.owner.firstAdapter.getItem(i)).getTitle();
		String message = (new StringBuilder()).append(" data=").append(s).toString();
		owner.owner.department
				.setCode(((ListItem) owner.owner.firstAdapter.getItem(i)).getKey());
		owner.owner.department
				.setName(((ListItem) owner.owner.firstAdapter.getItem(i)).getTitle());
	}
}
