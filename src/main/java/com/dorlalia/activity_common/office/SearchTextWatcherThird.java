/*
 * Filters the owner's main multi-select list as the user types. Matching rows from owner.adapter
 * go into a new CheckBoxAdapter whose checkedMap inherits the ticks of their full-list positions.
 * That adapter is then shown in listView with an ItemToggleClickListener bound to it. An empty box
 * or a search with no hits puts owner.adapter back on screen.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入内容改变时过滤列表数据
 */
public final class SearchTextWatcherThird implements TextWatcher {

	/** The adapter holding the search result. */
	private CheckBoxAdapter checkedAdapter;

	private CheckBoxAdapter emptyAdapter;

	/** The context. */
	private Context context;

	/** The keyword. */
	private String keyword;

	private android.view.View.OnClickListener clickListener;

	/** The owner. */
	final DbgzTransferHandler owner;

	/** The items. */
	List items;

	public SearchTextWatcherThird(DbgzTransferHandler owner, Context context,
			String keywor) {
		this.owner = owner;
		this.context = context;
		this.keyword = keywor;
		clickListener = null;
		items = new ArrayList();
		for (int i = 0; i < owner.adapter.getCount(); i++) {
			items.add((ListItem) owner.adapter.getItem(i));
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {
		ListView lv = owner.listView;
		String s = editable.toString();
		List<ListItem> l = new ArrayList();

		// Uses the same case-insensitive substring test on remark, title and subText as the other
		// watchers.
		for (int i = 0; i < owner.adapter.getCount(); i++) {
			if (((ListItem) owner.adapter.getItem(i)).getRemark()
					.toString().toLowerCase().contains(s.toLowerCase())
					|| ((ListItem) owner.adapter.getItem(i)).getTitle()
							.toString().toLowerCase()
							.contains(s.toLowerCase())
					|| ((ListItem) owner.adapter.getItem(i)).getSubText()
							.toString().toLowerCase()
							.contains(s.toLowerCase())) {
				l.add((ListItem) owner.adapter.getItem(i));
			}
		}

		if (l.size() > 0 && !s.equals("")) {
			checkedAdapter = new CheckBoxAdapter(context, l);
			if (owner.listView != null) {

				for (int i = 0; i < checkedAdapter.getCount(); i++) {
					Integer pos = Integer.valueOf(((ListItem) checkedAdapter
							.getItem(i)).getPosition());

					// Flags are keyed by full-list position in owner.adapter and by filtered index
					// in checkedAdapter. owner.adapter.checkedMap needs an entry for each
					// position.
					if ((Boolean) owner.adapter.checkedMap.get(pos)) {
						checkedAdapter.checkedMap.put(i, true);

					}

				}
				owner.listView.setAdapter(checkedAdapter);

				owner.listView
						.setOnItemClickListener(new ItemToggleClickListener(
								owner, checkedAdapter));

				String str = (new StringBuilder(
						String.valueOf("m_seache_adatper SIZE ==="))).append(
						checkedAdapter.getCount()).toString();
			}
		} else if (owner.listView != null) {
			// Restores the unfiltered adapter whenever the search yields nothing.
			owner.listView.setAdapter(owner.adapter);
			owner.listView.setOnItemClickListener(new ItemToggleListener(owner,
					emptyAdapter));
		}

		lv.setSelection(0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		String message = "beforeTextChanged" + s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
