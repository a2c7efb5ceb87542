/*
 * Opens a single-choice picker dialog when its view is clicked. Each click inflates a searchable
 * list layout and builds a DropDownAdapter over the given items, with owner.flag as the
 * preselected row. It then wires the item clicks, the search box and the save and back buttons.
 * The inflater, layout, list, search box and adapter are stored on the owner and replaced on every
 * click, so the listeners created here read those same objects afterwards.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.DropDownAdapter;

import java.util.List;

/**
 * 下拉对话框打开监听器
 */
final class DropDownDialogOpener implements View.OnClickListener {
	/**
	 * Package-visible because the item and button listeners are handed this opener, not the owner.
	 */
	final OaSelectMultiDialog	owner;
	private final List	items;

	DropDownDialogOpener(final OaSelectMultiDialog o, final List a) {
		this.owner = o;
		this.items = a;
	}

	@Override
	public final void onClick(final View v) {
		final TextView tv = new TextView(this.owner.activity);
		tv.setText("对话框");

		// 对话框的布局
		this.owner.dropDownInflater = (LayoutInflater) this.owner.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, because the dialog attaches the layout through setView further
		// down.
		this.owner.emptyView = (RelativeLayout) this.owner.dropDownInflater.inflate(R.layout.new_drop_down_listview_noboader_seacher, null);
		// 从布局中获取到列表
		this.owner.secondList = (ListView) this.owner.emptyView.findViewById(R.id.xListViewDropdownlistListView);
		this.owner.dropDownSearch = (EditText) this.owner.emptyView.findViewById(R.id.txl_ck_seacher);

		final Activity currContext = this.owner.activity;

		// 生成适配器,数组===》ListItem加个默认复选状态参数
		this.owner.secondAdapter = new DropDownAdapter(currContext, this.items, this.owner.flag);
		// 设置默认选中项
		this.owner.secondList.setSelection(this.owner.flag);
		// 监听列表项单击事件
		this.owner.secondList.setOnItemClickListener(new OaSelectMultiCategoryItemClickListener(this));
		// 设置列表适配器
		this.owner.secondList.setAdapter(this.owner.secondAdapter);

		this.owner.dropDownSearch.addTextChangedListener(new DropDownSearchWatcher(this.owner, this.owner.activity, "DropDownAdapter"));

		// The adapter is read back from the list, so setAdapter must run first. With no items the
		// search box is hidden and the background cleared, since colour 0 is fully transparent.
		if (this.owner.secondList.getAdapter().isEmpty()) {
			this.owner.secondList.setBackgroundColor(0);
			this.owner.dropDownSearch.setVisibility(View.GONE);
		}
		else {
			this.owner.dropDownSearch.setVisibility(View.VISIBLE);
			this.owner.secondList.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
		}

		new AlertDialog.Builder(this.owner.activity).setTitle("选择").setView(this.owner.emptyView)
				.setPositiveButton("保存", new OaSelectMultiCategoryConfirmListener(this))
				.setNegativeButton("返回", new OaSelectMultiCategoryCancelListener(this)).show();

	}
}
