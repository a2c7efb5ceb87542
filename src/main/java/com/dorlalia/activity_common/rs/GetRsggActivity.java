/*
 * Lists personnel announcements passed in as the first entry of the "data" intent extra, and opens
 * a detail screen for an item. When the extra is present and non-empty, onCreate builds rows of
 * code, time and title in loadList, adds a search watcher and shows the list or the tip; otherwise
 * it only shows the tip. queryRemote sends dataId to AnnouncementDetail. onComplete passes
 * loader.getResult() on to GetRsggDetailActivity.
 */
package com.dorlalia.activity_common.rs;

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
import com.dorlalia.service.records.AnnouncementDetail;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 人事公告
 * 该类继承自KingoActivity
 */
public class GetRsggActivity extends KingoActivity {
	static String TAG = GetRsggActivity.class.getSimpleName();
	private LinearLayout tipLayout;

	private ListView listView;

	private EditText searchBox;
	
	/**
	 * The announcement code used by queryRemote. It is package-private and is not assigned within
	 * this class.
	 */
	String dataId;
	private JSONArray jsonRecords;
	private String dataKey;
	private BaseAdapter adapter;
	private int visibility = View.GONE;

	/**
	 * 导入数据
	 */
	@SuppressWarnings("unchecked")
	private void loadList() {
		// Reached only from onCreate, after the "data" extra has been checked for null and
		// emptiness.
		try {
			// 获取传入数据
			String cs =getIntent().getStringArrayListExtra("data").get(0);
			// 解析导入数据
			jsonRecords = new JSONArray(cs);
			int size = jsonRecords.length();
			List ems = new ArrayList();
			for (int i = 0; i < size; i++) {
				// Each record gives "dm" as the key, "sj" as the sub-text and "title" as the
				// title. A missing key aborts the whole list.
				ListItem em2 = new ListItem();
				//获取编号dm
				em2.setKey(jsonRecords.getJSONObject(i).getString("dm").trim());
				//获取时间sj
				em2.setSubText(jsonRecords.getJSONObject(i).getString("sj").trim());
				//获取标题title
				em2.setTitle(jsonRecords.getJSONObject(i).getString("title").trim());
				em2.setTitle(jsonRecords.getJSONObject(i).getString("title").trim());
				ems.add(em2);
			}
			// 创建列表适配器
			adapter = new NoticeHtmlListAdapter(this, ems, new RsggLoadListener(this));

		} catch (Exception e) {
			e.printStackTrace();
			// A malformed array or missing key leaves an empty adapter, so the list can still be
			// attached and the tip shown.
			List ems = new ArrayList();
			adapter = new NoticeHtmlListAdapter(this, ems,new RsggLoadListener(this));
		}
	}

	/**
	 * 查询
	 */
	private String queryRemote() {
		String data = "";
		// AnnouncementDetail is configured through a static setter that must be set before query()
		// runs.
		AnnouncementDetail.setCode(dataId);
		try {
			// 接口方法 进行查询
			data = AnnouncementDetail.query();
		} catch (Exception e) {
			// Exceptions are printed and swallowed, so a failed query returns "".
			e.printStackTrace();
		}
		return data;
	}

	@Override
	public final void onComplete() {
		Intent intent = new Intent(this, GetRsggDetailActivity.class);
		// The raw response string becomes the detail screen's "data" extra; "" is passed on
		// unchanged after a failure.
		intent.putExtra("data", loader.getResult().toString());
		AppUtils2.openActivityOrAlert(this, intent);
	}

	@Override
	public final Object getResult() {
		return queryRemote();
	}

	/**
	 * 创建页面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		titleView.setText("人事公告");
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		// 判断是否有数据
		if (getIntent().getStringArrayListExtra("data") != null
				&& getIntent().getStringArrayListExtra("data").size() != 0) {
			// 若获得的数据不为空
			// 获取key值
			String key = getIntent().getStringArrayListExtra("data").get(0);
			String title = TAG;
			String cacheKey = "last_data" + key;
			dataKey = key;
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
			// adapter未初始化，加载列表数据
			loadList();
			// 设置列表可搜索
			searchBox.addTextChangedListener(new ListSearchTextWatcher(this,
                    "PaginationAdapter2", listView, adapter,new RsggLoadListener(this)));//将adapter加入到listView中
            listView.setAdapter(adapter);

			// An empty adapter shows the tip and hides the search box; otherwise the search box is
			// shown.
			if (listView.getAdapter().isEmpty()) {
				// 显示提示
				tipLayout.setVisibility(View.VISIBLE);
				listView.setBackgroundColor(Color.TRANSPARENT);
				searchBox.setVisibility(View.GONE);
			} else {
				tipLayout.setVisibility(View.GONE);
				searchBox.setVisibility(View.VISIBLE);
			}
		} else {
			// 显示没有通知消息
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			// Without the extra, the list is never filled and searchBox stays unassigned; only the
			// tip and the list background are changed.
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	/**
	 * 加载对话框
	 */
	LoadingDialog loader;

}
