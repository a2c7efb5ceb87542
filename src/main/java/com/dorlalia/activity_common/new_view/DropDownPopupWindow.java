/*
 * Shows a list through a DropDownAdapter in a popup that opens on a given selected position. Taps
 * go to DropDownItemClickListener, which reads adapter, selectedPosition and itemSelectedListener
 * directly; that is why those fields are package-visible.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.DropDownAdapter;

import java.util.List;

/**
 * 
 * 下拉选择弹出框
 * 
 */
public final class DropDownPopupWindow extends PopupWindow {
	private View contentView;
	private ListView listView;
	private LayoutInflater inflater;
	private Context context;
	DropDownAdapter adapter;
	OnItemSelectedListener itemSelectedListener;
	/**
	 * Starts at the constructor argument and is overwritten by DropDownItemClickListener on each
	 * pick.
	 */
	int selectedPosition = 0;

	@SuppressWarnings("deprecation")
	public DropDownPopupWindow(Context context, List list,
			int pSelectedPosition) {
		super(context);
		this.context = context;
		this.selectedPosition = pSelectedPosition;
		setBackgroundDrawable(this.context.getResources().getDrawable(
				R.drawable.shape_bg_popwindow));

		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.drop_down_view, null);
		listView = (ListView) contentView.findViewById(R.id.xDropDownListView);
		adapter = new DropDownAdapter(this.context, list, selectedPosition);
		listView.setAdapter(adapter);
		listView.setCacheColorHint(0);
		// Scrolls so the initially selected row is visible when the popup opens.
		listView.setSelection(selectedPosition);
		listView.setOnItemClickListener(new DropDownItemClickListener(this,
				list));
		setContentView(listView);
		// A focusable popup receives key and touch input, so the back key can dismiss it.
		setFocusable(true);
		// The popup's size follows the list's own measured size.
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public final void setOnItemSelectedListener(
			OnItemSelectedListener itemSelectedListener) {
		this.itemSelectedListener = itemSelectedListener;
	}

}
