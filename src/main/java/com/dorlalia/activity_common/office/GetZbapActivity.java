/*
 * Shows a list of duty-schedule entries parsed from a JSON array passed in the "data" intent
 * extra, or a tip layout when there is nothing to show. onCreate picks the layout, and when the
 * extra is present it has buildAdapter turn each array element into a ListItem. The same adapter
 * is passed to the ListView and to the search-box watcher. getResult runs a DutyDetail query for
 * the session login id and zbapId. onComplete sends dataHolder's result as the "data" extra to
 * GetZbapDetailActivity.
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
import com.dorlalia.activity_common.adapter.NoticeHtmlListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.service.workflow.DutyDetail;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 值班安排
 * @ClassName: GetZbapActivity
 * @Description: 如果数据为空则显示无数据，数据不为空则显示列表
 */
@SuppressWarnings("deprecation")
public class GetZbapActivity extends KingoActivity{
	private static String logTag="GetZbapActivity";
	private ListView listView;
	private LinearLayout tipLayout;	
	LoadingDialog dataHolder;
	private String jsonData;
	private JSONArray jsonArray;
	private int pageSize=8;
	private EditText searchBox;
	private BaseAdapter adapter ;
	String zbapId;//用以加载详细信息的ID
	/**
	 * Needs string keys dm, zbqssj, zbjssj and title in every element; the title joins zbqssj and
	 * zbjssj with " - ", so "a" and "b" give "a - b", and the title value becomes both remark and
	 * subtext.
	 */
	private void buildAdapter(){
		try{
		jsonArray=new JSONArray(jsonData);
		//解析JSON文件
		int count = jsonArray.length();
		List<ListItem> mList = new ArrayList<ListItem>();
		for (int i = 0; i < count; i++) {
			ListItem li = new ListItem();
			li.setKey(jsonArray.getJSONObject(i).getString("dm").trim());
			li.setTitle(jsonArray.getJSONObject(i).getString("zbqssj").trim()+" - "+jsonArray.getJSONObject(i).getString("zbjssj").trim());
			li.setRemark(jsonArray.getJSONObject(i).getString("title").trim());
			li.setSubText(jsonArray.getJSONObject(i).getString("title").trim());
			mList.add(li);
		}
		adapter = new NoticeHtmlListAdapter(this, mList,new ZbapDialogClickListener(this));	
		} catch (Exception e) {
				e.printStackTrace();
				ArrayList mList=new ArrayList();
				adapter = new NoticeHtmlListAdapter(this, mList,new ZbapDialogClickListener(this));
		}
	}

	
	
// 	获取数据
	private String loadData()
	{
		// Starting from "" means a failing query returns an empty string, not null.
		String rt="";
		// DutyDetail is set up through static setters, so both must be called before query() for
		// it to see this user and id.
		DutyDetail.setLoginId(UserSession.current.getLoginId());
		DutyDetail.setDm(zbapId);
		try {
			rt= DutyDetail.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rt;
	}

	/* (非 Javadoc)
	 * <p>Title: onComplete</p>
	 * @see com.dorlalia.activity_common.KingoActivity#onComplete()
	 */
	@Override
	public final void onComplete() {
		Intent detailIntent=new Intent(this,GetZbapDetailActivity.class);
		// Needs dataHolder to hold a result, since its toString() becomes the detail screen's
		// data.
		detailIntent.putExtra("data", dataHolder.getResult().toString());
		AppUtils2.openActivityOrAlert(this, detailIntent);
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
		// Adds this activity to LoginActivity's shared static stack.
		LoginActivity.activityStack.add(this);
		titleView.setText("值班安排");

		// The layout must be set before the findViewById calls below, which look up views in it.
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);	
		// With no data extra, only the tip is shown; searchBox is never looked up and no adapter
		// is set.
		if(getIntent().getStringExtra("data")==null){
			tipLayout=(LinearLayout)findViewById(R.id.jiaocai_tip);	
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);			
			listView.setBackgroundColor(Color.TRANSPARENT);
		}else{
			String lastData=getIntent().getStringExtra("data");
			this.jsonData=lastData;
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			tipLayout=(LinearLayout)findViewById(R.id.jiaocai_tip);	
			searchBox =(EditText)findViewById(R.id.txl_ck_seacher);
			
			// Must run before the watcher and setAdapter below, because both read the adapter
			// field it fills.
			buildAdapter();
			searchBox.addTextChangedListener(new ListSearchTextWatcher(this,"PaginationAdapter2", listView, adapter,new ZbapDialogClickListener(this)));
			listView.setAdapter(adapter);
			// Empty covers both an empty JSON array and a parse failure; the search box is then
			// hidden as well.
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

}
