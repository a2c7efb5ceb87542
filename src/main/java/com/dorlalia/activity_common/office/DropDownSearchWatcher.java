/*
 * Filters the owner dialog's second list as the user types. On each text change, the typed text is
 * compared without regard to case against every item's remark, title and sub text in
 * secondAdapter, and the matches go into a new DropDownAdapter that replaces the list's adapter.
 * When nothing matches, or the text is empty, the full secondAdapter is put back. Checked states
 * are carried into the filtered adapter through each item's stored original position, and a
 * FilteredItemClickListener is attached for whichever adapter is shown.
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

public final class DropDownSearchWatcher implements TextWatcher {

	final OaSelectMultiDialog	owner;
	private String				label;
	/**
	 * 上下文
	 */
	private Context				context;
	private View.OnClickListener	clickListener;
	private DropDownAdapter		defaultAdapter;
	private DropDownAdapter		filteredAdapter;
	/**
	 * 列表项数据
	 */
	List						allItems;

	public DropDownSearchWatcher(final OaSelectMultiDialog o, final Context context, final String label) {
		this.owner = o;
		this.context = context;
		this.label = label;
		this.clickListener = null;
		this.allItems = new ArrayList();
		// Copies the items of owner.adapter as they are when the watcher is built, so items added
		// to that adapter later are not in allItems.
		for (int i = 0; i < this.owner.adapter.getCount(); i++) {
			final ListItem entry = (ListItem) this.owner.adapter.getItem(i);
			this.allItems.add(entry);
		}
	}

	@Override
	public final void afterTextChanged(final Editable s) {

		final ListView listView = this.owner.secondList;

		final String match = s.toString();
		// 和每个条目比较，并把匹配的放到新列表中
		final List matchedItems = new ArrayList();
		for (int idx = 0; idx < this.owner.secondAdapter.getCount(); idx++) {
			if (((ListItem) this.owner.secondAdapter.getItem(idx)).getRemark().toString().toLowerCase().contains(match.toLowerCase())
					|| ((ListItem) this.owner.secondAdapter.getItem(idx)).getTitle().toString().toLowerCase().contains(match.toLowerCase())
					|| ((ListItem) this.owner.secondAdapter.getItem(idx)).getSubText().toString().toLowerCase().contains(match.toLowerCase())) {
				matchedItems.add(this.owner.secondAdapter.getItem(idx));
			}
		}
		// An empty match is contained in every string, so every item would match; this check
		// restores the full adapter instead of building a copy of it.
		if (matchedItems.size() <= 0 || match.equals("")) {
			if (this.owner.secondList != null) {
				this.owner.secondList.setAdapter(this.owner.secondAdapter);
				this.owner.secondList.setOnItemClickListener(new FilteredItemClickListener(this.owner, this.owner.secondAdapter));
			}
		}
		else {
			this.filteredAdapter = new DropDownAdapter(this.context, matchedItems);
			if (this.owner.secondList != null) {
				for (int i = 0; i < this.filteredAdapter.getCount(); i++) {
					// Maps a filtered row back to its source row. For example, filtered row 0
					// whose position is 5 is checked only if secondAdapter holds true for index 5.
					final Integer pos = Integer.valueOf(((ListItem) this.filteredAdapter.getItem(i)).getPosition());
					if (((Boolean) this.owner.secondAdapter.getCheckedStates().get(pos)).booleanValue()) {
						this.filteredAdapter.getCheckedStates().put(i, true);
					}
				}
				this.owner.secondList.setAdapter(this.filteredAdapter);
				this.owner.secondList.setOnItemClickListener(new FilteredItemClickListener(this.owner, this.filteredAdapter));
				final String message = "m_seache_adatper SIZE ===" + this.filteredAdapter.getCount();
			}
		}

		// 设置一下滚动条的位置
		listView.setSelection(0);

	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		final String message = "beforeTextChanged" + s;
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	}
}
