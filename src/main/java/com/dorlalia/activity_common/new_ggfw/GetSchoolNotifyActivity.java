/*
 * Shows a list of school notices passed in as a JSON array string in the "data" intent extra, and
 * opens the detail of a chosen notice. onCreate picks the title from the "type" extra, turns the
 * JSON into ListItem rows through buildAdapter, and wires a search box to the list; with no data,
 * or with an empty list, it shows the tip layout instead. Fetching a detail needs credentials to
 * hold "group|dm". getResult calls requestNotifyDetail, which passes those two parts and the
 * current user code to NoticeService. onComplete parses the first element of that response and
 * starts GeneralTzggActivity with its title, content and time.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.dorlalia.service.campus.NoticeService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校内消息、通知公告列表
 * 
 */
public class GetSchoolNotifyActivity extends KingoActivity {
	private static String logTag = "GetSchoolNotifyActivity";
	LoadingDialog task;
	private ListView listView;
	private LinearLayout tipLayout;
	private JSONArray notifies;
	private BaseAdapter adapter;
	private String rawData;
	private int defaultVisibility = LinearLayout.GONE;
	private EditText searchBox; // 检索
	String credentials; // 格式为 group|dm

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		// The "type" extra must be present, because equals is called on it directly and a null
		// value throws NullPointerException here and again in onComplete.
		if (this.getIntent().getStringExtra("type").equals("xnxx")) {
			titleView.setText("校内消息");
		} else if (this.getIntent().getStringExtra("type").equals("tzgg")) {
			titleView.setText("通知公告");
		} else if (this.getIntent().getStringExtra("type").equals("xngg")) {
			titleView.setText("校内公告");
		} else {
			titleView.setText("公告");
		}

		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		if (this.getIntent().getStringExtra("data") == null) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(LinearLayout.VISIBLE);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			String data = this.getIntent().getStringExtra("data");
			String tag = logTag;
			String msg = "last_data" + data;
			rawData = data;
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
			// 适配器
			buildAdapter();

			ListSearchTextWatcher searchTextWather = new ListSearchTextWatcher(this, "PaginationAdapter2", listView, adapter,
					new NotifyActivityListener(this));
			searchBox.addTextChangedListener(searchTextWather);

			listView.setAdapter(adapter);
			// The list is empty either when the JSON array had no elements or when buildAdapter
			// fell back to an empty list after a parse error; in both cases the search box is
			// hidden.
			if (listView.getAdapter().isEmpty()) {
				tipLayout.setVisibility(LinearLayout.VISIBLE);
				listView.setBackgroundColor(Color.TRANSPARENT);
				searchBox.setVisibility(LinearLayout.GONE);
			} else {
				tipLayout.setVisibility(LinearLayout.GONE);
				searchBox.setVisibility(LinearLayout.VISIBLE);
			}
		}
	}

	private void buildAdapter() {
		try {
			// Every element needs string keys dm, sj and title. One bad element or invalid JSON
			// jumps to the catch block, which drops any rows already built and installs an empty
			// adapter.
			notifies = new JSONArray(rawData);
			int notifyCount = notifies.length();
			List modelList = new ArrayList(); // listview的数据集合
			for (int i = 0; i < notifyCount; i++) {
				ListItem item = new ListItem();
				String id = notifies.getJSONObject(i).getString("dm").trim();
				item.setKey(id);
				// The row title is the time value "sj"; sub text and remark both get the same
				// decoded "title".
				item.setTitle(notifies.getJSONObject(i).getString("sj").trim());
				item.setSubText(StringUtil.decode(notifies.getJSONObject(i).getString("title").trim()));
				item.setRemark(StringUtil.decode(notifies.getJSONObject(i).getString("title").trim()));
				modelList.add(item);
			}
			adapter = new NoticeHtmlListAdapter(this, modelList, new NotifyActivityListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			List mList = new ArrayList();
			adapter = new NoticeHtmlListAdapter(this, mList, new NotifyActivityListener(this));
		}
	}

	private String requestNotifyDetail() {
		String authNumber = this.credentials;
		authNumber.split("|");
		// The string is split at the first "|": "A|123" gives index 1, group "A" and dm "123".
		// With no "|", index is -1 and substring(0, -1) throws.
		int index = authNumber.indexOf("|");
		String group = authNumber.substring(0, index);
		String dm = authNumber.substring(index + 1);
		NoticeService.setLoginId(UserSession.current.getUserCode());
		NoticeService.setDm(dm);
		NoticeService.setGroup(group);
		String responseText = "";
		// A failed request returns "", which makes the JSON parse in onComplete fail, so the
		// detail screen opens with blank fields.
		try {
			responseText = NoticeService.fetchNotices();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText;
	}

	@Override
	public final void onComplete() {
		Intent intent = new Intent(this, GeneralTzggActivity.class);
		String rspStr = task.getResult().toString();
		String title = "";
		String data = "";
		String sj = "";
		try {
			// Only element 0 is read. An empty array, a missing key or bad JSON leaves the
			// remaining fields as "", but the detail activity is still opened.
			JSONArray notices = new JSONArray(rspStr);
			JSONObject obj = notices.getJSONObject(0);
			title = obj.getString("title");
			data = obj.getString("content");
			sj = obj.getString("sj");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		intent.putExtra("title", title);
		intent.putExtra("content", data);
		intent.putExtra("fbr", "");
		intent.putExtra("sj", sj);
		intent.putExtra("url", NetworkClient.casServerUrl);
		// The ggtype extra mirrors the list type, and any unrecognised type maps to "gg".
		if (this.getIntent().getStringExtra("type").equals("xnxx")) {
			intent.putExtra("ggtype", "xnxx");
		} else if (this.getIntent().getStringExtra("type").equals("tzgg")) {
			intent.putExtra("ggtype", "tzgg");
		} else if (this.getIntent().getStringExtra("type").equals("xngg")) {
			intent.putExtra("ggtype", "xngg");
		} else {
			intent.putExtra("ggtype", "gg");
		}
		AppUtils2.openActivityOrAlert(this, intent);
	}

	/**
	 * Returns the raw response string from requestNotifyDetail; onComplete reads it back through
	 * task.getResult().
	 */
	@Override
	public final Object getResult() {
		return this.requestNotifyDetail();
	}
}
