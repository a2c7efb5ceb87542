/*
 * Lists the workflow types a user can start, built from a JSON array in the "data" intent extra,
 * and loads one type's form data on demand. onCreate either shows the empty tip or builds the
 * adapter, wires the search box and attaches the adapter. getResult runs requestData, which asks
 * NbgzLoader for the data of dm, and onComplete opens GetNbgzActivity with dm and the task's
 * result text.
 */
package com.dorlalia.activity_common.office;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeOneLineAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.NbgzLoader;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/***
 * 流程类型列表
 */
public class GetNbgzlcActivity extends KingoActivity {
	
	private LinearLayout tipLayout;
	private ListView listView;
	private BaseAdapter adapter;
	private EditText searchBox;
	private JSONArray items;
	/**
	 * Selected workflow type code sent to NbgzLoader and passed on to GetNbgzActivity; it is not
	 * assigned in this class.
	 */
	String dm;
	/**
	 * JSON array text copied from the "data" extra; buildAdapter parses it.
	 */
	private String data;
	
	LoadingDialog task;
	private static String TAG = "GetNbgzlcActivity";
	private int pageSize = 8;

	/**
	 * 构造列表适配器
	 */

	private void buildAdapter() {
		try {
			// dm and title are required in every element: one missing key throws to the catch,
			// which replaces the whole list with an empty one.
			this.items = new JSONArray(data);
			int size = this.items.length();
			List<ListItem> listItems = new ArrayList<ListItem>();
			for (int i = 0; i < size; i++) {
				ListItem listItem = new ListItem();
				listItem.setKey(items.getJSONObject(i).getString("dm").trim());
					
				// The title serves both as the visible line and as the remark.
				listItem.setTitle(items.getJSONObject(i).getString("title").trim());
				listItem.setRemark(items.getJSONObject(i).getString("title").trim());
				
				listItems.add(listItem);
			}
			adapter = new NoticeOneLineAdapter(this,listItems,new NbgzlcListener(this));			
		} catch (Exception e) {
			e.printStackTrace();
			List<ListItem> listItems = new ArrayList<ListItem>();
			adapter = new NoticeOneLineAdapter(this,listItems,new NbgzlcListener(this));			
		}
		
	}

	private String requestData() {
		NbgzLoader.setLoginId(UserSession.current.getAccount());
		NbgzLoader.setDm(dm);
		
		// Starting from "" means a failed request returns an empty string rather than null.
		String result = "";
		try {
			result = NbgzLoader.getNbgzData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);//activity管理
		titleView.setText("拟办工作");
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		// Without data no adapter or search watcher is created, so only the tip shows.
		if (getIntent().getStringExtra("data") == null) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(Color.TRANSPARENT);	
		}else{	
			String last_data=getIntent().getStringExtra("data");
            data=last_data;
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
    		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
    		searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
    		// The adapter must exist before the watcher below is built, since the watcher receives
    		// it.
    		buildAdapter();
    		searchBox.addTextChangedListener(new ListSearchTextWatcher(this, "PaginationOneLineAdapter", listView, adapter,new NbgzlcListener(this))); //处理搜索框与分页
    		listView.setAdapter(adapter);
    		
    		// An empty list, including one from a parse failure, shows the tip and hides the
    		// search box.
    		if (listView.getAdapter().isEmpty()) {
    			tipLayout.setVisibility(View.VISIBLE);
    			listView.setBackgroundColor(Color.TRANSPARENT);
    			searchBox.setVisibility(View.GONE);
    		} else {
    			tipLayout.setVisibility(View.GONE);
    			searchBox.setVisibility(View.VISIBLE);
    		}		
		}
	}

	@Override
	public final void onComplete() {
		// The next screen gets dm and the loaded data as text.
		Intent intent = new Intent(this, GetNbgzActivity.class);
		intent.putExtra("dm", dm);
		intent.putExtra("data", task.getResult().toString());
		AppUtils2.openActivityOrAlert(this, intent);		
	}

	@Override
	public final Object getResult() {
		return requestData();
	}
}
