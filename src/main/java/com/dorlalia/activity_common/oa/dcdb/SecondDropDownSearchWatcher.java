/*
 * Filters the second drop-down as the user types. After each edit it keeps the secondAdapter items
 * whose remark, title or subtext contains the text, ignoring case, and shows them in a new
 * DropDownAdapter. When the text is empty or nothing matches, it restores the full secondAdapter
 * instead. Checked states are carried from the full list to the filtered one by each item's stored
 * position. A DropDownFilterClickListener is bound to whichever adapter is shown, so taps act on
 * the list on screen.
 */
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
		// Rows of the owner's main adapter are copied once here, at construction, so later
		// additions to that adapter do not appear in this list.
		items = new ArrayList();
		for (int i = 0; i < owner.adapter.getCount(); i++) {
			items.add((ListItem) owner.adapter.getItem(i));
		}
	}

	@Override
    public final void afterTextChanged(Editable editable) {
		ListView listView = owner.secondListView;
		String s = editable.toString();
		// A fresh local list is built on every edit and hides the field of the same name.
		List items = new ArrayList();
		for (int i = 0; i < owner.secondAdapter.getCount(); i++) {
			if (((ListItem) owner.secondAdapter.getItem(i)).getRemark().toString().toLowerCase().contains(s.toLowerCase())
					|| ((ListItem) owner.secondAdapter.getItem(i)).getTitle().toString().toLowerCase().contains(s.toLowerCase())
					|| ((ListItem) owner.secondAdapter.getItem(i)).getSubText().toString().toLowerCase().contains(s.toLowerCase())) {
				items.add((ListItem) owner.secondAdapter.getItem(i));
			}
		}
		// Empty text would match every item, so it is excluded explicitly and leads to the full
		// list; typing text that matches no item also falls back to secondAdapter.
		if ((items.size() > 0) && (!s.equals(""))) {
			filteredAdapter = new DropDownAdapter(context, items);
			if (owner.secondListView != null) {
				for (int i = 0; i < filteredAdapter.getCount(); i++) {
					// getPosition is read as the item's index in secondAdapter, e.g. filtered row
					// 0 with position 5 copies row 5's checked flag.
					Integer position = Integer.valueOf(((ListItem) filteredAdapter.getItem(i)).getPosition());
					if (((Boolean) owner.secondAdapter.getCheckedStates().get(position)).booleanValue()) {
						filteredAdapter.getCheckedStates().put(i, true);
					}
				}
				owner.secondListView.setAdapter(filteredAdapter);
				// Each new filtered adapter gets its own click listener, built with that adapter.
				owner.secondListView.setOnItemClickListener(new DropDownFilterClickListener(owner, filteredAdapter));
				String msgTag = "m_seache_adatper SIZE ===" + filteredAdapter.getCount();
			}
		} else if (owner.secondListView != null) {
			 owner.secondListView.setAdapter(owner.secondAdapter);
			 owner.secondListView.setOnItemClickListener(new DropDownFilterClickListener(owner, owner.secondAdapter));
		}
		// Both branches end by scrolling the list back to the first row.
		listView.setSelection(0);
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int start, int count,
	            int after) {
		String msgTag = "beforeTextChanged"+charsequence;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
