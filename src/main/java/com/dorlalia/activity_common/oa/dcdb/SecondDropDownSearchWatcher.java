package com.dorlalia.activity_common.oa.dcdb;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉列表内关键字查询监听器
 * 
 */

public final class SecondDropDownSearchWatcher implements TextWatcher {
	private Context context;
	private String adapterName;
	private android.view.View.OnClickListener clickListener;
	List items;
	final TransferSelector owner;
	private DropDownAdapter filteredAdapter;
	private DropDownAdapter baseAdapter;
	
	public SecondDropDownSearchWatcher(TransferSelector transferSelector, Context context, String adapterName) {
		this.owner = transferSelector;
		this.context = context;
		this.adapterName = adapterName;
		this.clickListener = null;
		items = new ArrayList();
		for (int i = 0; i < owner.checkAdapter.getCount(); i++) {
			items.add((ListItem) owner.checkAdapter.getItem(i));
		}
	}

	@Override
    public final void afterTextChanged(Editable editable) {
		ListView listView = owner.listView2;
		String s = editable.toString();
		List items = new ArrayList();
		for (int i = 0; i < owner.adapter2.getCount(); i++) {
			if (((ListItem) owner.adapter2.getItem(i)).getRemark().toString().toLowerCase().contains(s.toLowerCase())
					|| ((ListItem) owner.adapter2.getItem(i)).getTitle().toString().toLowerCase().contains(s.toLowerCase())
					|| ((ListItem) owner.adapter2.getItem(i)).getSubText().toString().toLowerCase().contains(s.toLowerCase())) {
				items.add((ListItem) owner.adapter2.getItem(i));
				String Tag = TransferSelector.TAG;
			}
		}
		if ((items.size() > 0) && (!s.equals(""))) {
			filteredAdapter = new DropDownAdapter(context, items);
			if (owner.listView2 != null) {
				for (int i = 0; i < filteredAdapter.getCount(); i++) {
					Integer position = Integer.valueOf(((ListItem) filteredAdapter.getItem(i)).getPosition());
					if (((Boolean) owner.adapter2.getCheckedStates().get(position)).booleanValue()) {
						filteredAdapter.getCheckedStates().put(i, true);
					}
				}
				owner.listView2.setAdapter(filteredAdapter);
				owner.listView2.setOnItemClickListener(new FilteredItemClickListener(owner, filteredAdapter));
				String msgTag = "m_seache_adatper SIZE ===" + filteredAdapter.getCount();
			}
		} else if (owner.listView2 != null) {
			 owner.listView2.setAdapter(owner.adapter2);
			 owner.listView2.setOnItemClickListener(new FilteredItemClickListener(owner, baseAdapter));
		}
		listView.setSelection(0);
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int start, int count,
	            int after) {
		String Tag = TransferSelector.TAG;
		String msgTag = "beforeTextChanged"+charsequence;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		String Tag = TransferSelector.TAG;
		
	}
}
