/*
 * Re-filters DropDownSearchPopupWindow's list after each edit to the search box. It keeps the
 * items whose remark, title or sub text contains the typed text, ignoring case. It builds a new
 * DropDownAdapter for those items, carries over their checked states, and swaps it into the
 * ListView with a new SpinnerItemClickListener. When nothing matches or the box is empty, the
 * original adapter is put back.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchTextWatcher implements TextWatcher {
	final DropDownSearchPopupWindow owner;
	private Context context;
	private String tag;
	private View.OnClickListener clickListener;
	private ListView listView;
	private DropDownAdapter filteredAdapter;

	public SearchTextWatcher(DropDownSearchPopupWindow s, Context context,
			String sTag, ListView listView) {
		owner = s;
		this.context = context;
		this.tag = sTag;
		this.clickListener = null;
		this.listView = listView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		ListView lv = listView;

		// 按备注、标题、副标题过滤原始数据
		List<ListItem> filteredData = new ArrayList<ListItem>();
		for (int index = 0; index < owner.originalAdapter
				.getCount(); index++) {
			// Typing "ab" keeps an item titled "Abc", since "abc" contains "ab". All three getters
			// are dereferenced, so each must return non-null for every item.
			if (((ListItem) owner.originalAdapter
					.getItem(index)).getRemark().toString().toLowerCase()
					.contains(s.toString().toLowerCase()) == true
					|| ((ListItem) owner.originalAdapter
							.getItem(index)).getTitle().toString()
							.toLowerCase()
							.contains(s.toString().toLowerCase()) == true
					|| ((ListItem) owner.originalAdapter
							.getItem(index)).getSubText().toString()
							.toLowerCase()
							.contains(s.toString().toLowerCase()) == true) {
				filteredData
						.add((ListItem) owner.originalAdapter
								.getItem(index));
			}
		}

		// Empty text matches every item, but it still goes to the branch that restores
		// originalAdapter.
		if ((filteredData.size() > 0) && (s.toString().equals("") == false)) {
			filteredAdapter = new DropDownAdapter(context, filteredData);
			lv = listView;
			if (lv != null) {
				// 保留原始列表中的选中状态
				for (int i = 0; i < filteredAdapter.getCount(); i++) {
					// Parses the index string stored by DropDownSearchPopupWindow.setup to look up
					// the item's checked state in the full list. If filtered row 0 came from full
					// index 5, it is checked when index 5 was.
					Integer posFromData = Integer
							.valueOf(((ListItem) filteredAdapter.getItem(i))
									.getPosition());
					if ((Boolean) owner.originalAdapter
							.getCheckedStates().get(posFromData) == true) {
						filteredAdapter.getCheckedStates().put(i, true);
					}
				}
				lv.setAdapter(filteredAdapter);
				lv.setOnItemClickListener(new SpinnerItemClickListener(
						owner, filteredAdapter));
			}
		} else {
			lv = listView;
			if (lv != null) {
				lv.setAdapter(owner.originalAdapter);
				lv.setOnItemClickListener(new SpinnerItemClickListener(
						owner, owner.originalAdapter));
			}
		}
		// Scrolls to the top of whichever adapter is now shown.
		lv.setSelection(0);
	}

}
