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

        host.firstAdapter.getCheckedStates().put(maxIndex,holder.radioButton.isChecked());

        host.retryCount = maxIndex;
        
        
        host.deptItem.setCode(((ListItem) adapter.getItem(position)).getKey());
		host.deptItem.setName( ((ListItem) adapter.getItem(position)).getTitle());
    }
}
