/*
 * Shows the notice list in a pull-to-refresh list view. onCreate wires the list and sets the
 * action to "action-list" before opening the loading dialog. getResult fetches the page for that
 * action, and onComplete passes the dialog's result to loadList, which turns the JSON array into
 * list items.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.MessageListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.service.campus.ajax.SchoolNewsList;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 通知列表
 */

public class Cdzy_Tz_Activity extends KingoActivity implements ChangeCallback {
	private ListView listView;
	private LoadingDialog loader;
	private String pageType = "";
	private String action = "";
	/**
	 * Grows with each successful loadList, and each new adapter wraps this same list.
	 */
	private List items = new ArrayList();
	private MessageListAdapter adapter;
	private JSONArray jsonArray;
	Context context;
	private LinearLayout tipLayout;
	String query;
	/**
	 * Sent to SchoolNewsList.setPage before each request; nothing in this class changes it from
	 * "1".
	 */
	String page = "1";
	private static String tag = Cdzy_Tz_Activity.class.getSimpleName();
	/**
	 * check(true) sends message 0 to this handler.
	 */
	Handler handler = new NoticeMessageHandler(this);

	/**
	 * Each object becomes one item: key from fbsj trimmed with T replaced by a space, sub-text
	 * from title, remark from bm, and an empty title.
	 */
	final void loadList(String json) {
		try {
			this.jsonArray = new JSONArray(json);
			int count = this.jsonArray.length();
			List list = new ArrayList();

			for (int i = 0; i < count; i++) {
				ListItem item = new ListItem();
				item.setData(this.jsonArray.getJSONObject(i));
				item
						.setKey(this.jsonArray.getJSONObject(i).getString("fbsj").trim()
								.replace("T", " "));
				item.setSubText(this.jsonArray.getJSONObject(i).getString("title")
						.trim());
				item.setRemark(this.jsonArray.getJSONObject(i).getString("bm").trim());
				item.setTitle("");
				list.add(item);
			}

			// Items are appended only after every object parses, so a failure partway through
			// leaves items unchanged.
			synchronized (this.items) {
				this.items.addAll(list);
			}
			this.adapter = new MessageListAdapter(this, this.items,new NoticeClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			new ArrayList();
			// The adapter is rebuilt over the existing items, so earlier entries still show.
			this.adapter = new MessageListAdapter(this, this.items, new NoticeClickListener(this));
		}
		this.dynamicList.setAdapter(this.adapter);

		if (dynamicList.getAdapter().isEmpty()) {
			// A colour value of 0 is fully transparent.
			dynamicList.setBackgroundColor(0);
		}
	}

	DynamicListView dynamicList;

	/**
	 * Returns "" on any exception, and onComplete ignores an empty result.
	 */
	final String requestList() {
		String str = "";
		try {
			SchoolNewsList.setPage(page);
			str = SchoolNewsList.getNewsList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	@Override
	public final boolean check(boolean refresh) {
		// A refresh posts to the handler, and any other call runs NoticeLoadTask on a new thread;
		// both paths return false.
		if (refresh) {
			this.handler.sendEmptyMessage(0);
		} else {
			new Thread(new NoticeLoadTask(this)).start();
		}

		return false;
	}

	@Override
	public final void onComplete() {
		String str = (String) this.loader.getResult();
		// Skips null and empty responses, and responses that trim to "0".
		if ((str != null) && (!str.equals("")))
			if ((this.action.equals("action-list")) && (!str.trim().equals("0")))
				loadList(str);
	}

	@Override
	public final Object getResult() {
		// Any other action yields "", which onComplete ignores.
		if (this.action.equals("action-list"))
			return requestList();
		return "";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		this.context = this;
		titleView.setText("通知列表");

		this.listView = ((ListView) findViewById(R.id.xListViewDropdownlistListView));
		this.dynamicList = ((DynamicListView) findViewById(R.id.xListViewDropdownlistListView2));
		// The list view is initialised before its callbacks are set.
		this.dynamicList.init();
		this.dynamicList.setRefreshCallback(this);
		// This activity is registered for both refresh and load-more.
		dynamicList.setLoadMoreCallback(this);
		this.tipLayout = ((LinearLayout) findViewById(R.id.jiaocai_tip));

		// The action must be set before the loading dialog runs so that getResult and onComplete
		// take the list path.
		this.action = "action-list";
		this.loader = new LoadingDialog(this.context);
		this.loader.showLoadingDialog();
	}
}
