/*
 * Filters the owner's second list as the user types. Each edit builds a new DropDownAdapter over
 * the matching items, copies their checked flags across, and swaps it into secondListView together
 * with a SearchItemClickListener bound to that adapter. When nothing matches, or the text is
 * empty, the full secondAdapter and its listener are restored.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the second list by the typed search text.
 */
public final class SearchTextWatcher implements TextWatcher {

	/** The adapter holding the search result. */
	private DropDownAdapter checkedAdapter;

	private DropDownAdapter emptyAdapter;

	/** The context. */
	private Context context;

	/** The keyword. */
	private String keyword;

	private android.view.View.OnClickListener clickListener;

	/** The owner. */
	final DbgzTransferHandler owner;

	/** The items. */
	List items;

	/**
	 * Copies owner.adapter's items at construction, so owner.adapter must already be filled.
	 */
	public SearchTextWatcher(DbgzTransferHandler owner, Context context, String keyword) {
		this.owner = owner;
		this.context = context;
		this.keyword = keyword;
		clickListener = null;
		items = new ArrayList();
		for (int i = 0; i < owner.adapter.getCount(); i++) {
			items.add((ListItem) owner.adapter.getItem(i));
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {
		ListView lv = owner.secondListView;
		String s = editable.toString();
		List<ListItem> l = new ArrayList();

		for (int i = 0; i < owner.secondAdapter.getCount(); i++) {
			// Matching is a case-insensitive substring test on remark, title or subText. Empty
			// text matches every row.
			if (((ListItem) owner.secondAdapter.getItem(i)).getRemark().toString().toLowerCase().contains(s.toLowerCase())
					|| ((ListItem) owner.secondAdapter.getItem(i)).getTitle().toString().toLowerCase().contains(s.toLowerCase())
					|| ((ListItem) owner.secondAdapter.getItem(i)).getSubText().toString().toLowerCase().contains(s.toLowerCase())) {
				l.add((ListItem) owner.secondAdapter.getItem(i));
			}
		}

		// No match restores the full list rather than showing an empty one. For example, typing
		// "xyz" with no hits shows all rows again.
		if (l.size() > 0 && !s.equals("")) {
			checkedAdapter = new DropDownAdapter(context, l);
			if (owner.secondListView != null) {

				for (int i = 0; i < checkedAdapter.getCount(); i++) {
					Integer pos = Integer.valueOf(((ListItem) checkedAdapter.getItem(i)).getPosition());

					// Requires secondAdapter's checked map to hold an entry for every full-list
					// position, because a missing entry unboxes null. Filtered row i takes the
					// flag of full row pos.
					if ((Boolean) owner.secondAdapter.getCheckedStates().get(pos)) {
						checkedAdapter.getCheckedStates().put(i, true);

					}

				}
				owner.secondListView.setAdapter(checkedAdapter);

				// A new listener is bound to the adapter being shown, so click positions index the
				// filtered list.
				owner.secondListView.setOnItemClickListener(new SearchItemClickListener(owner, checkedAdapter));

				String str = (new StringBuilder(String.valueOf("m_seache_adatper SIZE ==="))).append(checkedAdapter.getCount()).toString();
			}
		} else if (owner.secondListView != null) {
			owner.secondListView.setAdapter(owner.secondAdapter);
			owner.secondListView.setOnItemClickListener(new SearchItemClickListener(owner, owner.secondAdapter));
		}

		// Jumps to the top after each swap, since the list length may have changed.
		lv.setSelection(0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		String message = "beforeTextChanged" + s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
