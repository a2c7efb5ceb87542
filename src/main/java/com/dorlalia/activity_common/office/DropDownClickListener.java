/*
 * Opens a selection dialog for a dropdown button. Each click inflates a searchable list layout and
 * stores its inflater, view, list, search box and adapter in the owning OaSelectMultiDialog's
 * fields. It then hands item clicks, filtering and the save and back buttons to helper listeners
 * that receive this listener or the owner, and shows the dialog.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.DropDownAdapter;

import java.util.List;

final class DropDownClickListener implements View.OnClickListener {

	/**
	 * Rows of the dropdown, passed as they are to a new DropDownAdapter on every click.
	 */
	private final List items;

	/**
	 * The dropDown fields of this owner are overwritten on each click, so they always refer to the
	 * most recently opened dropdown.
	 */
	final OaSelectMultiDialog owner;

	DropDownClickListener(OaSelectMultiDialog activity, List list) {
		this.owner = activity;
		items = list;
	}

	public final void onClick(View view) {

		Activity mActivity = owner.activity;
		TextView titleView = new TextView(mActivity);
		titleView.setText("对话框");
		owner.dropDownInflater = (LayoutInflater) owner.activity.getSystemService("layout_inflater");
		owner.dropDownView = (RelativeLayout) owner.dropDownInflater.inflate(R.layout.new_drop_down_listview_noboader_seacher, null);
		owner.dropDownList = (ListView) owner.dropDownView.findViewById(R.id.xListViewDropdownlistListView);

		owner.dropDownSearch = (EditText) owner.dropDownView.findViewById(R.id.txl_ck_seacher);

		// The owner's selectedPosition, 0 unless changed, tells both the adapter and the list
		// which row starts selected.
		owner.dropDownAdapter = new DropDownAdapter(owner.activity, items, owner.selectedPosition);

		// 设置默认选中
		owner.dropDownList.setSelection(owner.selectedPosition);
		// 添加点击列表
		owner.dropDownList.setOnItemClickListener(new DropDownItemListener(this));
		owner.dropDownList.setAdapter(owner.dropDownAdapter);
		owner.dropDownSearch.addTextChangedListener(new DropDownFilterWatcher(owner, owner.activity, "DropDownAdapter"));
		// With no rows the list is made fully transparent (Color.alpha(0) is 0) and the search box
		// is hidden, since there is nothing to filter.
		if (owner.dropDownList.getAdapter().isEmpty()) {
			owner.dropDownList.setBackgroundColor(Color.alpha(0));
			owner.dropDownSearch.setVisibility(View.GONE);
		} else {
			// 如果有列项，搜索窗口可见
			owner.dropDownSearch.setVisibility(View.VISIBLE);
			owner.dropDownList.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
		}

		// 对话框
		new AlertDialog.Builder(mActivity).setTitle("选择").setView(owner.dropDownView).setPositiveButton("保存", new DropDownConfirmListener(this))
				.setNegativeButton("返回", new OaSelectMultiDeptCancelListener(this)).show();
	}
}
