/*
 * Single-choice row click handler for the category list, matching the department handler but
 * working on owner.secondAdapter, owner.flag and owner.categoryItem. It clears both that full
 * adapter and the adapter passed in, then sets the clicked item in each. The full adapter is keyed
 * by the item's full position and the passed-in adapter by the row position.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

public final class FilteredItemClickListener implements AdapterView.OnItemClickListener {
	final OaSelectMultiDialog	owner;
	DropDownAdapter	adapter;

	public FilteredItemClickListener(final OaSelectMultiDialog o, final DropDownAdapter a) {
		this.owner = o;
		this.adapter = a;
	}

	@Override
	public final void onItemClick(final AdapterView<?> arg0, final View arg1, final int position, final long arg3) {
		final DropDownHolder holder = (DropDownHolder) arg1.getTag();
		Integer pos = Integer.valueOf(((ListItem) this.adapter.getItem(position)).getPosition());
		pos = Integer.valueOf(pos);

		boolean checked = !holder.radioButton.isChecked();
		for (Object key : this.owner.secondAdapter.getCheckedStates().keySet()) {
			this.owner.secondAdapter.getCheckedStates().put((Integer) key, Boolean.FALSE);
		}
		for (Object key : this.adapter.getCheckedStates().keySet()) {
			this.adapter.getCheckedStates().put((Integer) key, Boolean.FALSE);
		}
		this.owner.secondAdapter.getCheckedStates().put(pos, Boolean.valueOf(checked));
		this.adapter.getCheckedStates().put(position, Boolean.valueOf(checked));
		this.adapter.notifyDataSetChanged();
		// Stores the full position, which the dialog opener uses as the preselected and
		// scrolled-to row the next time the picker opens.
		this.owner.flag = pos;

		this.owner.categoryItem.setCode(((ListItem) this.adapter.getItem(position)).getKey());
		this.owner.categoryItem.setName(((ListItem) this.adapter.getItem(position)).getTitle());
	}
}
