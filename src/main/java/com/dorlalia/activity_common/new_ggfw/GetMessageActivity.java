/*
 * Lists notice messages passed as a JSON array in the launching intent's "data" extra, sorted by
 * MessageDateComparator and filtered through a search box. When the data is missing or "[]", only
 * the empty-notice tip is shown and the back key acts as usual; otherwise back returns the unread
 * count to the caller. getResult marks the notice whose code is in query as read and loads its
 * detail, and onComplete opens GetMessageDetailActivity with that result.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeMesAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.service.campus.NoticeDetail;
import com.dorlalia.service.campus.NoticeReadMark;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GetMessageActivity extends KingoActivity {

	private static String logTag = "GetMessageActivity";
	private ListView listView;
	private LinearLayout tipLayout;
	private NoticeMesAdapter messageAdapter;
	private EditText searchEdit;
	LoadingDialog dataLoader;
	String query = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		titleView.setText("消息通知");

		// Null or "[]" data skips the listeners, parsing and search setup.
		if (this.getIntent().getStringExtra("data") == null
				|| this.getIntent().getStringExtra("data").trim().equals("[]")) {// 没有数据
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			// Color 0 makes the list background fully transparent.
			listView.setBackgroundColor(0);
		} else {// 有数据
			// 返回键的监听 --- 有数据
			backButton = (ImageButton) findViewById(R.id.TitleBackBtn);
			backButton.setOnClickListener(new MessageRefreshClickListener(this));
			titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
			titleLayout.setOnClickListener(new MessageTitleRefreshClickListener(this));

			getDataExtra();
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			// 搜索框
			this.searchEdit = (EditText) findViewById(R.id.txl_ck_seacher);
			// 添加数据
			JSONArray array;
			try {
				// Each element needs "dm", "title", "sj" and "flag". "title" fills both subText
				// and remark, "sj" fills the row title, and "flag" fills the status.
				array = new JSONArray(getDataExtra());
				List itemList = new ArrayList();
				// 循环遍历json数组
				if (array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						// An element that is missing a key is skipped on its own, and the rest
						// still load.
						try {
							array.getJSONObject(i);
							ListItem li = new ListItem();
							li.setKey(array.getJSONObject(i).getString("dm").trim());
							li.setSubText(array.getJSONObject(i).getString("title").trim());
							li.setRemark(array.getJSONObject(i).getString("title").trim());
							li.setTitle(array.getJSONObject(i).getString("sj").trim());
							li.setStatus(array.getJSONObject(i).getString("flag").trim());
							itemList.add(li);
						} catch (JSONException e) {
							e.printStackTrace();

						}
					}
				}
				// 按照时间排序
				Collections.sort(itemList, new MessageDateComparator(this));

				messageAdapter = new NoticeMesAdapter(this, itemList,
						new MessageSelectHandler(this));
			} catch (JSONException e) {
				e.printStackTrace();
				List itemList1 = new ArrayList();
				messageAdapter = new NoticeMesAdapter(this, itemList1,
						new MessageSelectHandler(this));
			}
			// 搜索框
			searchEdit.addTextChangedListener(new ListSearchTextWatcher(this,
					"PaginationMesAdapter", listView, messageAdapter, new MessageSelectHandler(this)));
			// 绑定ListView
			listView.setAdapter(messageAdapter);
			// An empty list shows the tip and hides the search box; otherwise the tip is hidden
			// and search is shown.
			if (listView.getAdapter().isEmpty()) {
				tipLayout.setVisibility(View.VISIBLE);
				listView.setBackgroundColor(0);
				this.searchEdit.setVisibility(View.GONE);
			} else {
				tipLayout.setVisibility(View.GONE);
				this.searchEdit.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 重写手机的返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With data, the back press is consumed and the activity finishes through
		// finishWithUnreadCount instead.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (this.getIntent().getStringExtra("data") == null
					|| this.getIntent().getStringExtra("data").trim().equals("[]")) {
				super.onKeyDown(keyCode, event);
				return super.onKeyDown(keyCode, event);
			} else {
				finishWithUnreadCount();
				return true;
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	final void finishWithUnreadCount() {
		Intent refreshIntent = new Intent();
		refreshIntent.setAction("fromGetMessageActivityNew");
		Bundle b = new Bundle();
		// Counts the items whose status is "0": flags "0", "1", "0" give "2". The count is sent as
		// a string extra under action "fromGetMessageActivityNew" with RESULT_CANCELED.
		int noReadMes = 0;
		// 循环未读消息的条数
		for (int i = 0; i < messageAdapter.getCount(); i++) {
			// 判断未读条数
			if (((ListItem) messageAdapter.getItem(i)).getStatus().equals("0")) {
				noReadMes++;
			}
		}
		b.putString("noReadMes", noReadMes + "");
		refreshIntent.putExtras(b);
		setResult(Activity.RESULT_CANCELED, refreshIntent);
		finish();
	}

	private String getDataExtra() {
		String data = this.getIntent().getStringExtra("data");
		return data;
	}

	private String fetchMessages() {

		String messageResult = "";
		// query supplies both the detail code and the read-mark code, and the notice is marked
		// read before its detail is loaded.
		NoticeDetail.setNoticeCode(query);
		try {
			NoticeReadMark.setReadCode(query);
			NoticeReadMark.markNoticeRead();
			messageResult = NoticeDetail.loadNoticeDetail();
		} catch (Exception e) {
			// Any exception leaves the result as an empty string.
			e.printStackTrace();
		}
		return messageResult;
	}

	@Override
	public final void onComplete() {
		final Intent intent = new Intent(this, GetMessageDetailActivity.class);
		intent.putExtra("data", dataLoader.getResult().toString());
		AppUtils2.openActivityOrAlert(this, intent);
	}

	@Override
	public final Object getResult() {
		return fetchMessages();
	}
}
