/*
 * Shows a display-only list of class names passed in the "skbj" intent extra. onCreate splits that
 * string into titles and wraps each in a ListItem with empty key and sub-text. It binds the items
 * through NotifyGradeAdapter with a SkbjEmptyListener, whose callbacks do nothing. A tip layout is
 * shown only when the adapter reports no items.
 */
package com.dorlalia.activity_common.new_wdjx;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NotifyGradeAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.List;

public class GetSkbjActivity extends KingoActivity implements TaskCallback {
	private static String logTag = GetSkbjActivity.class.getSimpleName();
	private LinearLayout tipLayout;
	private ListView listView;
	private BaseAdapter adapter;
	private String skbjNames="";
	
	/**
	 * func:create view
	 * param None
	 * return void
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity in the static stack kept by LoginActivity.
		LoginActivity.activityStack.add(this);
		titleView.setText("上课班级");

		setContentView(R.layout.new_drop_down_listview_noboader);
		skbjNames=getIntent().getStringExtra("skbj");

		View topArea=findViewById(R.id.jiaocai_topArea);
	    tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		listView=(ListView)findViewById(R.id.xListViewDropdownlistListView);
		String[] skbjs =skbjNames.split(",");
		// fall back to whitespace-separated names
		if(skbjs.length<=1){
			// A string with no comma comes back from the comma split as one element, so it is
			// re-split on runs of spaces: "A  B" gives "A" and "B", while a single name stays one
			// title.
			skbjs= skbjNames.split(" +");
		}
		 
		int updateCount=skbjs.length;
		List<ListItem> dataItems=new ArrayList<ListItem>();
        for(int i=0; i<updateCount; i++){
        	ListItem item=new ListItem();
	        item.setKey("");
	        item.setSubText("");
	        item.setTitle(skbjs[i]);
	        dataItems.add(item);
        }
        adapter=new NotifyGradeAdapter(this,dataItems, new  SkbjEmptyListener(this));
        listView.setAdapter(adapter);
        // The tip follows the adapter's own isEmpty, so what counts as empty is decided by
        // NotifyGradeAdapter for the items built above.
        if (listView.getAdapter().isEmpty()) {
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
		}
	}
}
