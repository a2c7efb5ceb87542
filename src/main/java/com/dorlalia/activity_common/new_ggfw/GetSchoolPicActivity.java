/*
 * Lists campus scenery entries from the intent's "data" JSON array and shows a tip panel when
 * there are none. Each element becomes a ListItem keyed by "dm", titled by the decoded "mc" and
 * carrying the whole object, and clicks are handled by PicActivityListener. getResult returns
 * imageUrl, and onComplete passes task's result to GetSchoolPicDetailActivity as its "data" extra.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeOneLineAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 校园风光列表
 * 
 */
public class GetSchoolPicActivity extends KingoActivity {
	private static String logTag = "GetSchoolPicActivity";
	LoadingDialog task;
	private ListView picList;
	private LinearLayout tipLayout;
	private JSONArray pics;
	private String cachedData = "";
	/**
	 * Package-visible and empty until set from outside; getResult returns whatever it holds at
	 * that moment.
	 */
	String imageUrl = "";
	private NoticeOneLineAdapter picAdapter;
	private String rawData = "";

	private String getImageUrl() {
		String data = "";
		try {
			data = this.imageUrl;
			String tag = logTag;
			String msg = "url=" + imageUrl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	@Override
	public final void onComplete() {
		Intent intent = new Intent(this, GetSchoolPicDetailActivity.class);
		// The result's text becomes the detail activity's "data"; an empty imageUrl is passed on
		// as "".
		intent.putExtra("data", task.getResult().toString());
		AppUtils2.openActivityOrAlert(this, intent);
	}

	@Override
	public final Object getResult() {
		return this.getImageUrl();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.new_ggfw_school_notify);
		titleView.setText("校园风光列表");
		// With no extra, different view ids are used than in the list branch, and no adapter is
		// set.
		if (this.getIntent().getStringExtra("data") == null) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(LinearLayout.VISIBLE);
			picList = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			picList.setBackgroundColor(Color.TRANSPARENT);
		} else {
			rawData = this.getIntent().getStringExtra("data");
			picList = (ListView) findViewById(R.id.nofify_lv_table);
			tipLayout = (LinearLayout) findViewById(R.id.nofify_tip);

			// Each element needs string "dm" and "mc" fields; any failure throws away the items
			// built so far and shows an empty list instead of a partial one.
			try {
				pics = new JSONArray(rawData);
				int picCount = pics.length();
				List modelList = new ArrayList(); // listView的数据集合
				for (int i = 0; i < picCount; i++) {
					ListItem item = new ListItem();
					item.setKey(pics.getJSONObject(i).getString("dm").trim());
					item.setTitle(StringUtil.decode(pics.getJSONObject(i).getString("mc").trim()));
					item.setData(pics.getJSONObject(i));
					modelList.add(item);
				}
				picAdapter = new NoticeOneLineAdapter(this, modelList, new PicActivityListener(this));
			} catch (Exception e) {
				e.printStackTrace();
				List mList = new ArrayList();
				picAdapter = new NoticeOneLineAdapter(this, mList, new PicActivityListener(this));
			}
			picList.setBackgroundColor(Color.TRANSPARENT);
			picList.setAdapter(picAdapter);
			// The adapter's emptiness decides between the tip and the styled list, so a valid "[]"
			// shows the tip just as a parse failure does.
			if (picList.getAdapter().isEmpty()) {
				tipLayout.setVisibility(LinearLayout.VISIBLE);
				picList.setBackgroundColor(Color.TRANSPARENT);
			} else {
				tipLayout.setVisibility(LinearLayout.GONE);
				picList.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
			}
		}
	}
}
