/*
 * Single-choice row click in the category list. It records the row in flag, clears every checked
 * state before toggling the tapped radio button so at most one row stays checked, and copies that
 * row's key and title into categoryItem. The confirm listener later reads categoryItem's name.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

final class OaSelectMultiCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final DropDownDialogOpener	owner;

	OaSelectMultiCategoryItemClickListener(final DropDownDialogOpener o) {
		this.owner = o;
	}

	@Override
	public final void onItemClick(final AdapterView<?> arg0, final View arg1, final int position, final long arg3) {
		this.owner.owner.flag = position;
		final DropDownHolder dropDownHolder = (DropDownHolder) arg1.getTag();
		// Without this reset the earlier choice would stay checked beside the new one.
		for (int i = 0; i < this.owner.owner.secondAdapter.getCount(); i++) {
			this.owner.owner.secondAdapter.getCheckedStates().put(i, false);
		}
		dropDownHolder.radioButton.toggle();
		this.owner.owner.secondAdapter.getCheckedStates().put(position, dropDownHolder.radioButton.isChecked());

		this.owner.owner.secondAdapter.notifyDataSetChanged();

		final String data = ((ListItem) this.owner.owner.secondAdapter.getItem(position)).getTitle();
		final String message = " data=" + data;
		// Both code and name are filled from the same row, so confirm always sees a matching pair.
		this.owner.owner.categoryItem.setCode(((ListItem) this.owner.owner.secondAdapter.getItem(position)).getKey());
		this.owner.owner.categoryItem.setName(((ListItem) this.owner.owner.secondAdapter.getItem(position)).getTitle());

	}
}
