/*
 * Handles a tap on a row of the checkbox list: it flips that row's checkbox, stores the new state
 * by position in the host adapter's checked map, and rebuilds the host's selection list under the
 * key category plus "@" plus group. The list is cleared and refilled on every tap, so it holds the
 * group entry followed by one key-to-title map per checked row, in row order. The host then
 * refreshes its search text from that list.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.adapter.ItemHolder;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ContactCheckClickListener implements AdapterView.OnItemClickListener {
    CheckBoxAdapter adapter;
	final WorkflowTransferHandler host;

    public ContactCheckClickListener(WorkflowTransferHandler host,CheckBoxAdapter adapter) {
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
        // The row view's tag must be an ItemHolder, or this cast fails.
        ItemHolder holder = (ItemHolder) view.getTag();
        holder.getCheckBox().toggle();

        host.checkBoxAdapter.checkedMap.put(position, holder.getCheckBox().isChecked());
        
        
		// the selection list of a category and group starts with the group entry
		if (host.selectionMap.get((host.categoryDm + "@"+host.groupDm)) == null) {  
			host.selectionMap.put(host.categoryDm + "@"+host.groupDm, new ArrayList());
		}  
		HashMap<String, String> groupMap = new HashMap<String, String>();  
		groupMap.put(host.groupDm,  "");  
		((List) host.selectionMap.get(host.categoryDm + "@"+host.groupDm)).clear();
		((List) host.selectionMap.get(host.categoryDm + "@"+host.groupDm)).add(groupMap);
		
		// Any single row change unticks the select-all box.
		host.selectAllDept.setChecked(false);
        for(int idy = 0; idy < host.checkBoxAdapter.getCount(); ++idy) {
        	// Each index below the count needs an entry in the checked map, since the value is
        	// unboxed here.
        	if ((Boolean) host.checkBoxAdapter.checkedMap.get(idy)){
				HashMap<String, String> one = new HashMap<String, String>();  
				one.put(((ListItem) host.itemList.get(idy)).getKey().toString().trim(), ((ListItem) host.itemList.get(idy)).getTitle().toString().trim());  
				((List) host.selectionMap.get(host.categoryDm + "@"+host.groupDm)).add(one); 
			}
        }
        WorkflowTransferHandler.fillDeptSearchText(host);

    }
}
