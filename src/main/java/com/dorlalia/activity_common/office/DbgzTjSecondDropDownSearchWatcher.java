/*
 * Search-box watcher for the category dropdown: after each edit it filters the owner's full
 * secondary list by the typed text and swaps the list between the full adapter and a filtered one,
 * carrying checked states across.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class DbgzTjSecondDropDownSearchWatcher implements TextWatcher {
	final DbgzTjButtonHandler owner;
	private String keyword;
	private Context context;
	private View.OnClickListener clickListener;
	/**
	 * Snapshot of the memberAdapter rows, taken once by the constructor, so later changes to that
	 * adapter do not show up here.
	 */
	List items;
	private DropDownAdapter fallbackAdapter;
	private DropDownAdapter filteredAdapter;

	public DbgzTjSecondDropDownSearchWatcher(DbgzTjButtonHandler dbgztj, Context context, String keyword) {
		owner = dbgztj;
		this.context = context;
		this.keyword = keyword;
		clickListener = null;
		items = new ArrayList();
		int i = 0;
		do {
			if (i >= owner.memberAdapter.getCount()) {
				return;
			}
			items.add((ListItem) owner.memberAdapter.getItem(i));
			i++;
		} while (true);
	}

	public final void afterTextChanged(Editable editable) {
		ListView listView = owner.secondaryList;
		String s = editable.toString();
		ArrayList arraylist = new ArrayList();
		// A row matches when its remark, title or sub text contains the query, ignoring case; for
		// example, typing "Wa" matches a title "Wang", since both are lowercased.
		for (int i = 0; i < owner.secondaryAdapter.getCount(); i++)
			if (((ListItem) owner.secondaryAdapter.getItem(i)).getRemark().toString().toLowerCase()
					.contains(s.toLowerCase())
					|| ((ListItem) owner.secondaryAdapter.getItem(i)).getTitle().toString().toLowerCase()
							.contains(s.toLowerCase())
					|| ((ListItem) owner.secondaryAdapter.getItem(i)).getSubText().toString().toLowerCase()
							.contains(s.toLowerCase())) {
				arraylist.add((ListItem) owner.secondaryAdapter.getItem(i));
			}

		// An empty query or no match restores the full adapter with a click handler bound to it,
		// so filtering never leaves the list empty.
		if (arraylist.size() <= 0 || s.equals("")) {
			if (owner.secondaryList != null) {
				owner.secondaryList.setAdapter(owner.secondaryAdapter);
				owner.secondaryList
						.setOnItemClickListener(new DropdownItemClickListener(owner, owner.secondaryAdapter));
			}
		} else {
			// A new filtered adapter is built on every edit, so its checked states start empty and
			// are copied from the full adapter below.
			filteredAdapter = new DropDownAdapter(context, arraylist);
			if (owner.secondaryList != null) {
				for (int j = 0; j < filteredAdapter.getCount(); j++) {
					Integer integer = Integer
							.valueOf(((ListItem) filteredAdapter.getItem(j)).getPosition());
					// getPosition maps the filtered row to its index in secondaryAdapter, and that
					// index must have an entry in the checked map, since a missing one unboxes
					// null.
					if (((Boolean) owner.secondaryAdapter.getCheckedStates().get(integer))
							.booleanValue())
						filteredAdapter.getCheckedStates().put(j, Boolean.valueOf(true));
				}

				owner.secondaryList.setAdapter(filteredAdapter);
				// The click handler is rebound to the filtered adapter so that a tapped row index
				// refers to the filtered rows.
				owner.secondaryList.setOnItemClickListener(new DropdownItemClickListener(owner,
						filteredAdapter));
				String sizeMessage = (new StringBuilder()).append("m_seache_adatper SIZE ===")
						.append(filteredAdapter.getCount()).toString();
			}
		}
		listView.setSelection(0);
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
		String message = (new StringBuilder()).append("beforeTextChanged").append(charsequence).toString();
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
