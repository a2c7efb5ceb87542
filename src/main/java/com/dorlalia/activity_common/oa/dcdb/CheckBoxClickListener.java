package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.adapter.ItemHolder;

import java.util.ArrayList;
import java.util.HashMap;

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
        selector.checkBoxAdapter.checkedMap.put(Integer.valueOf(i), checkholder.getCheckBox().isChecked());

        if (selector.selectedMap.get(selector.groupKey + "@" + selector.fieldKey) == null) {
    		selector.selectedMap.put(selector.groupKey + "@" + selector.fieldKey, new ArrayList<HashMap<String,String>>());
    	}
    	// 首项为标记项，其后为已勾选的项
    	HashMap<String, String> flag = new HashMap<String, String>();
    	flag.put(selector.fieldKey, "");
    	selector.selectedMap.get(selector.groupKey + "@" + selector.fieldKey).clear();
    	selector.selectedMap.get(selector.groupKey + "@" + selector.fieldKey).add(flag);
    	selector.selectAllCheckBox.setChecked(false);
    	for(int k = 0; k < selector.checkBoxAdapter.getCount(); k++){
    		if( selector.checkBoxAdapter.checkedMap.get(k)){
    			HashMap<String, String> map = new HashMap<String, String>();
    			map.put(selector.itemList.get(k).getKey().toString().trim(), selector.itemList.get(k).getTitle().toString().trim());
    			selector.selectedMap.get(selector.groupKey + "@" + selector.fieldKey).add(map);
    		}
    	}
        TransferSelector.refreshSelection(selector);
    }

    CheckBoxAdapter adapter;
	final TransferSelector selector;
}
