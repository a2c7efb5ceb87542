/*
 * Handles a pick in the categoryItem picker. It records the position in the owner's selectedCount,
 * keeps secondAdapter's checked states single-choice, and copies the picked ListItem's key and
 * title into categoryItem's code and name.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

final class SecondDropDownItemClickListener implements AdapterView.OnItemClickListener {
    final SecondDropDownDialogClickListener owner;

    SecondDropDownItemClickListener(SecondDropDownDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        owner.owner.selectedCount = position;
        DropDownHolder viewHolder = (DropDownHolder) view
                .getTag();
        // Every row's state is cleared first. Only the tapped row then takes its radio button's
        // state, so after tapping row 3 following row 1, index 1 is false.
        for (int i = 0; i < owner.owner.secondAdapter.getCount(); i++) {
            owner.owner.secondAdapter
                    .getCheckedStates().put(i, false);
        }
        viewHolder.radioButton.toggle();
        owner.owner.secondAdapter
                .getCheckedStates()
                .put(position, viewHolder.radioButton.isChecked());
        owner.owner.secondAdapter.notifyDataSetChanged();

        String data = ((ListItem) owner.owner.secondAdapter
                .getItem(position)).getTitle();
        // categoryItem is updated on each tap, before Save is pressed; Save only displays it and
        // starts the load.
        owner.owner.categoryItem
        .setCode(((ListItem) owner.owner.secondAdapter
                .getItem(position)).getKey());
        owner.owner.categoryItem
        .setName(((ListItem) owner.owner.secondAdapter
                .getItem(position)).getTitle());

    }
}
