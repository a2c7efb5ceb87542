/*
 * Mirrors the first-list handler for the second list. Only the tapped row stays checked, in both
 * the owner's full secondAdapter and the adapter shown. The row's key and title become the owner's
 * category, and its full-list index becomes secondIndex.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

/**
 * Records the clicked item of the second list as the selected category.
 */
public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final DbgzTransferHandler owner;
	DropDownAdapter adapter;

	// class construct.
	public SearchItemClickListener(
			DbgzTransferHandler owner, DropDownAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	public void onItemClick(AdapterView l, View v, int position, long id) {
		DropDownHolder holder = (DropDownHolder) v.getTag();
		// Maps the on-screen position back to the full second list. This keeps secondAdapter's
		// flags right when a search filter is active.
		Integer index=Integer.valueOf(((ListItem) adapter.getItem(position)).getPosition());
		// Flipping the old state lets a second tap clear the check. The category is overwritten
		// either way.
		boolean checked = !holder.radioButton.isChecked();
		for (Object key : owner.secondAdapter.getCheckedStates().keySet()) {
			owner.secondAdapter.getCheckedStates().put((Integer) key, Boolean.FALSE);
		}
		for (Object key : adapter.getCheckedStates().keySet()) {
			adapter.getCheckedStates().put((Integer) key, Boolean.FALSE);
		}
		// Both maps are written: the full one by index and the shown one by position, since the
		// two differ while filtered.
		owner.secondAdapter.getCheckedStates().put(index, Boolean.valueOf(checked));
		adapter.getCheckedStates().put(position, Boolean.valueOf(checked));
		adapter.notifyDataSetChanged();
		owner.secondIndex = index;

		owner.category.setCode(((ListItem) adapter
				.getItem(position)).getKey());
		owner.category
				.setName(((ListItem) adapter.getItem(position))
				.getTitle());

	}
}
