/*
 * Shows a searchable list of meeting arrangements and opens a detail screen for a chosen meeting.
 * The list comes from a JSON array passed in the "data" intent extra. onCreate either shows the
 * empty tip at once or calls loadList, which builds the one adapter shared by the list view and
 * the search watcher. getResult fetches detail JSON for the meeting code in key, and onComplete
 * forwards the loader's result to GetHyapDetailActivity.
 */
package com.dorlalia.activity_common.office;

import android.content.Intent;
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
import com.dorlalia.service.workflow.MeetingDetailService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 会议安排列表
 */
public class GetHyapActivity extends KingoActivity {
	LoadingDialog loader;
	private static String TAG = "GetHyapActivity";

	private LinearLayout tipLayout;
	private ListView listView;
	private BaseAdapter adapter;
	private JSONArray dataArray;
	private EditText searchBox;
	private String jsonData;
	private int pendingState = View.GONE;
	String key;

	private void loadList() {
		try {
			// Any bad JSON or missing field sends the whole loop to the catch block, so entries
			// already built are dropped rather than partly shown.
			dataArray = new JSONArray(jsonData);
			int len = dataArray.length();
			List<ListItem> items = new ArrayList();
			for (int i = 0; i < len; i++) {
				{
					ListItem item = new ListItem();
					item.setKey(dataArray.getJSONObject(i).getString("dm").trim());
					// Title joins trimmed start and end fields, for example "09:00" and "10:30"
					// give "09:00 - 10:30".
					item.setTitle(dataArray.getJSONObject(i).getString("hyqssj").trim()
							+ " - " + dataArray.getJSONObject(i).getString("hyjssj").trim());
					item.setSubText(dataArray.getJSONObject(i).getString("title").trim());
					item.setRemark(dataArray.getJSONObject(i).getString("title").trim());
					items.add(item);
				}
			}
			adapter = new NoticeHtmlListAdapter(this, items, new HyapClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			// An empty adapter instead of null lets onCreate call isEmpty and show the tip after a
			// parse failure.
			List<ListItem> items = new ArrayList();
			adapter = new NoticeHtmlListAdapter(this, items, new HyapClickListener(this));
		}
	}

	private String requestData() {
		// These setters are static, so login id and meeting code are set right before loadDetail
		// reads them; key must already hold the meeting code.
		MeetingDetailService.setLoginId(UserSession.getLoginId());
		MeetingDetailService.setMeetingCode(key);
		String jsonStr = "";
		try {
			jsonStr = MeetingDetailService.loadDetail();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}


	@Override
	public final void onComplete() {
		Intent intent = new Intent(this, GetHyapDetailActivity.class);
		// loader must be assigned before this runs; its result is passed on as a string.
		intent.putExtra("data", loader.getResult().toString());
		AppUtils2.openActivityOrAlert(this, intent);
	}
	@Override
	public final Object getResult() {
		return requestData();
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		LoginActivity.activityStack.add(this);
		titleView.setText("会议安排");
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);

		// Without the extra only the tip is shown; adapter and searchBox stay null.
		if (getIntent().getStringExtra("data") == null) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView) this.findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(0);
		} else {
			String data = getIntent().getStringExtra("data");
			String last_data = "last_data" + data;
			jsonData = data;
			listView = (ListView) this.findViewById(R.id.xListViewDropdownlistListView);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
			// Must run before the watcher is created, or the watcher would receive a null adapter.
			loadList();
			searchBox.addTextChangedListener(new ListSearchTextWatcher(this, "PaginationAdapter2", listView, adapter, new HyapClickListener(this)));

			listView.setAdapter(adapter);
			// Empty covers both a parse failure and a JSON array with no entries; the search box
			// is hidden then.
			if ((listView.getAdapter()).isEmpty()) {
				tipLayout.setVisibility(View.VISIBLE);
				listView.setBackgroundColor(0);
				searchBox.setVisibility(View.GONE);
			} else {
				tipLayout.setVisibility(View.GONE);
				searchBox.setVisibility(View.VISIBLE);
			}
		}
	}
}
