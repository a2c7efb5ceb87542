/*
 * Opens the second searchable selection dialog, mirroring the first one but storing its view,
 * list, adapter and position in footerView, secondaryList, secondaryAdapter and secondaryCount on
 * the handler. filterInput is the one handler field both dialogs share, so opening either dialog
 * repoints it at that dialog's search box. Save, cancel and item-click listeners get this object,
 * and the search watcher gets the handler.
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
 * 打开第二个可搜索的下拉选择对话框
 *
 */
final class OpenSecondDropDownListener implements View.OnClickListener{
	final DbgzTjButtonHandler owner;
	/**
	 * Handed to a new DropDownAdapter on every click; this class keeps no copy of its own.
	 */
	private final List items;
	OpenSecondDropDownListener(DbgzTjButtonHandler paramDbgzTjButtonHandler, List paramList){
		this.owner = paramDbgzTjButtonHandler;
		this.items = paramList;
	}
	
	@Override
	public final void onClick(View paramView){
		GetZbgzDealActivity localActivity = this.owner.activity;
		TextView localTextView = new TextView(localActivity);
		localTextView.setText("对话框");
		this.owner.inflater = ((LayoutInflater)this.owner.activity.getSystemService("layout_inflater"));
		this.owner.footerView = ((RelativeLayout)this.owner.inflater.inflate(R.layout.new_drop_down_listview_noboader_seacher, null));
		this.owner.secondaryList = ((ListView)this.owner.footerView.findViewById(R.id.xListViewDropdownlistListView));
		this.owner.filterInput = ((EditText)this.owner.footerView.findViewById(R.id.txl_ck_seacher));
		// secondaryCount acts as the preselected position, carrying the last choice into a
		// reopened dialog.
		this.owner.secondaryAdapter = new DropDownAdapter(this.owner.activity, this.items, this.owner.secondaryCount);
		this.owner.secondaryList.setSelection(this.owner.secondaryCount);
		this.owner.secondaryList.setOnItemClickListener(new DbgzTjSecondDropDownItemClickListener(this));
		this.owner.secondaryList.setAdapter(this.owner.secondaryAdapter);
		this.owner.filterInput.addTextChangedListener(new DbgzTjSecondDropDownSearchWatcher(this.owner, this.owner.activity, "DropDownAdapter"));
	
		// 列表为空时隐藏搜索框
		if (this.owner.secondaryList.getAdapter().isEmpty()) {
			this.owner.secondaryList.setBackgroundColor(0);
			this.owner.filterInput.setVisibility(View.GONE);
		}else{
			this.owner.filterInput.setVisibility(View.VISIBLE);
			this.owner.secondaryList.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
		}
		GetZbgzDealActivity localMain8 = this.owner.activity;
		new AlertDialog.Builder(localMain8).setTitle("选择").setView(this.owner.footerView).setPositiveButton("保存", new DbgzTjSecondDropDownSaveListener(this)).setNegativeButton("返回", new DbgzTjSecondDropDownCancelListener(this)).show();
	}
}
