/*
 * Lists entries passed in the "data" extra as a JSON array, titling each row with "mc" and keying
 * it with "dm", and lets the user open one. The adapter is given a JyzdListClickListener holding
 * this activity. selectedCode is the field that loadActivityData hands to
 * ActivityService.setCategoryCode before querying. getResult runs that query, and onComplete sends
 * the loader's result string as "data" to GetJyzdDetailActivity.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeOneLineAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.service.student2.ActivityService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GetJyzdListActivity extends KingoActivity {

	private static String tag = "GetJyzdListActivity";
	LoadingDialog loader;
	private LinearLayout tipLayout;
	private JSONArray activityArray;
	private ListView listView;
	private NoticeOneLineAdapter adapter;
	private String dataJson = "";
	/**
	 * Not assigned within this class; loadActivityData uses whatever it holds at the time it runs.
	 */
	String selectedCode = "";

	/**
	 * 依据选定的活动代码，调用接口获得活动内容
	 * 
	 * @return 接口返回的数据，用于LoadingDialog和下一个页面
	 */
	private String loadActivityData() {
		// The category code is set before query runs, and a failed query yields an empty string
		// rather than an exception.
		ActivityService.setCategoryCode(selectedCode);
		String overallJSONObject = "";
		try {
			overallJSONObject = ActivityService
					.query();

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return overallJSONObject;
	}

	/**
	 * 获得活动内容后，转向下一个页面
	 */
	@Override
	public final void onComplete() {
		Intent intent = new Intent(GetJyzdListActivity.this,
				GetJyzdDetailActivity.class);
		intent.putExtra("data", loader.getResult().toString());
		AppUtils2.openActivityOrAlert(GetJyzdListActivity.this, intent);
	}

	/**
	 * 依据选定活动，调用接口获得活动内容
	 * 
	 * @return 活动内容，用于onComplete的参数
	 */
	@Override
	public final Object getResult() {
		return this.loadActivityData();
	}

	/**
	 * 页面初始化操作，依据传入数据填充活动列表
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(GetJyzdListActivity.this);// 添加到栈中
		setContentView(R.layout.new_ggfw_school_notify);

		titleView.setText("就业指导活动列表");

		// This branch works on the list id xListViewDropdownlistListView and the tip id
		// jiaocai_tip, while the other branch looks up nofify_lv_table and nofify_tip instead.
		if (this.getIntent().getStringExtra("data") == null) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);

			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		} else {
			dataJson = this.getIntent().getStringExtra("data");
			listView = (ListView) findViewById(R.id.nofify_lv_table);
			tipLayout = (LinearLayout) findViewById(R.id.nofify_tip);

			try {
				activityArray = new JSONArray(dataJson);
				int count = activityArray.length();

				List list = new ArrayList();
				for (int i = 0; i < count; i++) {
					ListItem item = new ListItem();
					item.setKey(activityArray.getJSONObject(i).getString("dm")
							.trim());
					item.setTitle(activityArray.getJSONObject(i).getString("mc")
							.trim());
					list.add(item);
				}
				adapter = new NoticeOneLineAdapter(this, list,
						new JyzdListClickListener(this));
			} catch (Exception e) {
				// Any parse failure, including an element without "dm" or "mc", discards every row
				// and falls back to an empty adapter.
				e.printStackTrace();
				List list = new ArrayList();
				adapter = new NoticeOneLineAdapter(this, list,
						new JyzdListClickListener(this));
			}
			listView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			listView.setAdapter(adapter);

			// The background follows the state: transparent behind the tip when empty, the list
			// drawable otherwise.
			if (listView.getAdapter().isEmpty()) {
				tipLayout.setVisibility(View.VISIBLE);
				listView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			} else {
				tipLayout.setVisibility(View.GONE);
				listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
			}
		}
	}
}
