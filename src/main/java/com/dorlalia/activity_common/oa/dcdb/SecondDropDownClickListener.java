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
		owner.inflater = (LayoutInflater) owner.activity.getSystemService("layout_inflater");
		owner.dropView2 = (RelativeLayout)owner.inflater.inflate(R.layout.new_drop_down_listview_noboader_seacher, null);
		owner.listView2 = (ListView) owner.dropView2.findViewById(R.id.xListViewDropdownlistListView);
		owner.searchEdit = (EditText) owner.dropView2.findViewById(R.id.txl_ck_seacher);
		owner.adapter2 = new DropDownAdapter(owner.activity,list,owner.selectedPos2);
		owner.listView2.setSelection(owner.selectedPos2);
		owner.listView2.setOnItemClickListener(new SecondDropDownItemClickListener(this));
		owner.listView2.setAdapter(owner.adapter2);
		owner.searchEdit.addTextChangedListener(new SecondDropDownSearchWatcher(owner,owner.activity,"DropDownAdapter"));
        if(owner.listView2.getAdapter().isEmpty()){
        	owner.listView2.setBackgroundColor(0);
	        owner.searchEdit.setVisibility(android.view.View.GONE);
	    }else{
	    	owner.searchEdit.setVisibility(android.view.View.VISIBLE);
	    	owner.listView2.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
	    }
		
		new AlertDialog.Builder(owner.activity).setTitle("选择")
				.setView(owner.dropView2)
				.setPositiveButton("保存", new SecondDropDownSaveListener(this))
				.setNegativeButton("返回", new SecondDropDownCancelListener(this))
				.show();
		
	}
}
