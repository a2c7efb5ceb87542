/*
 * Handles a tap on a row of the selector's full checkbox list. It toggles the row's checkbox and
 * records the new state under the row position in selector.adapter.checkedMap. It then rebuilds
 * the selection list stored under the key categoryCode@groupDm from every checked position and
 * calls TransferSelector.showSelectedNames to refresh the displayed names.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.adapter.ItemHolder;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CheckBoxClickListener implements android.widget.AdapterView.OnItemClickListener
{

    public CheckBoxClickListener(TransferSelector selector, CheckBoxAdapter checkboxadapter)
    {
    	this.selector = selector;
        adapter = checkboxadapter;
    }

    @Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        ItemHolder checkholder = (ItemHolder)view.getTag();
        checkholder.getCheckBox().toggle();
        // The state goes into selector.adapter.checkedMap by full-list position i, not into the
        // adapter passed to the constructor.
        selector.adapter.checkedMap.put(Integer.valueOf(i), checkholder.getCheckBox().isChecked());

        if (selector.selections.get(selector.categoryCode + "@" + selector.groupDm) == null) {
    		selector.selections.put(selector.categoryCode + "@" + selector.groupDm, new ArrayList<HashMap<String,String>>());
    	}
    	// 首项为标记项，其后为已勾选的项
    	HashMap<String, String> flag = new HashMap<String, String>();
    	flag.put(selector.groupDm, "");
    	((List) selector.selections.get(selector.categoryCode + "@" + selector.groupDm)).clear();
    	((List) selector.selections.get(selector.categoryCode + "@" + selector.groupDm)).add(flag);
    	// Any single row click clears the select-all box, even when every row ends up checked.
    	selector.checkAllBox.setChecked(false);
    	for(int k = 0; k < selector.adapter.getCount(); k++){
    		// Unboxing requires checkedMap to hold an entry for every position k below getCount().
    		if( (Boolean) selector.adapter.checkedMap.get(k)){
    			HashMap<String, String> map = new HashMap<String, String>();
    			map.put(((ListItem) selector.items.get(k)).getKey().toString().trim(), ((ListItem) selector.items.get(k)).getTitle().toString().trim());
    			((List) selector.selections.get(selector.categoryCode + "@" + selector.groupDm)).add(map);
    		}
    	}
        TransferSelector.showSelectedNames(selector);
    }

    CheckBoxAdapter adapter;
	final TransferSelector selector;
}
