/*
 * Shows a menu screen by parsing a fixed JSON array of three entries (code, label, time, flag)
 * into ListItem objects and handing them to a NotifyTitleAdapter on the list view, with
 * GetGbglZdClickListener handling taps. If the array cannot be parsed, the adapter gets an empty
 * list, and an empty adapter makes the tip view visible instead. Everything runs once in onCreate,
 * after setContentView, so that findViewById can resolve the views.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.content.Intent;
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

public class GetGbglZdActivity extends KingoActivity {
	private static String TAG = "GetGbglZdActivity";
	Context context;
	String label = "";
	private NotifyTitleAdapter adapter;
	private LinearLayout tipView;
	private ListView listView;

	/**
	 * Returns the same literal on every call, with codes 01 to 03; org.json accepts its
	 * single-quoted keys and values, and the empty sj and flag fields become empty strings.
	 */
	private String buildMenuJson() {
		Intent intent = getIntent();
		String data = "";
		data = intent.getStringExtra("data");
		String tag = TAG;
		String message = "data" + data;
		return "[{'title':'提交周报告','dm':'01','sj':'','flag':''},{'title':'审核周报告','dm':'02','sj':'','flag':''},{'title':'查询周报告','dm':'03','sj':'','flag':''}]";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		context = this;
		titleView.setText("中层干部周工作");
		backButton = (ImageButton) findViewById(R.id.TitleBackBtn);

		String form = buildMenuJson();

		// ---------------List部分-----------------
		listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
		tipView = (LinearLayout) findViewById(R.id.jiaocai_tip);

		JSONArray jsonArray;
		try {
			jsonArray = new JSONArray(form);
			List<ListItem> listItems = new ArrayList<ListItem>();
			if (jsonArray.length() > 0) {
				JSONObject tempJsonData = null;
				for (int i = 0; i < jsonArray.length(); i++) {
					try {
						tempJsonData = jsonArray.getJSONObject(i);
						ListItem listItem = new ListItem();
						// The names cross over: dm becomes the key, title fills both subText and
						// remark, sj goes into the item's title and flag into status.
						listItem.setKey(jsonArray.getJSONObject(i)
								.getString("dm").trim()); // dm
						listItem.setSubText(jsonArray.getJSONObject(i)
								.getString("title").trim());// 标题
						listItem.setRemark(jsonArray.getJSONObject(i)
								.getString("title").trim());
						listItem.setTitle(jsonArray.getJSONObject(i)
								.getString("sj").trim()); // 时间
						listItem.setStatus(jsonArray.getJSONObject(i)
								.getString("flag").trim()); // 标记
						listItems.add(listItem);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}
			adapter = new NotifyTitleAdapter(this, listItems,
					new GetGbglZdClickListener(this));
		} catch (JSONException e) {
			e.printStackTrace();
			// Building an adapter over an empty list means setAdapter below never receives null
			// and the empty-tip branch runs.
			List<ListItem> listItems = new ArrayList<ListItem>();

			adapter = new NotifyTitleAdapter(this, listItems,
					new GetGbglZdClickListener(this));
		}

		listView.setAdapter(adapter);

		// 无数据时显示提示
		if (listView.getAdapter().isEmpty()) {
			tipView.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		} else {
			tipView.setVisibility(View.GONE);
		}
	}
}
