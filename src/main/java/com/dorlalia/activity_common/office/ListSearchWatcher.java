/*
 * Filters the owner's multi-select check list as the user types. On each edit the query is
 * matched, ignoring case, against the remark, title and sub-text of every item in owner.adapter. A
 * new CheckBoxAdapter is then installed over either the matches or all items. owner.adapter is
 * never put back on the list here; it stays the source of checked state, which is copied into each
 * new adapter by the items' original positions.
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

public final class ListSearchWatcher implements TextWatcher {

	final OaSelectMultiDialog	owner;
	private String				label;
	/**
	 * 上下文
	 */
	private Context				context;
	private View.OnClickListener	clickListener;
	private CheckBoxAdapter		defaultAdapter;
	private CheckBoxAdapter		filteredAdapter;
	/**
	 * 列表项数据
	 */
	List						allItems;

	public ListSearchWatcher(final OaSelectMultiDialog o, final Context context, final String label) {
		this.owner = o;
		this.context = context;
		this.label = label;
		this.clickListener = null;
		// Items of owner.adapter captured once; the unfiltered view is rebuilt from this snapshot
		// on later edits.
		this.allItems = new ArrayList();
		for (int i = 0; i < this.owner.adapter.getCount(); i++) {
			final ListItem entry = (ListItem) this.owner.adapter.getItem(i);
			this.allItems.add(entry);
		}
	}

	@Override
	public final void afterTextChanged(final Editable s) {

		final ListView listView = this.owner.checkList;

		final String match = s.toString();
		// 和每个条目比较，并把匹配的放到新列表中
		final List matchedItems = new ArrayList();
		for (int idx = 0; idx < this.owner.adapter.getCount(); idx++) {
			if (((ListItem) this.owner.adapter.getItem(idx)).getRemark().toString().toLowerCase().contains(match.toLowerCase())
					|| ((ListItem) this.owner.adapter.getItem(idx)).getTitle().toString().toLowerCase().contains(match.toLowerCase())
					|| ((ListItem) this.owner.adapter.getItem(idx)).getSubText().toString().toLowerCase().contains(match.toLowerCase())) {
				matchedItems.add(this.owner.adapter.getItem(idx));
			}
		}
		// The empty query is tested on its own because it is contained in every string. A query
		// with no match also falls back to the full list.
		if (matchedItems.size() <= 0 || match.equals("")) {
			// A fresh adapter starts with its own checked map, so selections are copied in. For
			// example, if owner.adapter marks position 4 as checked, the row whose item reports
			// position 4 is checked again.
			this.defaultAdapter = new CheckBoxAdapter(this.context, this.allItems);
			for (int i = 0; i < this.defaultAdapter.getCount(); i++) {
				Integer pos = Integer.valueOf(((ListItem) this.defaultAdapter.getItem(i)).getPosition());
				// 如果默认选中
				pos = Integer.valueOf(pos);
				if (((Boolean) this.owner.adapter.checkedMap.get(pos)).booleanValue()) {
					this.defaultAdapter.checkedMap.put(i, true);
				}
			}
			if (this.owner.checkList != null) {
				this.owner.checkList.setAdapter(this.defaultAdapter);
				this.owner.checkList.setOnItemClickListener(new OaSelectMultiMemberItemClickListener(this.owner, this.defaultAdapter));
			}
		}
		else {
			this.filteredAdapter = new CheckBoxAdapter(this.context, matchedItems);
			if (this.owner.checkList != null) {
				for (int i = 0; i < this.filteredAdapter.getCount(); i++) {
					Integer pos = Integer.valueOf(((ListItem) this.filteredAdapter.getItem(i)).getPosition());
					// 如果默认选中
					pos = Integer.valueOf(pos);
					// owner.adapter.checkedMap must hold an entry for every item position, because
					// the stored value is unboxed.
					if (((Boolean) this.owner.adapter.checkedMap.get(pos)).booleanValue()) {
						this.filteredAdapter.checkedMap.put(i, true);
					}
				}
				this.owner.checkList.setAdapter(this.filteredAdapter);

				this.owner.checkList.setOnItemClickListener(new ListFilterItemClickListener(this.owner, this.filteredAdapter));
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
