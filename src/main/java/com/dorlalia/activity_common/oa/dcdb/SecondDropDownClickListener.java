/*
 * Builds and shows the second drop-down picker on click: it inflates a searchable list layout,
 * fills it from the given list through a DropDownAdapter, and opens it in an AlertDialog. The
 * view, list and adapter go into the selector's pendingView, secondListView and secondAdapter, so
 * the item-click, search-watcher and save handlers can use them. Save goes through
 * SecondDropDownSaveListener and Back through SecondDropDownCancelListener.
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
 * 第二个下拉列表的选择事件处理类
 * 
 */
final class SecondDropDownClickListener implements View.OnClickListener {
	SecondDropDownClickListener(TransferSelector transferSelector, List list) {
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
		owner.pendingView = (RelativeLayout)owner.layoutInflater.inflate(R.layout.new_drop_down_listview_noboader_seacher, null);
		owner.secondListView = (ListView) owner.pendingView.findViewById(R.id.xListViewDropdownlistListView);
		// editText is the same selector field the first picker writes, so it points at whichever
		// picker was opened last.
		owner.editText = (EditText) owner.pendingView.findViewById(R.id.txl_ck_seacher);
		// spareCount is handed to the adapter and also used as the list's starting selection.
		owner.secondAdapter = new DropDownAdapter(owner.activity,list,owner.spareCount);
		owner.secondListView.setSelection(owner.spareCount);
		owner.secondListView.setOnItemClickListener(new SecondDropDownItemClickListener(this));
		owner.secondListView.setAdapter(owner.secondAdapter);
		owner.editText.addTextChangedListener(new SecondDropDownSearchWatcher(owner,owner.activity,"DropDownAdapter"));
        // An empty list hides the search box and drops the list background; otherwise the box is
        // shown and the list gets its framed background.
        if(owner.secondListView.getAdapter().isEmpty()){
        	owner.secondListView.setBackgroundColor(0);
	        owner.editText.setVisibility(android.view.View.GONE);
	    }else{
	    	owner.editText.setVisibility(android.view.View.VISIBLE);
	    	owner.secondListView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
	    }
		
		new AlertDialog.Builder(owner.activity).setTitle("选择")
				.setView(owner.pendingView)
				.setPositiveButton("保存", new SecondDropDownSaveListener(this))
				.setNegativeButton("返回", new SecondDropDownCancelListener(this))
				.show();
		
	}
}
