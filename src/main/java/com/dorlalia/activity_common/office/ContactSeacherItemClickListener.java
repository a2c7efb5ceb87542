/*
 * Single-choice click handler for the search results: it records the tapped position, unticks
 * every row, toggles the tapped row's radio button and stores that state, then redraws the list.
 * The tapped item's key becomes the activity's detail id before the detail load starts.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

final class ContactSeacherItemClickListener  implements AdapterView.OnItemClickListener {

	final OaContactSeacherActivity activity;

	ContactSeacherItemClickListener(OaContactSeacherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(
			AdapterView<?> parent,
			View view,
			int position,
			long id
	) {
		activity.selectedPosition = position;

		DropDownHolder holder = (DropDownHolder)view.getTag();

		// single choice: clear every other item first
		for(int idx=0; idx<activity.adapter.getCount(); ++idx) {
			activity.adapter.getCheckedStates().put(idx,false);
		}

		// Since all states were just cleared, at most the tapped row ends up ticked.
		holder.radioButton.toggle();

		activity.adapter.getCheckedStates().put(position,holder.radioButton.isChecked());
		activity.adapter.notifyDataSetChanged();

		activity.detailId = ((ListItem)activity.adapter.getItem(position)).getKey();
		
   	 	OaContactSeacherActivity.loadDetail(activity);
	}
}
