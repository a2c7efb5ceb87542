/*
 * Shows a fixed three-entry menu for weekly work priorities. onCreate parses the JSON built by
 * getMenuJson into ListItem rows and hands them to a NotifyTitleAdapter on the list view, together
 * with a ZgzzdapNavClickListener bound to this activity. If the whole string fails to parse, the
 * adapter gets an empty list instead. An empty adapter shows the tip layout in place of rows.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NotifyTitleAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周工作重点安排tab页面
 */
public class GetZgzzdapActivity extends KingoActivity {
	private static String TAG = "GetZgzzdapActivity";
	private LinearLayout tipLayout;
	private NotifyTitleAdapter adapter;
	Context context;
	String searchText = "";
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		this.context = this;
		this.titleView.setText("周工作重点安排");
		backButton = (ImageButton) findViewById(R.id.TitleBackBtn);

		getMenuJson();
		listView = (ListView) this.findViewById(R.id.xListViewDropdownlistListView);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

		// Each array entry becomes one ListItem. A bad entry is skipped by the inner catch so the
		// rest still load, while a string that is not a JSON array falls to the outer catch.
		try {
			JSONArray jsonArray = new JSONArray(getMenuJson());

			List items = new ArrayList();
			if (jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject;
					try {
						jsonObject = jsonArray.getJSONObject(i);
						ListItem li = new ListItem();
						// The 'dm' code becomes the key and 'sj' the title, while 'title' fills
						// both sub text and remark. For example, the second menu entry yields key
						// '02', sub text and remark '审核周工作', and an empty title and status.
						li.setKey(jsonArray.getJSONObject(i).getString("dm").trim()); // 代码
						li.setSubText(jsonArray.getJSONObject(i).getString("title").trim());
						li.setRemark(jsonArray.getJSONObject(i).getString("title").trim());
						li.setTitle(jsonArray.getJSONObject(i).getString("sj").trim()); // 时间
						li.setStatus(jsonArray.getJSONObject(i).getString("flag").trim());
						items.add(li);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}

			ZgzzdapNavClickListener listener = new ZgzzdapNavClickListener(this);
			adapter = new NotifyTitleAdapter(this, items, listener);
		} catch (JSONException e2) {
			e2.printStackTrace();
			ArrayList items = new ArrayList();
			ZgzzdapNavClickListener listener = new ZgzzdapNavClickListener(this);
			adapter = new NotifyTitleAdapter(this, items, listener);
		}
		listView.setAdapter(adapter);
		// The tip layout is visible only when no rows were built; in that case the list background
		// is also made transparent.
		if (listView.getAdapter().isEmpty()) {
			tipLayout.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			tipLayout.setVisibility(View.GONE);
		}
	}

	private String getMenuJson() {
		Intent intent = getIntent();
		String data = intent.getStringExtra("data");

		// org.json accepts these single-quoted strings, and the codes '01' to '03' become the row
		// keys.
		String menuJson = "[{'title':'申请周工作','dm':'01','sj':'','flag':''},"
				+ "{'title':'审核周工作','dm':'02','sj':'','flag':''},"
				+ "{'title':'周工作查询','dm':'03','sj':'','flag':''}]";

		return menuJson;
	}

}
