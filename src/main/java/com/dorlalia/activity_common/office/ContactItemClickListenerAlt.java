/*
 * Same single choice as ContactItemClickListener but for the first-level list: firstAdapter is the
 * full list, the bound adapter may be a filtered copy, and the choice goes to retryCount and
 * deptItem.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

public final class ContactItemClickListenerAlt implements AdapterView.OnItemClickListener {
    DropDownAdapter adapter;
	final WorkflowTransferHandler host;

    public ContactItemClickListenerAlt(WorkflowTransferHandler host,DropDownAdapter adapter) {
		this.host = host;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(
            AdapterView<?> parent,
            View view,
            int position,
            long id
    ) {
        DropDownHolder holder = (DropDownHolder) view.getTag();

        int maxIndex =Integer.valueOf(((ListItem) adapter.getItem(position)).getPosition());

        // Inverted from the radio's current state, so a second click on the chosen item clears it;
        // every other entry in both maps is reset to false first.
        boolean checked = !holder.radioButton.isChecked();
        for (Object key : host.firstAdapter.getCheckedStates().keySet()) {
            host.firstAdapter.getCheckedStates().put((Integer) key, Boolean.FALSE);
        }
        for (Object key : adapter.getCheckedStates().keySet()) {
            adapter.getCheckedStates().put((Integer) key, Boolean.FALSE);
        }
        host.firstAdapter.getCheckedStates().put(maxIndex, Boolean.valueOf(checked));
        adapter.getCheckedStates().put(position, Boolean.valueOf(checked));
        adapter.notifyDataSetChanged();

        // Stores the item's stored position, e.g. row 2 of a filtered list holding position 7
        // stores 7; deptItem then takes that item's key and title.
        host.retryCount = maxIndex;
        
        
        host.deptItem.setCode(((ListItem) adapter.getItem(position)).getKey());
		host.deptItem.setName( ((ListItem) adapter.getItem(position)).getTitle());
    }
}
