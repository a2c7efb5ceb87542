/*
 * Shows a list of links passed in as a JSON array in the "data" extra, one row per element, with
 * the element's "mc" value as the row title and its "dz" value as the row's sub text. The adapter
 * is given a LinkClickHandler that holds this activity. That handler writes the chosen item's sub
 * text into selectedUrl and reads it back when clicked, so selectedUrl is the only state the two
 * share. When the extra is missing, fails to parse or yields no rows, the tip layout is shown
 * instead of an empty list.
 */
package com.dorlalia.activity_common.new_cjlj;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeOneLineAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GetLinkActivity extends KingoActivity {

	private static String tag = "GetLinkActivity";
	private LinearLayout tipLayout;
	private JSONArray dataArray;
	private ListView listView;
	private NoticeOneLineAdapter adapter;
	private String dataJson = "";
	/**
	 * Written by LinkClickHandler.onItemSelected and read by its onClick, and package-private so
	 * the handler can reach it; it starts as an empty string until an item is selected.
	 */
	String selectedUrl = "";

	/**
	 * 依据接口返回数据以填充页面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LoginActivity.activityStack.add(GetLinkActivity.this);// 添加到栈中
		titleView.setText("超级链接");
		setContentView(R.layout.new_drop_down_listview_noboader);

		// Without the extra, only the tip is shown and the list view is never looked up.
		if (this.getIntent().getStringExtra("data") == null) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			dataJson = this.getIntent().getStringExtra("data");

			@SuppressWarnings("unused")
			LinearLayout topLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);

			// A malformed array, or any element lacking "dz" or "mc", drops the whole list rather
			// than just that element: the catch builds an empty adapter so the list view still
			// gets one.
			try {
				dataArray = new JSONArray(dataJson);
				int count = dataArray.length();

				List list = new ArrayList();
				for (int i = 0; i < count; i++) {
					ListItem item = new ListItem();
					item.setSubText(dataArray.getJSONObject(i).getString("dz").trim());
					item.setTitle(dataArray.getJSONObject(i).getString("mc").trim());
					list.add(item);
				}
				adapter = new NoticeOneLineAdapter(this, list, new LinkClickHandler(this));
			} catch (Exception e) {
				e.printStackTrace();
				List list = new ArrayList();
				adapter = new NoticeOneLineAdapter(this, list, new LinkClickHandler(this));
			}
			listView.setAdapter(adapter);

			// Empty covers both a "[]" payload and the parse-failure path above.
			if (listView.getAdapter().isEmpty()) {
				tipLayout.setVisibility(View.VISIBLE);
			} else {
				tipLayout.setVisibility(View.GONE);
			}
		}
	}
}
