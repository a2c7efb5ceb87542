/*
 * Works like the department drop-down but for the category list: a tap toggles one radio row,
 * keeps its checked state matched in the selector's second list by item position, and records the
 * entry as the selector's category and spareCount.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

public final class DropDownFilterClickListener implements android.widget.AdapterView.OnItemClickListener
{


    public DropDownFilterClickListener(TransferSelector selector, DropDownAdapter radioadapter)
    {
    	this.selector = selector;
        adapter = radioadapter;
    }

    @Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        DropDownHolder radioholder = (DropDownHolder)view.getTag();
        Integer position = Integer.valueOf(((ListItem) adapter.getItem(i)).getPosition());
        // Inverting the shown radio state lets a second tap on the checked row clear it in both
        // lists.
        boolean checked = !radioholder.radioButton.isChecked();
        for (Object key : selector.secondAdapter.getCheckedStates().keySet()) {
            selector.secondAdapter.getCheckedStates().put((Integer) key, Boolean.FALSE);
        }
        for (Object key : adapter.getCheckedStates().keySet()) {
            adapter.getCheckedStates().put((Integer) key, Boolean.FALSE);
        }
        // The second list is keyed by item position and this list by row index, e.g. row 0 holding
        // position 3 sets key 3 there and key 0 here.
        selector.secondAdapter.getCheckedStates().put(position, Boolean.valueOf(checked));
        adapter.getCheckedStates().put(i, Boolean.valueOf(checked));
        adapter.notifyDataSetChanged();
        selector.spareCount = Integer.valueOf(position);
        selector.category.setCode(((ListItem) adapter.getItem(i)).getKey());
        selector.category.setName(((ListItem) adapter.getItem(i)).getTitle());
    }

    DropDownAdapter adapter;
	final TransferSelector selector;
}
