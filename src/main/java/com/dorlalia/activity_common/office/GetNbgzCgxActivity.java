/*
 * Shows the user's workflow drafts as a searchable list and runs one of four server requests
 * chosen by the action field. The list is built from a JSON array, taken either from the "data"
 * intent extra or from a later reply text. runAction reads action and dm, calls the matching
 * request class, stores the reply in result and returns it through getResult. onComplete branches
 * on the same action: a successful delete switches action to "action_cgx" and starts a new
 * LoadingDialog to reload the list, "action_add" opens GetNbgzlcActivity, "action_cgx" rebuilds
 * the list and "action_lookup" opens GetDbgzDealActivity.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.OaListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.CgxDeleteRequest;
import com.dorlalia.service.workflow.CgxListRequest;
import com.dorlalia.service.workflow.DbgzClLoader;
import com.dorlalia.service.workflow.WorkflowList;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/***
 * 草稿箱列表
 */
public class GetNbgzCgxActivity extends KingoActivity {
	
	private LinearLayout tipLayout;
	private ListView listView;
	private BaseAdapter adapter;
	private EditText searchBox;
	private JSONArray items;
	private Button addButton;
	/**
	 * Draft code used as the delete key and the lookup key; it is not assigned in this class, so
	 * it must be set before a delete or lookup runs.
	 */
	String dm;
	Context context;
	LoadingDialog task;
	static String TAG = "GetNbgzCgxActivity";
	/**
	 * An empty action matches no branch, so runAction returns result unchanged and onComplete does
	 * nothing.
	 */
	String action = "";
	private String result;
	String lastResult;
	private int pageSize = 8;

	/**
	 * 处理ListView布局
	 * @param tag
	 */
	private void loadList(String tag) {
		// Views are looked up on every call because this runs both from onCreate and from the
		// refresh in onComplete.
		listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
		
		addButton = (Button) findViewById(R.id.btn_add);
		addButton.setOnClickListener(new CgxAddListener(this));
		try {
			String data="";
			// "First" means the JSON comes from the intent; any other tag is itself the JSON text,
			// such as the draft-list reply after a delete.
			if(tag.equals("First")){
				data = getIntent().getStringExtra("data");
			}else{
				data=tag;
			}
			
			this.items = new JSONArray(data);
			int size = this.items.length();
			List<ListItem> listItems = new ArrayList<ListItem>();
			for (int i = 0; i < size; i++) {
				ListItem listItem = new ListItem();
				// docid is optional, but dm, title, gzlc and cjsj are required: a missing one
				// throws to the outer catch, which drops every row, not just the bad one.
				try {
					listItem.setStatus(items.getJSONObject(i).getString("docid").trim());
				} catch (Exception e) {
				}
				listItem.setKey(items.getJSONObject(i).getString("dm").trim());
				
				// The draft title fills both subtext and remark, while the title slot stays empty.
				listItem.setSubText(items.getJSONObject(i).getString("title").trim());
				listItem.setRemark(items.getJSONObject(i).getString("title").trim());
				
				listItem.setTitle("");
				listItem.setDetail(items.getJSONObject(i).getString("gzlc").trim());
				listItem.setPosition(items.getJSONObject(i).getString("cjsj").trim());
				
				listItems.add(listItem);
			}
			adapter = new OaListAdapter(this,listItems,new CgxItemListener(this));
		
		} catch (Exception e) {
			e.printStackTrace();
			List<ListItem> listItems = new ArrayList<ListItem>();
			adapter = new OaListAdapter(this,listItems,new CgxItemListener(this));	
		}
		
		searchBox.addTextChangedListener(new ListSearchTextWatcher(this, "PaginationAdapter_Oa", listView, adapter,new CgxItemListener(this))); //处理搜索框与分页

		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new CgxLongClickListener(this));
		// An empty list shows the tip and hides the search box, since there is nothing to filter.
		if (listView.getAdapter().isEmpty()) {
			tipLayout.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(Color.TRANSPARENT);
			searchBox.setVisibility(View.GONE);
		} else {
			tipLayout.setVisibility(View.GONE);
			searchBox.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The delete, list and lookup branches keep the previous result when the request throws, while
	 * the add branch clears result first, so a failed add returns null.
	 */
	private String runAction() {
		if (action.equals("action_delete")) {
			CgxDeleteRequest.setLoginId(UserSession.current.getAccount());
			CgxDeleteRequest.setCgxDm(dm);
			try {
				result = CgxDeleteRequest.deleteCgx();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if(action.equals("action_add")) {
			String czlx = dm;
			result = null;
			WorkflowList.setLoginId(UserSession.current.getAccount());
			try {
				result = WorkflowList.loadWorkflowList();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if(action.equals("action_cgx")) {
			CgxListRequest.setLoginId(UserSession.current.getAccount());
			try {
				result = CgxListRequest.getCgxList();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if(action.equals("action_lookup")) {
			DbgzClLoader.setLoginId(UserSession.current.getAccount());
			DbgzClLoader.setDm(dm);
			try {
				result = DbgzClLoader.getDbgzData();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent makes later getIntent calls, such as the recordId read on lookup,
		// see the newest extras.
		setIntent(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		titleView.setText("拟办工作草稿箱");
		context = this;
		setContentView(R.layout.new_drop_down_listview_noboader_seacher_cgx);
		// Without data only the tip and the add button are set up; no adapter or search watcher is
		// created.
		if (getIntent().getStringExtra("data") == null) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(Color.TRANSPARENT);	
			addButton = (Button) findViewById(R.id.btn_add);
			addButton.setOnClickListener(new CgxAddListener(this));
		}
		else {
			String last_data=getIntent().getStringExtra("data");
			result=last_data;
			loadList("First");
		}
	}

	@Override
	public final void onComplete() {
		if (action.equals("action_delete")) {
			if (result != null) {
				// Only a reply of "1" counts as a deleted draft; it then reloads the draft list by
				// rerunning the loading dialog under "action_cgx".
				if (result.trim().equals("1")) {
					action = "action_cgx";	
					task = new LoadingDialog(this);
					task.showLoadingDialog();
				}
			}	
		} else if (action.equals("action_add")) {
			if (result != null) {
				Intent intent = new Intent(context, GetNbgzlcActivity.class);
				intent.putExtra("data", result);
				AppUtils2.openActivityOrAlert((Activity)context, intent);
			}
		} else if (action.equals("action_cgx")) {
			if (result != null) {
				// The list is rebuilt from the task's result text, passed as the tag so loadList
				// parses it instead of the intent extra.
				loadList((String)task.getResult());
			}
		} else if (action.equals("action_lookup")) { //查看草稿
			Intent intent = new Intent(this, GetDbgzDealActivity.class);
			intent.putExtra("dm", dm);
			// recordId is forwarded from this activity's own intent, not from the selected draft.
			String recordId = getIntent().getStringExtra("recordId");
			intent.putExtra("recordId", recordId);
			String info = "id===" + dm + "recordId==" + recordId;
			intent.putExtra("data", task.getResult().toString());
			AppUtils2.openActivityOrAlert(this, intent);
		}
	}

	@Override
	public final Object getResult() {
		return runAction();
	}
}
