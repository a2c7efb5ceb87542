/*
 * Shows a paged list of items fetched from ZxunList and opens a chosen item's detail. The intent's
 * data extra is split on # to give the title and the query parameter. A filter list is then built
 * above the results, and the first page is loaded through the loading dialog. The action field
 * tells requestData and onComplete whether a round fetches the list or one item's detail;
 * loadDetail switches it and starts a new load. DynamicListView callbacks arrive at check, which
 * hands work to a background task or the handler, and loadNextPage fetches later pages.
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
import com.dorlalia.activity_common.adapter.MessageListAdapter;
import com.dorlalia.activity_common.adapter.NotifyTitleAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.NoticeInfo;
import com.dorlalia.service.workflow.ZxunList;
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
import org.json.JSONObject;

public class GetOaZxunActivity extends KingoActivity implements ChangeCallback {

	DynamicListView dynamicListView;// 可拖动列表
	MessageListAdapter listAdapter;
	static String logTag = "GetOaZxunActivity";
	Context context;
	private ListView listView;
	private NotifyTitleAdapter typeAdapter;
	LoadingDialog dataLoader;
	/**
	 * Id sent to NoticeInfo in the detail round; it must hold the chosen item's id before
	 * loadDetail runs.
	 */
	String detailId = "";
	/**
	 * action-list or action-detail; any other value makes requestData return an empty string.
	 */
	String action = "";
	/**
	 * Rows accumulated across list rounds; every adapter built in onComplete wraps this same list.
	 */
	List items = new ArrayList();
	/**
	 * Page number kept as a string, starting at 1 and advanced by loadNextPage.
	 */
	private String pageNumber = "1";
	private JSONArray resultArray;
	/**
	 * Third #-separated part of the intent's data extra, sent to ZxunList as its parameter.
	 */
	private String queryParam = "";
	private int totalCount = 0;
	private LinearLayout tipLayout;

	/**
	 * Receives message 3 from check while the list is moving.
	 */
	Handler handler = new OaZxunHandler(this);

	/**
	 * Returns the filter rows as JSON: an empty array for school code 12105, otherwise one query
	 * row with dm 04 and empty sj and flag.
	 */
	private String buildFilterJson() {
		String data = "";
		Intent intent = getIntent();
		data = intent.getStringExtra("data");
		if (NetworkClient.schoolCode.equals("12105")) {
			data = "[]";
		} else {
			data = "[{'title':'查询','dm':'04','sj':'','flag':''}]";
		}
		return data;
	}

	/**
	 * Dispatches on action; a JSON or I/O failure leaves an empty string, which onComplete
	 * ignores.
	 */
	private String requestData() {
		String data = "";
		if (action.equals("action-list")) {
			data = fetchListData();
		} else if (action.equals("action-detail")) {
			NoticeInfo.setLoginId(UserSession.getLoginId());
			NoticeInfo.setInfoId(detailId);
			try {
				data = NoticeInfo.getInfo();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	// Switches to the detail request and starts loading it
	static void loadDetail(GetOaZxunActivity activity) {
		// Action changes before the loader is created, so the next getResult runs the detail
		// request for detailId.
		activity.action = "action-detail";
		activity.dataLoader = new LoadingDialog(activity.context);
		activity.dataLoader.showLoadingDialog();
	}

	/**
	 * ZxunList gets empty start, end and department values, so only pageNumber and queryParam vary
	 * between requests.
	 */
	private String fetchListData() {
		Calendar c = Calendar.getInstance();// 可以对每个时间域单独修改
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		c.setTime(new Date());
		// Day 1, then one month forward and one day back, gives the month's last day; in a 30-day
		// month that is day 30.
		c.set(Calendar.DAY_OF_MONTH, 1);
		Date currentDate = c.getTime();
		c.add(Calendar.MONTH, 1);
		c.add(Calendar.DAY_OF_MONTH, -1);
		Date lastDate = c.getTime();
		String startTime = sdf.format(currentDate);
		String endTime = sdf.format(lastDate);
		ZxunList.setLoginId(UserSession.getLoginId());
		ZxunList.setStartTime("");
		ZxunList.setEndTime("");
		ZxunList.setDepartment("");
		ZxunList.setPage(pageNumber);
		ZxunList.setParam(queryParam);
		String data = "";
		try {
			data = ZxunList.getList();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * A false flag starts OaZxunLoadTask on a new thread, and a true flag posts message 3 to
	 * handler; false is returned in both cases.
	 */
	@Override
	public final boolean check(boolean moving) {
		if (!moving) {
			new Thread(new OaZxunLoadTask(this)).start();
		} else {
			Message msg = new Message();
			msg.what = 3;
			handler.sendMessage(msg);
		}
		return false;
	}

	@Override
	public final void onComplete()
	{
		String data = (String) dataLoader.getResult();
		if (data != null && !data.equals(""))
		{
			if(action.equals("action-list")){
				// A reply that trims to 0 is skipped and leaves the list untouched.
				if (!data.trim().equals("0")) {
					try {
						// Each row needs id, title, editor and date. The first missing key ends
						// the loop and drops the rows built so far. The catch then builds the
						// adapter over items unchanged.
						resultArray = new JSONArray(data);
						int count = resultArray.length();
						ListItem item;
						List list = new ArrayList();
						for (int i = 0; i < count; i++) {
							item = new ListItem();
							item.setData(resultArray.getJSONObject(i));
							item.setDetail(resultArray.getJSONObject(i).getString("id").trim());
							item.setSubText(resultArray.getJSONObject(i).getString("title").trim());
							item.setRemark(resultArray.getJSONObject(i).getString("editor").trim());
							item.setKey(resultArray.getJSONObject(i).getString("date").trim());
							list.add(item);
						}
						// Rows are appended rather than replaced, so repeated list rounds extend
						// the same items list; other code that locks this list sees each batch
						// whole.
						synchronized (items) {
							items.addAll(list);
						}
						listAdapter = new MessageListAdapter(this, items, new OaZxunIdClickListener(this));
					} catch (Exception e) {
						e.printStackTrace();
						new ArrayList();
						listAdapter = new MessageListAdapter(this, items, new OaZxunIdClickListener(this));
					}
					dynamicListView.setAdapter(listAdapter);
					if (dynamicListView.getAdapter().isEmpty()) {
						dynamicListView.setBackgroundColor(Color.TRANSPARENT);
					}
				}
			}
			else if(action.equals("action-detail")){
				// The raw detail reply is passed as the data extra to the detail screen.
				Intent intent = new Intent(context, GetOaTzggPublishDetailActivity.class);
				intent.putExtra("data", data);
				AppUtils2.openActivityOrAlert((Activity) context, intent);
			}
		}
	}



	@Override
	public final Object getResult() {
		return requestData();
	}

	// 刷新下一页数据
	public final List loadNextPage() {
		List list = new ArrayList();
		try {
			String data_Str ;
			// The page advances before the fetch, so "1" becomes "2", and it stays advanced even
			// if the fetch or the parse fails.
			pageNumber = Integer.valueOf(pageNumber) + 1 + "";
			data_Str = fetchListData();

			// Rows go only into the returned list, not into items. The field mapping matches
			// onComplete, and a parse failure returns whatever rows were built before it.
			resultArray = new JSONArray(data_Str);
			if (resultArray != null && resultArray.length() > 0) {
				ListItem item;
				for (int i = 0; i < resultArray.length(); i++) {
					item = new ListItem();
					item.setData(resultArray.getJSONObject(i));
					item.setKey(resultArray.getJSONObject(i).getString("date")
							.trim());
					item.setSubText(resultArray.getJSONObject(i).getString("title")
							.trim());
					item.setRemark(resultArray.getJSONObject(i).getString("editor")
							.trim());
					item.setDetail(resultArray.getJSONObject(i).getString("id")
							.trim());
					list.add(item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		context = this;
		Intent intent = this.getIntent();
		String data;
		String[] datas;
		if (intent != null) {
			data = intent.getStringExtra("data");
			// The extra must hold at least three #-separated parts. For example, a#Notices#7 gives
			// the title Notices and the parameter 7.
			datas = data.split("#");
			titleView.setText(datas[1]);
			queryParam = datas[2];
		} else {
			titleView.setText("通知公告");
		}
		backButton = (ImageButton) this.findViewById(R.id.TitleBackBtn);
		backButton.setOnClickListener(new OaZxunBackClickListener(this));
		titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
		titleLayout.setOnClickListener(new OaZxunReturnClickListener(this));
		buildFilterJson();
		listView = (ListView) this
				.findViewById(R.id.xListViewDropdownlistListView);
		dynamicListView = (DynamicListView) this.findViewById(R.id.xListViewDropdownlistListView2);
		// Both the refresh and load-more callbacks go to this activity's check.
		dynamicListView.init();
		dynamicListView.setRefreshCallback(this);
		dynamicListView.setLoadMoreCallback(this);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		try {
			// Each filter row maps dm to key, title to both title and subText, sj to detail and
			// flag to status; a row missing a key is skipped on its own.
			JSONArray typeJsonArray = new JSONArray(buildFilterJson());
			ListItem item = null;
			List list = new ArrayList();
			if (typeJsonArray.length() > 0) {
				for (int i = 0; i < typeJsonArray.length(); i++) {
					try {
						JSONObject jsonContent = typeJsonArray.getJSONObject(i);
						item = new ListItem();
						item.setKey(jsonContent.getString("dm").trim());
						item.setTitle(jsonContent.getString("title").trim());
						item.setSubText(jsonContent.getString("title").trim());
						item.setDetail(jsonContent.getString("sj").trim());
						item.setStatus(jsonContent.getString("flag").trim());
						list.add(item);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			this.typeAdapter = new NotifyTitleAdapter(this, list,
					new OaZxunTypeClickListener(this));
		} catch (JSONException e) {
			e.printStackTrace();
			List list = new ArrayList();
			this.typeAdapter = new NotifyTitleAdapter(this, list,
					new OaZxunTypeClickListener(this));
		}
		listView.setAdapter(typeAdapter);
		// An empty filter list shows the tip view; for school 12105 both the filter list and the
		// tip are then hidden.
		if (listView.getAdapter().isEmpty()) {
			tipLayout.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			tipLayout.setVisibility(View.GONE);
		}
		if(NetworkClient.schoolCode.equals("12105")){
			listView.setVisibility(View.GONE);
			tipLayout.setVisibility(View.GONE);
		}
		// The first list load starts only after all views exist, since onComplete sets the adapter
		// on dynamicListView.
		action = "action-list";
		dataLoader = new LoadingDialog(context);
		dataLoader.showLoadingDialog();
	}

}
