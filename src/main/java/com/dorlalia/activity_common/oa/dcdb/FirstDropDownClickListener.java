/*
 * Builds and shows the first drop-down picker on click: it inflates a searchable list layout,
 * fills it from the given list through a DropDownAdapter, and opens it in an AlertDialog. The
 * inflated view, list, search box and adapter are stored on the shared TransferSelector, so the
 * item-click, search-watcher and save handlers can reach them. Save goes through
 * FirstDropDownSaveListener and Back through FirstDropDownCancelListener.
 */
package com.dorlalia.activity_common.oa.dcdb;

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
 * 第一个下拉列表的选择事件处理类
 * 
 */
final class FirstDropDownClickListener implements View.OnClickListener {
	FirstDropDownClickListener(TransferSelector transferSelector, List list) {
		this.owner = transferSelector;
		this.list = list;
	}

	final TransferSelector owner;
	private final List list;

	@Override
	public final void onClick(View v) {
		TextView tv = new TextView(owner.activity);
		tv.setText("对话框");
		owner.layoutInflater = (LayoutInflater) owner.activity.getSystemService("layout_inflater");
		// A fresh view is inflated on each click and replaces the selector's spareView.
		owner.spareView = (RelativeLayout)owner.layoutInflater.inflate(R.layout.new_drop_down_listview_noboader_seacher, null);
		owner.listView = (ListView) owner.spareView.findViewById(R.id.xListViewDropdownlistListView);
		owner.editText = (EditText) owner.spareView.findViewById(R.id.txl_ck_seacher);
		// spareIndex is handed to the adapter and also used as the list's starting selection.
		owner.firstAdapter = new DropDownAdapter(owner.activity,list,owner.spareIndex);
		owner.listView.setSelection(owner.spareIndex);
		owner.listView.setOnItemClickListener(new FirstDropDownItemClickListener(this));
		owner.listView.setAdapter(owner.firstAdapter);
		owner.editText.addTextChangedListener(new DropDownSearchWatcher(owner,owner.activity,"DropDownAdapter"));
        // An empty list hides the search box and drops the list background; otherwise the box is
        // shown and the list gets its framed background.
        if(owner.listView.getAdapter().isEmpty()){
        	owner.listView.setBackgroundColor(0);
	        owner.editText.setVisibility(android.view.View.GONE);
	    }else{
	    	owner.editText.setVisibility(android.view.View.VISIBLE);
	    	owner.listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
	    }
		
		new AlertDialog.Builder(owner.activity).setTitle("选择")
				.setView(owner.spareView)
				.setPositiveButton("保存", new FirstDropDownSaveListener(this))
				.setNegativeButton("返回", new FirstDropDownCancelListener(this))
				.show();
		
	}
}
