/*
 * Shows a searchable list of title-change records that arrive as a JSON array string, and opens
 * the detail of the record the user picks. Each row's key holds its "dm" code. ZcbgSelectListener
 * copies the chosen row's key into selectedCode and assigns a new LoadingDialog to loader.
 * getResult runs TitleDetail with that code and the login id, and onComplete passes the result
 * text to GetZcbgDetailActivity as "data".
 */
package com.dorlalia.activity_common.rs;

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
import com.dorlalia.service.records.TitleDetail;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 职称变更
 * 
 * 
 */
public class GetZcbgActivity extends KingoActivity {
	private static String TAG = "GetZcbgActivity";
	private BaseAdapter adapter;
	private ListView listView;
	private LinearLayout tipLayout;
	private String dataString;
	private JSONArray dataArray;
	private EditText searchEdit;
	private int pageSize = 8;
	/**
	 * Null until ZcbgSelectListener.onItemSelected runs; loader is likewise assigned only by that
	 * listener's onClick.
	 */
	String selectedCode;
	LoadingDialog loader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		titleView.setText("职称变更");
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		// Only the first string in the "data" list is parsed. With no list, or an empty one, the
		// screen only shows the tip and leaves adapter and searchEdit unset.
		if (getIntent().getStringArrayListExtra("data") != null
				&& getIntent().getStringArrayListExtra("data").size() != 0) {
			String data = getIntent().getStringArrayListExtra("data").get(0);
			String tag = TAG;
			String lastData = "last_data" + data;
			dataString = data;
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			searchEdit = (EditText) findViewById(R.id.txl_ck_seacher);
			// The adapter must exist before the watcher and setAdapter receive it.
			initAdapter();
			searchEdit.addTextChangedListener(new ListSearchTextWatcher(this,
					"PaginationAdapter2", listView, adapter,
					new ZcbgSelectListener(this)));
			listView.setAdapter(adapter);
			// An empty adapter also covers the case where parsing failed and initAdapter fell back
			// to no rows.
			if (listView.getAdapter().isEmpty()) {
				tipLayout.setVisibility(View.VISIBLE);
				listView.setBackgroundColor(0);
				searchEdit.setVisibility(View.GONE);
			} else {
				tipLayout.setVisibility(View.GONE);
				searchEdit.setVisibility(View.VISIBLE);
			}
		} else {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(0);
		}
	}

	@Override
	public final void onComplete() {
		Intent intent = new Intent(GetZcbgActivity.this,
				GetZcbgDetailActivity.class);
		// The raw query text is forwarded unparsed, and may be "" after a failed query. The detail
		// screen treats null or "[]" as no data and also checks for blank text.
		intent.putExtra("data", loader.getResult().toString());
		AppUtils2.openActivityOrAlert(this, intent);
	}

	@Override
	public final Object getResult() {
		return loadDataFromService();
	}

	private void initAdapter() {
		try {
			String data = getIntent().getStringArrayListExtra("data").get(0);
			dataArray = new JSONArray(data);
			int len = dataArray.length();
			List<ListItem> items = new ArrayList<ListItem>();
			for (int i = 0; i < len; i++) {
				ListItem listItem = new ListItem();
				// A missing "dm", "prrq" or "przw" in any object throws, and the catch then
				// discards every row.
				listItem.setKey(dataArray.getJSONObject(i).getString("dm").trim());
				listItem.setSubText(dataArray.getJSONObject(i).getString("prrq").trim());
				listItem.setTitle(dataArray.getJSONObject(i).getString("przw").trim());
				listItem.setTitle(dataArray.getJSONObject(i).getString("przw").trim());
				items.add(listItem);
			}
			adapter = new NoticeHtmlListAdapter(this, items,
					new ZcbgSelectListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			List<ListItem> items = new ArrayList<ListItem>();
			adapter = new NoticeHtmlListAdapter(this, items,
					new ZcbgSelectListener(this));
		}
	}

	private String loadDataFromService() {
		// Static setters configure the query, so both must run before query(). Exceptions are
		// printed and yield "".
		TitleDetail.setCode(selectedCode);
		TitleDetail.setLoginId(UserSession.current.getLoginId());
		String loadResult = "";
		try {
			loadResult = TitleDetail.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loadResult;
	}
}
