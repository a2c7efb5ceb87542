/*
 * Shows a list of work items parsed from a JSON array in the "data" intent extra, or a tip layout
 * when there is nothing to show. onCreate chooses between the two, and buildAdapter reads the
 * extra straight from the current intent and builds ListItems for an OaListAdapter.
 * GetZbgzDataListener is given to both the adapter and the search watcher. getResult queries
 * ProcessFormQuery for the session login id and itemId. onComplete sends itemId, recordId and
 * dataHolder's result to GetZbgzDealActivity. onNewIntent swaps in a new intent, but the list is
 * built only in onCreate.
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

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.OaListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.service.workflow.ProcessFormQuery;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@SuppressWarnings("deprecation")
public class GetZbgzActivity extends KingoActivity{
	static String logTag="GetZbgzActivity";
	LoadingDialog dataHolder;
	private String resultData;
	private JSONArray jsonArray;
	private int pageSize=8;
	private EditText searchBox;
	private BaseAdapter adapter ;
	String recordId;	
	String itemId;	
	private ListView listView;
	private LinearLayout tipLayout;
	private void buildAdapter(){
		try{
			// Reads the extra from getIntent() rather than from resultData, so the current intent
			// decides what is parsed.
			String dataString=getIntent().getStringExtra("data");
		jsonArray=new JSONArray(dataString);
		//解析JSON文件
		int count = jsonArray.length();
		List<ListItem> mList = new ArrayList<ListItem>();
		for (int i = 0; i < count; i++) {
			ListItem li = new ListItem();			
			// The inner catch makes docid optional: a missing docid leaves the status unset and
			// the item is still added.
			try
			{li.setStatus(jsonArray.getJSONObject(i).getString("docid").trim());
			}catch (Exception e) {	}
			li.setKey(jsonArray.getJSONObject(i).getString("dm").trim());
			li.setTitle(jsonArray.getJSONObject(i).getString("title").trim());
			li.setSubText(jsonArray.getJSONObject(i).getString("title").trim());
			// setTitle is called twice, so the shown title is the zfsj value, and the title key
			// survives only as subtext.
			li.setTitle(jsonArray.getJSONObject(i).getString("zfsj").trim());
			li.setDetail(jsonArray.getJSONObject(i).getString("gzlc").trim());
			li.setPosition(jsonArray.getJSONObject(i).getString("zfr").trim());
			mList.add(li);
		}
		adapter = new OaListAdapter(this, mList,new GetZbgzDataListener(this));	
		} catch (Exception e) {
				e.printStackTrace();
				ArrayList mList=new ArrayList();
				adapter = new OaListAdapter(this, mList,new GetZbgzDataListener(this));
		}
	}

	
	
// 	获取数据
	private String loadData()
	{
		String dm = itemId;
		// ProcessFormQuery takes its inputs through static setters, which must run before
		// queryProcessForm.
		ProcessFormQuery.setLoginId(UserSession.current.getLoginId());
		ProcessFormQuery.setDm(dm);
		try {
			// Overwrites resultData, which onCreate had set to the incoming list JSON.
			resultData= ProcessFormQuery.queryProcessForm();		
		} catch (Exception e) {
			e.printStackTrace();
			// Failure yields null here, unlike the empty-string fallback used in GetZbapActivity.
			return null;
		}
		return resultData;
	}

	/* (非 Javadoc)
	 * <p>Title: onComplete</p>
	 * @see com.dorlalia.activity_common.KingoActivity#onComplete()
	 */
	@Override
	public final void onComplete() {
		Intent applyActive=new Intent(this,GetZbgzDealActivity.class);
		applyActive.putExtra("dm", itemId);
		applyActive.putExtra("recordId", recordId);
		// Needs dataHolder to hold a result; its string form is forwarded as the deal screen's
		// data.
		applyActive.putExtra("data", dataHolder.getResult().toString());		
		AppUtils2.openActivityOrAlert(this, applyActive);
	}

	/* (非 Javadoc)
	 * <p>Title: getResult</p>
	 * @see com.dorlalia.activity_common.KingoActivity#getResult()
	 */
	@Override
	public final Object getResult() {
		return loadData();
	}


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		titleView.setText("在办工作");
		// The layout must be set before the findViewById lookups that follow.
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);	
		if(getIntent().getStringExtra("data")==null){
			tipLayout=(LinearLayout)findViewById(R.id.jiaocai_tip);	
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);			
			listView.setBackgroundColor(Color.TRANSPARENT);
		}else{		
			String lastData=getIntent().getStringExtra("data");
			this.resultData=lastData;			
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			tipLayout=(LinearLayout)findViewById(R.id.jiaocai_tip);	
			searchBox =(EditText)findViewById(R.id.txl_ck_seacher);
			
			// Fills the adapter field before the watcher and setAdapter, which both read it.
			buildAdapter();
			// "PaginationAdapter_Oa" is passed to ListSearchTextWatcher together with the same
			// adapter and a new listener.
			searchBox.addTextChangedListener(new ListSearchTextWatcher(this,"PaginationAdapter_Oa", listView, adapter,new GetZbgzDataListener(this)));
			listView.setAdapter(adapter);
			// An empty adapter (empty array or parse failure) shows the tip and hides the search
			// box.
			if (listView.getAdapter().isEmpty()) {	
				
				tipLayout.setVisibility(View.VISIBLE);
				listView.setBackgroundColor(Color.TRANSPARENT);
				searchBox.setVisibility(View.GONE);
			}else{
				tipLayout.setVisibility(View.GONE);		
				searchBox.setVisibility(View.VISIBLE);
}
		

		}
}
	/* (非 Javadoc)
	 * <p>Title: onNewIntent</p>
	 * @param intent
	 * @see android.app.Activity#onNewIntent(android.content.Intent)
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		//设置Intent
		this.setIntent(intent);		
	}
	
	
	
	
	

}
