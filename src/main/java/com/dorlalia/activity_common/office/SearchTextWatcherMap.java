/*
 * Filters the owner's multi-select member list as the user types, using the same case-insensitive
 * match on remark, title and subtext across memberAdapter. Matches go into a new CheckBoxAdapter
 * whose checked flags are copied from memberAdapter.checkedMap. Taps on it go to
 * CheckedIdClickListener, which writes back to memberAdapter by stored position, so checks survive
 * filtering and clearing the search.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchTextWatcherMap implements TextWatcher {
	final DbgzTjButtonHandler owner;
	private String keyword;
	private Context context;
	private View.OnClickListener clickListener;
	List items;
	private CheckBoxAdapter fallbackAdapter;
	private CheckBoxAdapter filteredAdapter;

	/**
	 * Copies the member adapter's items into items, in order, at construction. Every item must be
	 * a ListItem or the cast throws.
	 */
	public SearchTextWatcherMap(DbgzTjButtonHandler dbgztj, Context context, String keyword) {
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
		ListView listView = owner.memberList;
		String s = editable.toString();
		ArrayList arraylist = new ArrayList();
		for (int i = 0; i < owner.memberAdapter.getCount(); i++)
			if (((ListItem) owner.memberAdapter.getItem(i)).getRemark().toString().toLowerCase()
					.contains(s.toLowerCase())
					|| ((ListItem) owner.memberAdapter.getItem(i)).getTitle().toString().toLowerCase()
							.contains(s.toLowerCase())
					|| ((ListItem) owner.memberAdapter.getItem(i)).getSubText().toString().toLowerCase()
							.contains(s.toLowerCase())) {
				arraylist.add((ListItem) owner.memberAdapter.getItem(i));
			}

		// Empty text, or no match, puts back memberAdapter itself, whose checkedMap still holds
		// every selection made while filtered.
		if (arraylist.size() <= 0 || s.equals("")) {
			if (owner.memberList != null) {
				owner.memberList.setAdapter(owner.memberAdapter);
				owner.memberList.setOnItemClickListener(new CheckedItemClickListener(owner,
						fallbackAdapter));
			}
		} else {
			filteredAdapter = new CheckBoxAdapter(context, arraylist);
			if (owner.memberList != null) {
				// Filtered row j is checked when memberAdapter's entry at the item's stored
				// position is true. For example, a match stored at position 3 and shown as row 1
				// checks row 1. Each position needs an entry, or unboxing throws.
				for (int j = 0; j < filteredAdapter.getCount(); j++) {
					Integer integer = Integer
							.valueOf(((ListItem) filteredAdapter.getItem(j)).getPosition());
					if (((Boolean) owner.memberAdapter.checkedMap.get(integer)).booleanValue())
						filteredAdapter.checkedMap.put(j, Boolean.valueOf(true));
				}

				owner.memberList.setAdapter(filteredAdapter);
				owner.memberList.setOnItemClickListener(new CheckedIdClickListener(owner,
						filteredAdapter));
				String sizeMessage = (new StringBuilder()).append("m_seache_adatper SIZE ===")
						.append(filteredAdapter.getCount()).toString();
			}
		}
		// Scrolls back to the first row after every text change.
		listView.setSelection(0);
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
		String message = (new StringBuilder()).append("beforeTextChanged").append(charsequence).toString();
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
