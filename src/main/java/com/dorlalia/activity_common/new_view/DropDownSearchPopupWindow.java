/*
 * Shows a search box above a list in a popup; typing in the box filters the list through
 * SearchTextWatcher. Two adapters are built over the same list: originalAdapter stays the
 * unfiltered source, and the list starts on filteredAdapter. Taps go to SearchItemClickListener
 * until the first text change, when the watcher installs its own click handler on the same
 * ListView.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.List;

public final class DropDownSearchPopupWindow extends PopupWindow {
	private Context context;
	private View contentView;
	private ListView listView;
	private LayoutInflater inflater;
	/**
	 * Source for each filter pass, and holder of the checked states that filtered results copy.
	 */
	DropDownAdapter originalAdapter;
	DropDownAdapter filteredAdapter;
	int selectedPosition = 0;
	protected EditText searchEditText;
	/**
	 * Receives the tapped position, so it must be set before the user picks.
	 */
	OnIndexSelectedListener indexSelectedListener;
	static String TAG = "DropDownViewSeacher";

	@SuppressWarnings("deprecation")
	public DropDownSearchPopupWindow(Context c, List list) {
		super(c);
		this.context = c;
		selectedPosition = 0;
		setBackgroundDrawable(this.context.getResources().getDrawable(
				R.drawable.shape_bg_popwindow));
		setup(list);
	}

	private void setup(List list) {

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.drop_down_view_seacher, null);
		listView = (ListView) contentView.findViewById(R.id.xDropDownListView);

		// 记录每一项在原始列表中的位置
		for (int i = 0; i < list.size(); i++) {
			// Stores each ListItem's index as a string, e.g. "3", so a row in a filtered list can
			// be traced back to its index in the full list. Other element types are skipped.
			if (list.get(i) instanceof ListItem) {
				((ListItem) list.get(i)).setPosition(i + "");
			}
		}

		filteredAdapter = new DropDownAdapter(context, list, selectedPosition);
		originalAdapter = new DropDownAdapter(context, list, selectedPosition);
		searchEditText = (EditText) contentView
				.findViewById(R.id.txl_ck_seacher);

		listView.setAdapter(filteredAdapter);
		listView.setCacheColorHint(0);
		listView.setSelection(selectedPosition);

		listView.setOnItemClickListener(new SearchItemClickListener(this, list));

		searchEditText.addTextChangedListener(new SearchTextWatcher(this,
				context, "DropDownAdapter", listView));

		// An empty list hides the search box and removes the list background.
		if (listView.getAdapter().isEmpty() == true) {
			listView.setBackgroundColor(Color.TRANSPARENT);
			searchEditText.setVisibility(View.GONE);
		} else {
			searchEditText.setVisibility(View.VISIBLE);
			listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
		}
		setContentView(contentView);
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

	}

	public final void setOnIndexSelectedListener(
			OnIndexSelectedListener indexSelectedListener) {
		this.indexSelectedListener = indexSelectedListener;
	}
}
