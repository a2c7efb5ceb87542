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
		owner.inflater = (LayoutInflater) owner.activity.getSystemService("layout_inflater");
		owner.dropView1 = (RelativeLayout)owner.inflater.inflate(R.layout.new_drop_down_listview_noboader_seacher, null);
		owner.listView1 = (ListView) owner.dropView1.findViewById(R.id.xListViewDropdownlistListView);
		owner.searchEdit = (EditText) owner.dropView1.findViewById(R.id.txl_ck_seacher);
		owner.adapter1 = new DropDownAdapter(owner.activity,list,owner.selectedPos1);
		owner.listView1.setSelection(owner.selectedPos1);
		owner.listView1.setOnItemClickListener(new FirstDropDownItemClickListener(this));
		owner.listView1.setAdapter(owner.adapter1);
		owner.searchEdit.addTextChangedListener(new FirstDropDownSearchWatcher(owner,owner.activity,"DropDownAdapter"));
        if(owner.listView1.getAdapter().isEmpty()){
        	owner.listView1.setBackgroundColor(0);
	        owner.searchEdit.setVisibility(android.view.View.GONE);
	    }else{
	    	owner.searchEdit.setVisibility(android.view.View.VISIBLE);
	    	owner.listView1.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
	    }
		
		new AlertDialog.Builder(owner.activity).setTitle("选择")
				.setView(owner.dropView1)
				.setPositiveButton("保存", new FirstDropDownSaveListener(this))
				.setNegativeButton("返回", new FirstDropDownCancelListener(this))
				.show();
		
	}
}
