/*
 * Row-click handler for the filtered department list: it maps the tapped filtered row back to its
 * position in the full list and keeps at most that one row checked in both adapters.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

public final class DbgzTjDropDownSearchItemClickListener implements AdapterView.OnItemClickListener {
	final DbgzTjButtonHandler owner;
	DropDownAdapter adapter;

	public DbgzTjDropDownSearchItemClickListener(DbgzTjButtonHandler dbgztj,
			DropDownAdapter dropdownadapter) {
		owner = dbgztj;
		adapter = dropdownadapter;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		DropDownHolder dropdownholder = (DropDownHolder) view.getTag();
		// getPosition gives the row's index in mainAdapter; for example, filtered row 0 holding
		// the sixth item yields 5, so main state 5 and filtered state 0 are set.
		Integer integer = Integer.valueOf(((ListItem) adapter.getItem(i))
				.getPosition());
		// The new state is the opposite of the shown radio button, so tapping a checked row
		// unchecks it.
		boolean checked = !dropdownholder.radioButton.isChecked();
		// put on an existing key only replaces its value, so the key set can be walked while
		// resetting, and positions missing from a map stay absent.
		for (Object key : owner.mainAdapter.getCheckedStates().keySet()) {
			owner.mainAdapter.getCheckedStates().put((Integer) key, Boolean.FALSE);
		}
		for (Object key : adapter.getCheckedStates().keySet()) {
			adapter.getCheckedStates().put((Integer) key, Boolean.FALSE);
		}
		owner.mainAdapter.getCheckedStates().put(integer, Boolean.valueOf(checked));
		adapter.getCheckedStates().put(i, Boolean.valueOf(checked));
		adapter.notifyDataSetChanged();
		owner.mainCount = integer;
		owner.deptItem.setCode(((ListItem) adapter.getItem(i)).getKey());
		owner.deptItem.setName(((ListItem) adapter.getItem(i)).getTitle());
	}
}
