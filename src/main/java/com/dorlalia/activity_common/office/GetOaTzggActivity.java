/*
 * Shows a notice screen with two parts: a fixed menu list built from inline JSON, and a paged
 * DynamicListView of notices fetched through the static NoticeList service. Selecting a notice
 * opens it through NoticeDetail. The action field decides which request fetchData makes and how
 * onComplete handles the reply, so it must be set before a LoadingDialog is shown. onCreate and
 * openNoticeDetail each create a new LoadingDialog. check either starts a TzggLoadTask thread or
 * posts message 3 to the handler, getResult runs the fetch, and onComplete reads the loader's
 * result. Loaded notices build up in noticeList, while loadNextPage returns only the next page.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.CheckableMessageAdapter;
import com.dorlalia.activity_common.adapter.NotifyTitleAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.service.workflow.NoticeDetail;
import com.dorlalia.service.workflow.NoticeList;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GetOaTzggActivity extends KingoActivity implements ChangeCallback{

	Context context;
	DynamicListView dynamicListView;
	LoadingDialog dataLoader;
	static String TAG = "GetOaTzggActivity";
	/**
	 * Holds the last parsed reply array; onComplete and loadNextPage both overwrite it.
	 */
	private JSONArray items;
	String selectedId = "";
	String action = "";
	// 用于加载条目的data
	List noticeList = new ArrayList();
	/**
	 * Page to request, kept as a decimal string; loadNextPage adds one to it before each fetch, so
	 * its first call asks for page "2".
	 */
	private String pageNumber = "1";
	CheckableMessageAdapter listAdapter;
	private ListView listView;
	private NotifyTitleAdapter menuAdapter;
	private LinearLayout tipLayout;

	private int index = 0;
	/**
	 * Receives the message with what=3 that check posts when readOnly is true.
	 */
	Handler handler = new TzggMessageHandler(this);

	
	/**
	 * Picks the request by action: "action-list" fetches the current page, and "action-detail"
	 * fetches the notice whose id is in selectedId. It returns "" when action matches neither or
	 * the load throws, and onComplete treats that as nothing to show.
	 */
	private String fetchData() {
		String json = "";
		if (action.equals("action-list")) {
			json = fetchListJson();
		} else if (action.equals("action-detail")) {
			// NoticeDetail is set up through static setters, so the login id and notice id must be
			// set right before loadNoticeDetail reads them.
			NoticeDetail.setLoginId(UserSession.current.getLoginId());
			NoticeDetail.setNoticeId(selectedId);
			try {
				json = NoticeDetail.loadNoticeDetail();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return json;
	}

	// 切换到详情模式并开始加载选中的公告
	static void openNoticeDetail(GetOaTzggActivity activity) {
		activity.action = "action-detail";
		activity.dataLoader = new LoadingDialog(activity.context);
		activity.dataLoader.showLoadingDialog();
	}

	/**
	 * 获得json字符串
	 */
	private String fetchListJson() {

		String json = "";

		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		// Moves to the first day of this month, then one month forward and one day back, which
		// gives the last day of this month; a 30-day month yields day 1 and day 30.
		c.setTime(new java.util.Date());
		c.set(Calendar.DAY_OF_MONTH, 1);
		Date m1 = c.getTime();
		c.add(Calendar.MONTH, 1);
		c.add(Calendar.DAY_OF_MONTH, -1);
		Date m2 = c.getTime();
		String startTime = sdf.format(m1);
		String endTime = sdf.format(m2);

		// NoticeList is set up through static fields; start time, end time and department are
		// passed as empty strings, and only the page changes between calls.
		NoticeList.setLoginId(UserSession.current.getLoginId());
		NoticeList.setStartTime("");
		NoticeList.setEndTime("");
		NoticeList.setDep("");
		NoticeList.setPage(pageNumber);
		try {
			json = NoticeList.loadNoticeList();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.new_drop_down_listview_noboader_seacher);

		context = this;

		// titleView, backButton and titleLayout are inherited from KingoActivity.
		titleView.setText("通知公告");
		backButton = (ImageButton) findViewById(R.id.TitleBackBtn);
		backButton.setOnClickListener(new TzggBackListener(this));

		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		titleLayout.setOnClickListener(new TzggCloseListener(this));

		buildTipJson();
		listView = (ListView) this
				.findViewById(R.id.xListViewDropdownlistListView);

		dynamicListView = (DynamicListView) this
				.findViewById(R.id.xListViewDropdownlistListView2);

		dynamicListView.init();
		dynamicListView.setRefreshCallback(this);
		dynamicListView.setLoadMoreCallback(this);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		try {
			// Each menu entry maps dm to key, title to both subText and remark, sj to title and
			// flag to status. The inner catch skips an entry that lacks one of these keys, and
			// unparseable JSON falls back to an empty menu.
			JSONArray menuItems = new JSONArray(buildTipJson());
			List list = new ArrayList();
			if (menuItems.length() > 0) {
				for (int i = 0; i < menuItems.length(); i++) {
					try {
						menuItems.getJSONObject(i);
						ListItem li = new ListItem();
						li.setKey(menuItems.getJSONObject(i).getString("dm").trim());
						li.setSubText(menuItems.getJSONObject(i).getString("title")
								.trim());
						li.setRemark(menuItems.getJSONObject(i).getString("title")
								.trim());
						li.setTitle(menuItems.getJSONObject(i).getString("sj")
								.trim());
						li.setStatus(menuItems.getJSONObject(i).getString("flag")
								.trim());
						list.add(li);
					} catch (JSONException jsonException) {
						jsonException.printStackTrace();
					}
				}
			}
			menuAdapter = new NotifyTitleAdapter(GetOaTzggActivity.this,
					list, new TzggTypeClickListener(this));
		} catch (JSONException e) {
			e.printStackTrace();
			List list = new ArrayList();
			menuAdapter = new NotifyTitleAdapter(GetOaTzggActivity.this,
					list, new TzggTypeClickListener(this));
		}

		listView.setAdapter(menuAdapter);
		// An empty menu shows the tip layout in its place.
		if (listView.getAdapter().isEmpty()) {
			tipLayout.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			tipLayout.setVisibility(View.GONE);
		}

		// For this school code, buildTipJson yields "[]", and both the menu list and the tip are
		// hidden.
		if (NetworkClient.schoolCode.equals("12105")) {
			listView.setVisibility(View.GONE);
			tipLayout.setVisibility(View.GONE);
		}
		// Must be "action-list" before the dialog starts, so the first fetch loads page 1 of the
		// notice list.
		this.action = "action-list";
		dataLoader = new LoadingDialog(this.context);
		dataLoader.showLoadingDialog();
	}

	private String buildTipJson() {

		String json = "";
		String data = getIntent().getStringExtra("data");
		// The menu JSON uses single quotes, which org.json's lenient parser accepts.
		if (NetworkClient.schoolCode.equals("12105"))
			json = "[]";
		else
			json = "[{'title':'查询公告','dm':'04','sj':'','flag':''}]";
		return json;
	}

	@Override
	public final boolean check(boolean readOnly) {
		// Always returns false. A false readOnly runs TzggLoadTask on a new thread; a true one
		// posts message 3 to the handler.
		if (!readOnly) {
			new Thread(new TzggLoadTask(this)).start();
		} else {
			Message m = new Message();
			m.what = 3;
			handler.sendMessage(m);
		}
		return false;
	}

	@Override
	public final void onComplete() {

		// Reads the result the loader already holds instead of fetching again; null or "" ends
		// here and leaves every view unchanged.
		String json = (String) dataLoader.getResult();
		if (json == null || json.equals("")) {
			return;
		} else {
			if (action.equals("action-list")) {
				// A reply of "0" means no notices, and the list is left as it was.
				if (json.trim().equals("0")) {
					return;
				}
				try {
					items = new JSONArray(json);
					List<ListItem> tmpNoticeList = new ArrayList();
					int len = items.length();

					// Each notice maps title to subText, dep to remark (using editor when dep is
					// absent), date to key and zt to status (using "" when zt is absent), and
					// keeps the whole object through setData. If a notice lacks title or date, the
					// loop throws and no item from this reply is added.
					for (int i = 0; i < len; i++) {

						ListItem li = new ListItem();
						li.setData(items.getJSONObject(i));
						li.setTitle("");
						li.setSubText(items.getJSONObject(i).getString("title")
								.trim());
						try {
							li.setRemark(items.getJSONObject(i).getString("dep")
									.trim());
						} catch (Exception e) {
							li.setRemark(items.getJSONObject(i)
									.getString("editor").trim());
						}
						li.setKey(items.getJSONObject(i).getString("date")
								.trim());
						try {
							li.setStatus(items.getJSONObject(i).getString("zt")
									.trim());
						} catch (Exception e) {
							li.setStatus("");
						}
						tmpNoticeList.add(li);

					}
					// Appends under a lock on noticeList because that list backs the adapter; each
					// call builds a new adapter over the whole accumulated list.
					synchronized (noticeList) {
						noticeList.addAll(tmpNoticeList);
					}
					listAdapter = new CheckableMessageAdapter(
							GetOaTzggActivity.this, noticeList,
							new TzggIdClickListener(this));
				} catch (Exception e) {
					e.printStackTrace();
					List list = new ArrayList();
					listAdapter = new CheckableMessageAdapter(
							GetOaTzggActivity.this, noticeList,
							new TzggIdClickListener(this));
				}

				dynamicListView.setAdapter(listAdapter);
				if (dynamicListView.getAdapter().isEmpty()) {
					dynamicListView.setBackgroundColor(Color.TRANSPARENT);
				}
			} else if (action.equals("action-detail")) {
				Intent it = new Intent(context,
						GetOaTzggPublishDetailActivity.class);
				// Passes the raw detail JSON as the data extra; the detail screen reads the first
				// element of that array.
				String Data = "m_data=" + json;
				it.putExtra("data", json);
				AppUtils2.openActivityOrAlert((Activity) context, it);
			}
		}
	}

	@Override
	public final Object getResult() {

		return fetchData();
	}

	/**
	 * Returns only the next page's items and does not add them to noticeList. pageNumber stays
	 * advanced even when the fetch fails; an empty reply makes new JSONArray throw, which gives an
	 * empty list.
	 */
	public final List loadNextPage() {
		List list = new ArrayList();
		try {
			pageNumber = "" + (Integer.valueOf(pageNumber) + 1);
			String json = fetchListJson();
			items = new JSONArray(json);

			// 判断数据是否为空
			if (items != null && items.length() > 0) {
				// Uses the same field mapping and fallbacks as onComplete; if an item fails, the
				// catch returns the items parsed before it.
				for (int i = 0; i < items.length(); i++) {
					ListItem li = new ListItem();
					li.setData(items.getJSONObject(i));
					li.setTitle("");
					li.setSubText(items.getJSONObject(i).getString("title")
							.trim());
					try {
						li.setRemark(items.getJSONObject(i).getString("dep")
								.trim());
					} catch (Exception e) {
						li.setRemark(items.getJSONObject(i).getString("editor")
								.trim());
					}
					li.setKey(items.getJSONObject(i).getString("date").trim());
					try {
						li.setStatus(items.getJSONObject(i).getString("zt")
								.trim());
					} catch (Exception e) {
						li.setStatus("");
					}
					list.add(li);
				}
			} else {

				return list;
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return list;
		}
	}

}
