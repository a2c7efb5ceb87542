/*
 * Opens a searchable selection dialog for the first drop-down, built from a shared layout and the
 * given items. Each click inflates a fresh view and stores the inflater, view, list, filter field
 * and adapter on the owning DbgzTjButtonHandler, overwriting whatever an earlier click left there.
 * The item-click, save and cancel listeners receive this object, and the search watcher receives
 * the handler, so all of them work on those stored fields.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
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
 * 
 * 打开可搜索的下拉选择对话框
 */
final class OpenDropDownListener implements View.OnClickListener {
	/**
	 * Package-visible, so the listeners built with this object can reach the handler's shared
	 * state through it.
	 */
	final DbgzTjButtonHandler owner;
	private final List items;

	OpenDropDownListener(DbgzTjButtonHandler paramDbgzTjButtonHandler,
			List paramList) {
		this.owner = paramDbgzTjButtonHandler;
		this.items = paramList;
	}

	@Override
	public final void onClick(View paramView) {
		GetZbgzDealActivity localActivity = this.owner.activity;
		TextView localTextView = new TextView(localActivity);
		localTextView.setText("对话框");
		// The string equals Context.LAYOUT_INFLATER_SERVICE; the view is inflated with no parent
		// because the dialog becomes its container.
		this.owner.inflater = ((LayoutInflater) this.owner.activity
				.getSystemService("layout_inflater"));
		this.owner.headerView = ((RelativeLayout) this.owner.inflater
				.inflate(R.layout.new_drop_down_listview_noboader_seacher, null));
		this.owner.mainList = ((ListView) this.owner.headerView
				.findViewById(R.id.xListViewDropdownlistListView));
		this.owner.filterInput = ((EditText) this.owner.headerView
				.findViewById(R.id.txl_ck_seacher));
		// mainCount is passed as the current selection, so a choice kept on the handler is shown
		// again when the dialog reopens.
		this.owner.mainAdapter = new DropDownAdapter(
				this.owner.activity, this.items, this.owner.mainCount);
		this.owner.mainList.setSelection(this.owner.mainCount);
		this.owner.mainList.setOnItemClickListener(new DbgzTjDropDownItemClickListener(this));
		this.owner.mainList.setAdapter(this.owner.mainAdapter);
		this.owner.filterInput.addTextChangedListener(new SearchTextWatcherAdapter(this.owner, this.owner.activity, "DropDownAdapter"));
		// 列表为空时隐藏搜索框
		if (this.owner.mainList.getAdapter().isEmpty()) {
			this.owner.mainList.setBackgroundColor(0);
			this.owner.filterInput.setVisibility(View.GONE);
		}else{
			this.owner.filterInput.setVisibility(View.VISIBLE);
			this.owner.mainList.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
		}
		GetZbgzDealActivity localMain12 = this.owner.activity;
		new AlertDialog.Builder(localMain12).setTitle("选择")
				.setView(this.owner.headerView)
				.setPositiveButton("保存", new DbgzTjDropDownSaveListener(this))
				.setNegativeButton("返回", new DbgzTjDropDownCancelListener(this)).show();
	}
}
