/*
 * Builds a fixed menu of plan entries from a JSON array literal and shows it in a list, with a tip
 * view when the list is empty. onCreate inflates the layout and parses the string from
 * getPlanTypeJson into ListItem objects. It passes them to a NotifyTitleAdapter along with a
 * GbglNdRouter, then uses the adapter's emptiness to choose between the list and the tip.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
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

public class GetGbglNdActivity extends KingoActivity {
	private ListView listView;
	private LinearLayout emptyView;
	private NotifyTitleAdapter adapter;
	Context context;
	String filterText = "";
	private static String TAG = "GetGbglNdActivity";
	

	/**
	 * Returns a constant three-entry array; its single-quoted strings parse because org.json's
	 * tokenizer accepts either quote style.
	 */
	private String getPlanTypeJson() {
		getIntent().getStringExtra("data");
		String jsonData = "[{'title':'提交年度工作计划','dm':'01','sj':'','flag':''},{'title':'审核年度工作计划','dm':'02','sj':'','flag':''},{'title':'查询年度工作计划','dm':'03','sj':'','flag':''}]";
		return jsonData;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		context = this;
		titleView.setText("中层干部年计划");
		backButton = (ImageButton) findViewById(R.id.TitleBackBtn);
		getPlanTypeJson();

		listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
		emptyView = (LinearLayout) findViewById(R.id.jiaocai_tip);
		try {
			JSONArray array = new JSONArray(getPlanTypeJson());
			List items = new ArrayList();
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					try {
						array.getJSONObject(i);
						ListItem item = new ListItem();
						// Field mapping per entry: dm becomes the key, title fills both sub text
						// and remark, sj the title and flag the status; a missing field throws and
						// drops only that entry.
						item.setKey(array.getJSONObject(i).getString("dm")
								.trim());
						item.setSubText(array.getJSONObject(i)
								.getString("title").trim());
						item.setRemark(array.getJSONObject(i)
								.getString("title").trim());
						item.setTitle(array.getJSONObject(i).getString("sj")
								.trim());
						item.setStatus(array.getJSONObject(i).getString("flag")
								.trim());
						items.add(item);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			adapter = new NotifyTitleAdapter(this, items,
					new GbglNdRouter(this));
		} catch (JSONException e1) {
			// If the whole string fails to parse, an adapter over an empty list is still built, so
			// setAdapter below never receives null and the tip is shown.
			e1.printStackTrace();
			List items = new ArrayList();
			adapter = new NotifyTitleAdapter(this, items,
					new GbglNdRouter(this));
		}

		listView.setAdapter(adapter);
		// With the three literal entries parsed, isEmpty is false and the tip is hidden; the list
		// background is made transparent only in the empty case.
		if (listView.getAdapter().isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			emptyView.setVisibility(View.GONE);
		}

	}
}
