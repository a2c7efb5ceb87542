/*
 * Makes the search activity's list behave as single choice. On a tap, every checked state in the
 * owner's adapter is cleared, the tapped row's radio button is toggled, and that state is stored
 * at its position. The list is then redrawn, and the item's title is kept for the confirm button.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

final class OaSelectItemClickListener implements AdapterView.OnItemClickListener {
	final OaSelectSeacherActivity	owner;

	OaSelectItemClickListener(final OaSelectSeacherActivity o) {
		this.owner = o;
	}

	@Override
	public final void onItemClick(final AdapterView<?> arg0, final View arg1, final int position, final long arg3) {
		this.owner.selectedPosition = position;
		final DropDownHolder dropDownHolder = (DropDownHolder) arg1.getTag();
		// Clearing all states first leaves at most one true entry, at the tapped position.
		for (int i = 0; i < this.owner.adapter.getCount(); i++) {
			this.owner.adapter.getCheckedStates().put(i, false);
		}
		dropDownHolder.radioButton.toggle();
		this.owner.adapter.getCheckedStates().put(position, dropDownHolder.radioButton.isChecked());

		// Redraws the rows so the radio buttons of the other rows show their cleared state.
		this.owner.adapter.notifyDataSetChanged();

		// This title is what OaSelectConfirmListener sends back as the result.
		this.owner.hint = ((ListItem) this.owner.adapter.getItem(position)).getTitle();
		final String message = " data=" + this.owner.hint;
	}
}
