/*
 * Shows a searchable list of schedule entries passed in through the intent's data extra. For a
 * chosen entry it loads the details and opens them in GetRcapDetailActivity. onCreate parses the
 * extra into list rows, wires a search box over the same adapter, and shows a tip view when the
 * extra is missing or yields no rows. Loading details goes through the loading dialog, whose
 * result comes from requestSchedule using queryParam.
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
import com.dorlalia.activity_common.adapter.NoticeHtmlListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.MeetingDetail;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GetRcapActivity extends KingoActivity{
	private ListView listView;
	private LinearLayout tipLayout;
	private BaseAdapter adapter;
	private String rawData;
	private int pageSize = 8;
	private static String logTag = "GetRcapActivity";
	private EditText searchEdit;
	private JSONArray resultArray;
	String queryParam;
	LoadingDialog dataLoader;
	/**
	 * Parses rawData as a JSON array. Each row shows qssj - jssj as its title (qssj 09:00 and jssj
	 * 10:00 give 09:00 - 10:00), title as remark and subText, and dm as key. Any parse failure
	 * yields an empty adapter.
	 */
	private void buildAdapter(){
		try{
			resultArray = new JSONArray(rawData);
			int count = resultArray.length();
			ListItem item;
			List list = new ArrayList();
			for(int i=0; i<count; i++){
				item = new ListItem();
				item.setKey(resultArray.getJSONObject(i).getString("dm").trim());
				item.setTitle(resultArray.getJSONObject(i).getString("qssj").trim() + " - " + resultArray.getJSONObject(i).getString("jssj").trim());
				item.setRemark(resultArray.getJSONObject(i).getString("title").trim());
				item.setSubText(resultArray.getJSONObject(i).getString("title").trim());
				list.add(item);
			}
			adapter = new NoticeHtmlListAdapter(this, list, new RcapLoadClickListener(this));
		}
		catch(Exception e){
			e.printStackTrace();
			List list = new ArrayList();
			adapter = new NoticeHtmlListAdapter(this, list, new RcapLoadClickListener(this));
		}
	}
	/**
	 * Asks MeetingDetail for the item whose code is queryParam; any exception leaves an empty
	 * string.
	 */
	private String requestSchedule(){
		String data = "";
		MeetingDetail.setLoginId(UserSession.getLoginId());
	    MeetingDetail.setItemCode(queryParam);
	    try {
			data = MeetingDetail.loadMeetingDetail();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	@Override
	public final void onComplete()
	{
		Intent intent = new Intent(this, GetRcapDetailActivity.class);
		// The loader's result text is passed on unchanged as the data extra, even when it is
		// empty.
		intent.putExtra("data", (String) dataLoader.getResult().toString());
		AppUtils2.openActivityOrAlert(this, intent);
	}
	@Override
	public final Object getResult()
	{
		return requestSchedule();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//加入activityStack集合
	    LoginActivity.activityStack.add(this);
	    titleView.setText("日程安排");
	    this.setContentView(R.layout.new_drop_down_listview_noboader_seacher);
	    Intent intent=null;
	    String data = null;
	    intent=this.getIntent();
	    data=intent.getStringExtra("data");
	    // Without the extra only the tip is shown, and searchEdit and adapter stay unset.
	    if(data==null){
	    	tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView) this
					.findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(Color.TRANSPARENT);
	    }else{
	    	data = intent.getStringExtra("data");
		    rawData=data;
			listView = (ListView) this
					.findViewById(R.id.xListViewDropdownlistListView);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			searchEdit = (EditText) this.findViewById(R.id.txl_ck_seacher);
			// The adapter is built before the search watcher, which receives it, and before
			// setAdapter.
			this.buildAdapter();
			searchEdit.addTextChangedListener(new ListSearchTextWatcher(this, "PaginationAdapter2", listView,
					adapter, new RcapLoadClickListener(this)));
			listView.setAdapter(adapter);
			// An empty list hides the search box and shows the tip instead.
			if(listView.getAdapter().isEmpty()){ 
				tipLayout.setVisibility(View.VISIBLE);
				listView.setBackgroundColor(Color.TRANSPARENT);
				searchEdit.setVisibility(View.GONE);
			}
			else{
				tipLayout.setVisibility(View.GONE);
				searchEdit.setVisibility(View.VISIBLE);
			}
	    }
	}
}
