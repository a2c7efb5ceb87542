/*
 * Handles a pick in the deptItem picker. It records the position in the owner's retryCount, keeps
 * the adapter's checked states single-choice, and copies the picked ListItem's key and title into
 * deptItem's code and name.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

final class DropDownItemClickListener implements AdapterView.OnItemClickListener {
    final DropDownDialogClickListener owner;

    DropDownItemClickListener(DropDownDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        owner.owner.retryCount = position;
        DropDownHolder viewHolder = (DropDownHolder) view
                .getTag();
        // Every row's state is cleared first. Only the tapped row then takes its radio button's
        // state, so after tapping row 2 following row 0, index 0 is false.
        for (int i = 0; i < owner.owner.firstAdapter.getCount(); i++) {
            owner.owner.firstAdapter
                    .getCheckedStates().put(i, false);
        }
        viewHolder.radioButton.toggle();
        owner.owner.firstAdapter.getCheckedStates()
                .put(position, viewHolder.radioButton.isChecked());
        owner.owner.firstAdapter.notifyDataSetChanged();

        String data = ((ListItem) owner.owner.firstAdapter
                .getItem(position)).getTitle();

        // deptItem is updated on each tap, before Save is pressed; Save only displays it and
        // starts the load.
        owner.owner.deptItem
        .setCode(((ListItem) owner.owner.firstAdapter
                .getItem(position)).getKey());
        owner.owner.deptItem
        .setName(((ListItem) owner.owner.firstAdapter
                .getItem(position)).getTitle());

    }
}
