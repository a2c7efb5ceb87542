/*
 * Shows a paged list of finished work items with two filter dropdowns, a work type and a work
 * state. Loading runs in two rounds through a LoadingDialog that is handed this activity. In the
 * first round, actionType is "action_selection": getResult fetches the workflow types, and
 * onComplete builds both dropdowns and the list view, switches actionType to "action_last" and
 * starts a second loader. From then on, getResult queries work items with the chosen filters and
 * onComplete appends them through loadList. The shared items list collects rows across pages,
 * refreshList empties it to start again from page one, and the list's refresh and load-more
 * gestures arrive through check.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.MessageListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.activity_common.new_view.ListSpinnerView;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.WorkItemList;
import com.dorlalia.service.workflow.WorkflowList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetYbgzActivity extends KingoActivity implements ChangeCallback{
	/**
	 * 已办工作列表
	 * 
	 */
	static String TAG = "GetYbgzActivity";
	// 空信息提示布局
	private LinearLayout emptyView;
	private com.dorlalia.activity_common.new_view.ListSpinnerView selectionView;
	private LinearLayout topArea;
	private com.dorlalia.activity_common.new_view.ListSpinnerView stateView;
	BaseAdapter adapter;
	Context context;
	com.dorlalia.util.LoadingDialog loader;
	/**
	 * Holds only the page parsed most recently, since each loadList call overwrites it.
	 */
	private JSONArray jsonData;

	// 页面大小
	private int pageSize = 8;

	// url
	String url;
	// onCreate时数据请求类型
	String actionType = "";

	private ArrayList selectionItems;
	private ArrayList stateItems;
	/**
	 * Passed to WorkItemList as the page number, not as a state; the work state comes from
	 * stateView's selected key.
	 */
	String stateFilter = "1";

	DynamicListView listView;

	/**
	 * Rows from every page loaded so far: loadList appends to it and refreshList clears it, so a
	 * new page extends the list instead of replacing it.
	 */
	List items = new ArrayList();
	Handler handler = new YbgzHandler(this);

	// 根据数据，加载列表显示
	void loadList(String ss) {
		// Maps each JSON object's blsj to the key, title to the sub text, cjr to the remark and
		// blhj to the title, then rebuilds the adapter over the whole accumulated list.
		try {
			jsonData = new JSONArray(ss);

			int len = jsonData.length();
			List rls = new ArrayList();

			for (int i = 0; i < len; i++) {
				ListItem mi = new ListItem();
				mi.setData(jsonData.getJSONObject(i));
				mi.setKey(jsonData.getJSONObject(i).getString("blsj").trim());
				mi.setSubText(jsonData.getJSONObject(i).getString("title")
						.trim());
				mi.setRemark(jsonData.getJSONObject(i).getString("cjr").trim());
				mi.setTitle(jsonData.getJSONObject(i).getString("blhj").trim());
				rls.add(mi);
			}

			// Rows are appended only after the whole page has parsed, so a page that fails halfway
			// adds none of its rows.
			synchronized (items) {
				items.addAll(rls);
			}
			adapter = new MessageListAdapter(this, items,
					new YbgzItemClickListener(this));

		} catch (Exception e) {
			// On bad JSON the adapter is still rebuilt over the rows already held, so earlier
			// pages stay visible and only this page is dropped.
			e.printStackTrace();
			List rls = new ArrayList();
			adapter = new MessageListAdapter(this, items,
					new YbgzItemClickListener(this));
		}

		// -----以上是填value数据

		listView.setAdapter(adapter);

		// 空数据提示
		boolean isnull = listView.getAdapter().isEmpty();
		// Emptiness is judged on all accumulated rows, so an empty later page keeps the tip hidden
		// as long as earlier rows exist.
		if (isnull) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			emptyView.setVisibility(View.GONE);
		}

	}

	/**
	 * Mode "dm" reads each key from dm; any other mode reads it from id. Both read title into the
	 * title and remark, and the array index into the position. A JSONException stops the loop but
	 * keeps the entries already added: if entry 2 of 4 lacks title, entries 0 and 1 stay.
	 */
	private static void parseDropdownItems(String ss, String mode, ArrayList items) {
		try {
			JSONArray jsonData = new JSONArray(ss);

			if (jsonData.length() > 0) {
				for (int i = 0; i < jsonData.length(); i++) {
					JSONObject jo = jsonData.getJSONObject(i);
					ListItem mi = new ListItem();

					String key;
					String value;

					if (mode.equals("dm")) {
						key = jo.getString("dm");
						value = jo.getString("title");

						mi.setKey(key);
						mi.setTitle(value);
						mi.setRemark(value);
						mi.setPosition(i + "");
					} else {
						key = jo.getString("id");
						value = jo.getString("title");

						mi.setKey(key);
						mi.setTitle(value);
						mi.setRemark(value);
						mi.setPosition(i + "");
					}
					items.add(mi);
				}
			} else {
				// An empty array leaves the list as it is, so the type dropdown shows only the
				// "全部" entry added before the call.
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 把当前Activity加入Activity栈
		LoginActivity.activityStack.add(this);
		titleView.setText("已办工作");

		this.context = this;
		// 初始化界面
		setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);

		// 加载查询条件下拉框
		actionType = "action_selection";
		// The loader is given this activity; its result is read back in onComplete with
		// loader.getResult(), and actionType decides which request getResult makes.
		loader = new com.dorlalia.util.LoadingDialog(context, this);
		loader.showLoadingDialog();
	}

	// 根据actionType调用不同的数据加载接口
	private String fetchSelectionData() {
		// Stays "" when a request throws; both parsers then catch the JSON error, giving empty
		// dropdowns or an unchanged list instead of a crash.
		String feed = "";
		if (actionType.equals("action_selection")) {

			WorkflowList.setLoginId(UserSession.getLoginId());
			try {
				feed = WorkflowList.loadWorkflowList();

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// 加载表格显示的数据
			feed = fetchLastData();
		}
		return feed;
	}

	/**
	 * Works only after the first onComplete has created selectionView and stateView. The selected
	 * entries' keys go in as they are: "全部" in the type box sends dm "", and "未完成工作" sends gzzt
	 * "2".
	 */
	final String fetchLastData() {
		String feed = "";

		WorkItemList.setLoginId(UserSession.getLoginId());
		WorkItemList.setPage(stateFilter);
		WorkItemList.setTitle("");
		WorkItemList.setDm(((ListItem) selectionView.getValue()).getKey());
		WorkItemList.setGzzt(((ListItem) stateView.getValue()).getKey());
		try {
			feed = WorkItemList.query();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return feed;
	}

	// 清空列表并从第一页重新加载
	static void refreshList(GetYbgzActivity activity) {
		// Clearing before the load means the next loadList shows only the new first page.
		activity.items.clear();
		activity.stateFilter = "1";
		activity.actionType = "action_last";
		activity.loader = new com.dorlalia.util.LoadingDialog(activity.context,
				activity);
		activity.loader.showLoadingDialog();
	}

	// 根据参数发送刷新消息或启动加载线程
	@Override
	public final boolean check(boolean isRefresh) {
		// A refresh is posted to the handler as message 0, while a load-more runs YbgzLoadTask on
		// a new thread; both cases return false.
		if (isRefresh) {
			handler.sendEmptyMessage(0);
		} else {
			new Thread(new YbgzLoadTask(this)).start();
		}
		return false;
	}

	@Override
	public final void onComplete() {
		Object result;
		// 如果是初始化数据请求
		if (actionType.equals("action_selection")) {
			result = loader.getResult();
			String selectionItemsSource = (String) result;

			// 解析下拉数据，设定 下拉框的数据源
			selectionItems = new ArrayList();
			selectionItems = new ArrayList();

			// Leading "全部" entry sent as dm "" when chosen; the parsed entries take positions from
			// 0 upward, so "999999" never matches one of theirs.
			ListItem padding = new ListItem();
			padding.setKey("");
			padding.setTitle("全部");
			padding.setRemark("全部");
			padding.setPosition("999999");
			selectionItems.add(padding);

			this.parseDropdownItems(selectionItemsSource, "dm", selectionItems);

			// 工作状态
			stateItems = new ArrayList();
			// Fixed state options with keys "1" to "3", which fetchLastData passes as gzzt.
			ListItem itemAll = new ListItem();
			itemAll.setKey("1");
			itemAll.setTitle("全部");
			itemAll.setRemark("全部");
			itemAll.setPosition("0");
			ListItem itemWorking = new ListItem();
			itemWorking.setKey("2");
			itemWorking.setTitle("未完成工作");
			itemWorking.setRemark("未完成工作");
			itemWorking.setPosition("1");
			ListItem itemComplete = new ListItem();
			itemComplete.setKey("3");
			itemComplete.setTitle("已完成工作");
			itemComplete.setRemark("已完成工作");
			itemComplete.setPosition("2");
			stateItems.add(itemAll);
			stateItems.add(itemWorking);
			stateItems.add(itemComplete);

			// 初始化工作流类型下拉框 、 刷新按钮
			YbgzRefreshListener refreshListener = new YbgzRefreshListener(
					this);
			new YbgzReloadListener(this);

			topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
			topArea.setOrientation(LinearLayout.VERTICAL);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			// Both dropdowns share one refresh listener, so changing either one triggers the same
			// handling.
			selectionView = new ListSpinnerView(this, selectionItems,
					refreshListener);
			topArea.addView(selectionView.getRootView(), layoutParams);
			stateView = new ListSpinnerView(this, stateItems, refreshListener);
			topArea.addView(stateView.getRootView(), layoutParams);

			listView = (DynamicListView) findViewById(R.id.xListViewDropdownlistListView);
			listView.init();
			// The activity serves as both the refresh and the load-more callback; check tells the
			// two apart by its flag.
			listView.setRefreshCallback(this);
			listView.setLoadMoreCallback(this);

			emptyView = (LinearLayout) findViewById(R.id.jiaocai_tip);

			// 首次打开，加载lsit和表格 内容
			actionType = "action_last";
			this.loader = new com.dorlalia.util.LoadingDialog(this.context,
					this);
			this.loader.showLoadingDialog();
		}

		else {
			// 加载已办工作数据
			result = loader.getResult();
			// Every round after the first is a page of work items.
			String feedData = (String) result;
			loadList(feedData);
		}
	}

	@Override
	public final Object getResult() {
		return fetchSelectionData();
	}
}
