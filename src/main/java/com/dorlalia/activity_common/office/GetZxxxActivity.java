/*
 * Shows online messages, titled as internal mail for one school code, in two lists: a fixed
 * three-tab navigation list and a DynamicListView of messages fetched page by page. onCreate
 * builds the tab rows from getTabsJson, registers this activity as the refresh and load-more
 * callback, sets action to 'action-list' and shows a LoadingDialog. The overridden getResult
 * fetches the message JSON for the current pageNo through MessageListRequest. onComplete passes a
 * non-empty, non-'0' result to showMessages, which appends the parsed rows to the items field and
 * rebinds the message adapter.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.MessageListAdapter;
import com.dorlalia.activity_common.adapter.NotifyTitleAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.MessageListRequest;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线消息tab页面
 */
public class GetZxxxActivity extends KingoActivity implements ChangeCallback {
	private static String TAG = "GetZxxxActivity";
	private LoadingDialog loader;
	private LinearLayout tipLayout;
	NotifyTitleAdapter adapter;
	private MessageListAdapter messageAdapter;
	Context context;
	String searchText = "";
	private ListView listView;
	DynamicListView dynamicListView;
	/**
	 * Holds the most recently parsed page of messages.
	 */
	private JSONArray messages;
	String dataString;

	/**
	 * Selects what getResult and onComplete do; only "action-list" makes them fetch and render.
	 */
	private String action = "";

	/**
	 * Accumulates message rows across every page shown; each MessageListAdapter built in
	 * showMessages wraps this same list.
	 */
	private List items = new ArrayList();
	/**
	 * Page number sent as a string with each message request, starting at "1".
	 */
	String pageNo = "1";

	// 待办列表响应的handler
	Handler handler = new ZxxxHandler(this);

	/**
	 * Each object's 'time' becomes the key, 'title' the sub text, 'jsr' the remark and 'state' the
	 * title, and the whole object is kept as data. Rows go into newItems first, so a JSONException
	 * partway through a page adds none of that page's rows. The catch still rebinds an adapter
	 * over the existing items, so earlier pages stay listed.
	 */
	void showMessages(String time) {
		try {
			messages = new JSONArray(time);
			int count = messages.length();
			List newItems = new ArrayList();
			for (int i = 0; i < count; i++) {
				ListItem li = new ListItem();
				li.setData(messages.getJSONObject(i));
				li.setKey(messages.getJSONObject(i).getString("time").trim());
				li.setSubText(messages.getJSONObject(i).getString("title").trim());
				li.setRemark(messages.getJSONObject(i).getString("jsr").trim());
				li.setTitle(messages.getJSONObject(i).getString("state").trim());
				newItems.add(li);
			}

			// The page is appended while holding the list's own monitor, so any code locking items
			// sees either none or all of it.
			synchronized (items) {
				items.addAll(newItems);
			}

			ZxxxDetailClickListener listener = new ZxxxDetailClickListener(this);
			messageAdapter = new MessageListAdapter(this, items, listener);
		} catch (Exception e) {
			e.printStackTrace();
			ZxxxDetailClickListener listener = new ZxxxDetailClickListener(this);
			messageAdapter = new MessageListAdapter(this, items, listener);
		}
		dynamicListView.setAdapter(messageAdapter);
		if (dynamicListView.getAdapter().isEmpty()) {
			dynamicListView.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		this.context = this;

		// Only the exact code "00578", after trimming, switches the title to the mail wording.
		if (NetworkClient.schoolCode.trim().equals("00578")) {
			this.titleView.setText("内部邮件");
		} else {
			this.titleView.setText("在线消息");
		}

		getTabsJson();
		listView = (ListView) this.findViewById(R.id.xListViewDropdownlistListView);
		dynamicListView = (DynamicListView) this.findViewById(R.id.xListViewDropdownlistListView2);
		dynamicListView.init();
		dynamicListView.setRefreshCallback(this);

		dynamicListView.setLoadMoreCallback(this);

		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

		try {
			JSONArray jsonArray = new JSONArray(getTabsJson());

			// This local list holds the tab rows only and is separate from the items field that
			// collects messages.
			List items = new ArrayList();
			if (jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject;
					try {
						jsonObject = jsonArray.getJSONObject(i);
						ListItem li = new ListItem();
						li.setKey(jsonArray.getJSONObject(i).getString("dm").trim()); // 代码
						li.setSubText(jsonArray.getJSONObject(i).getString("title").trim());
						li.setRemark(jsonArray.getJSONObject(i).getString("title").trim());
						li.setTitle(jsonArray.getJSONObject(i).getString("sj").trim()); // 时间
						li.setStatus(jsonArray.getJSONObject(i).getString("flag").trim());
						items.add(li);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}

			ZxxxNavClickListener listener = new ZxxxNavClickListener(this);
			adapter = new NotifyTitleAdapter(this, items, listener);
		} catch (JSONException e2) {
			e2.printStackTrace();
			ArrayList items = new ArrayList();
			ZxxxNavClickListener listener = new ZxxxNavClickListener(this);
			adapter = new NotifyTitleAdapter(this, items, listener);
		}
		listView.setAdapter(adapter);
		if (listView.getAdapter().isEmpty()) {
			tipLayout.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			tipLayout.setVisibility(View.GONE);
		}

		// 加载列表
		action = "action-list";
		loader = new LoadingDialog(context);
		loader.showLoadingDialog();
	}

	private String getTabsJson() {
		Intent intent = getIntent();
		String data = intent.getStringExtra("data");

		String menuJson = "[{'title':'发送消息','dm':'01','sj':'','flag':''},"
				+ "{'title':'接收消息','dm':'02','sj':'','flag':''},"
				+ "{'title':'交互消息','dm':'03','sj':'','flag':''}]";
		// For that school code the first two tabs use 邮件 instead of 消息; the codes '01' to '03' are
		// unchanged.
		if (NetworkClient.schoolCode.trim().equals("00578")) {
			menuJson = "[{'title':'发送邮件','dm':'01','sj':'','flag':''},"
					+ "{'title':'接收邮件','dm':'02','sj':'','flag':''},"
					+ "{'title':'交互消息','dm':'03','sj':'','flag':''}]";
		}

		return menuJson;
	}

	/**
	 * 请求消息列表
	 */
	final String requestMessages() {
		// The request is set up through static setters: an empty message id and time range, the
		// current pageNo, and state "1".
		MessageListRequest.setLoginId(UserSession.getLoginId());
		MessageListRequest.setMessageId("");
		MessageListRequest.setStartTime("");
		MessageListRequest.setEndTime("");
		MessageListRequest.setPage(pageNo);
		MessageListRequest.setState("1");
		String list = "";
		// An IO or JSON failure is logged and the empty string is returned, which onComplete
		// ignores.
		try {
			list = MessageListRequest.getMessageList();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public final boolean check(boolean isLastItem) {
		// Reaching the last item posts message 0 to the handler to load more. Any other call
		// starts a ZxxxLoadTask on a new thread to refresh. In both cases the method returns
		// false.
		if (isLastItem) {
			// 加载更多
			handler.sendEmptyMessage(0);
		} else {
			// 重新刷新数据
			Thread t = new Thread(new ZxxxLoadTask(this));
			t.start();
		}
		return false;
	}

	@Override
	public final void onComplete() {
		String result = (String) loader.getResult();
		// A null or empty result returns without rendering, and a reply of "0" is also skipped, so
		// the list stays as it was.
		if (null == result || result.equals("")) {
			return;
		}
		if (action.equals("action-list")) {
			if (!result.trim().equals("0")) {
				showMessages(result);
			}
		}
	}

	@Override
	public final Object getResult() {
		if (action.equals("action-list")) {
			return requestMessages();
		} else
			return "";
	}

}
