/*
 * Lists monitored workflow items in a pull-to-refresh list after a two-phase load through
 * LoadingDialog, with this activity as the dialog's callback. onCreate starts the first phase with
 * actionType "action_selection": getResult fetches the workflow list. onComplete turns that list
 * into spinner items, builds the top area, list view and handler-selection button, then switches
 * to "action_last" and starts a second dialog. In the second phase fetchFlowData queries work
 * items filtered by the selected spinner item, and onComplete hands the text to loadList. The
 * order matters because fetchFlowData reads selector, which exists only after the first phase.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.ActionListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.activity_common.new_view.TemplateOnlineBuilder;
import com.dorlalia.activity_common.new_view.ListSpinnerView;
import com.dorlalia.service.workflow.WorkItemList;
import com.dorlalia.service.workflow.WorkflowList;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流程监控列表
 */
public class GetLcjkActivity extends KingoActivity implements View.OnClickListener, ChangeCallback {

	private LinearLayout tipLayout;
	static String TAG = "GetLcjkActivity";
	private LoadingDialog loader;
	private LinearLayout topArea;
	private LayoutInflater inflater;
	private RelativeLayout selectorView;
	private Button selectButton;
	View formView;
	DynamicListView listView;
	BaseAdapter adapter;
	Handler handler = new LcjkMessageHandler(this);
	String result;
	private JSONArray dataArray;
	private int listState = View.GONE;
	private String actionType = "";
	private ArrayList items;
	private ListSpinnerView selector;
	Context context;
	/**
	 * Kept as a string because it is passed straight to WorkItemList.setPage; reload resets it to
	 * "1".
	 */
	String pageNumber = "1";
	/**
	 * Accumulates rows across loads: loadList appends, only reload clears, and the adapter is
	 * built over this same list.
	 */
	private List<ListItem> selectedItems = new ArrayList<ListItem>();


	/**
	 * Each JSON object maps "cjsj" to the key, "title" to the sub text, "cjr" to the remark and
	 * "schj" to the title, and the whole object is kept as the item's data.
	 */
	void loadList(String data) {
		try {
			dataArray = new JSONArray(data);
			int len = dataArray.length();
			List<ListItem> items = new ArrayList();
			for (int i = 0; i < len; i++) {
				ListItem item = new ListItem();
				item.setData(dataArray.getJSONObject(i));
				item.setKey(dataArray.getJSONObject(i).getString("cjsj").trim());

				item.setSubText(dataArray.getJSONObject(i).getString("title").trim());
				item.setRemark(dataArray.getJSONObject(i).getString("cjr").trim());
				item.setTitle(dataArray.getJSONObject(i).getString("schj").trim());

				items.add(item);
			}
			// Rows are appended, not replaced, so two calls with the same data show each row twice
			// unless reload cleared the list in between.
			synchronized (selectedItems) {
				selectedItems.addAll(items);
			}
			adapter = new ActionListAdapter(this, selectedItems, new LcjkActionClickListener(this));

		} catch (Exception e) {
			e.printStackTrace();
			new ArrayList();
			adapter = new ActionListAdapter(this, selectedItems, new LcjkActionClickListener(this));

		}
		listView.setAdapter(adapter);
		// With no rows at all, the tip shows and the list background becomes transparent (color
		// 0).
		if (listView.getAdapter().isEmpty()) {
			tipLayout.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(0);
		} else {
			tipLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The item key comes from "dm" when key is "dm" and from "id" otherwise. Title and remark both
	 * take "title", and position is the index as a string, e.g. "0", "1". A JSONException stops
	 * parsing but keeps the items added before it.
	 */
	private static void parseItems(String jsonArray, String key, ArrayList items) {
		try {

			JSONArray list = new JSONArray(jsonArray);
			if (list.length() > 0) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject json = list.getJSONObject(i);
					String value = "";
					String text = "";
					ListItem item = new ListItem();
					if (key.equals("dm")) {
						value = json.getString("dm");
						text = json.getString("title");
						item.setKey(value);
						item.setTitle(text);
						item.setRemark(text);
						item.setPosition(i + "");
					} else {
						value = json.getString("id");
						text = json.getString("title");
						item.setKey(value);
						item.setTitle(text);
						item.setRemark(text);
						item.setPosition(i + "");
					}

					items.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts a fresh second-phase load from page "1" with an empty row list; selector must already
	 * exist.
	 */
	final void reload() {
		selectedItems.clear();
		pageNumber = "1";
		actionType = "action_last";
		loader = new LoadingDialog(context, this);
		loader.showLoadingDialog();
	}

	// Builds the form for handing a flow over from the original handler to a new one
	static View createTransferForm(GetLcjkActivity activity) {
		// Each map describes one row for TemplateOnlineBuilder: label, tag, view type and initial
		// value. The "ll_xblr" tag is what onActivityResult later looks up.
		List list = new ArrayList();
		HashMap map = new HashMap();
		map.put("lable", "原办理人:");
		map.put("value_tag", "et_yblr");
		map.put("value_type", "TextView");
		map.put("control_value", "");
		list.add(map);
		HashMap map1 = new HashMap();
		map1.put("lable", "新办理人:");
		map1.put("value_tag", "ll_xblr");
		map1.put("value_type", "LinearLayout");
		map1.put("control_value", "");
		list.add(map1);
		FrameLayout layout = new FrameLayout(activity);
		new TemplateOnlineBuilder(list, activity, new LcjkTagClickListener(activity), layout);
		return layout;
	}

	private String fetchData() {
		String result = "";
		if (actionType.equals("action_selection")) {


			WorkflowList.setLoginId(UserSession.getLoginId());
			try {

				result = WorkflowList.loadWorkflowList();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			result = fetchFlowData();
		}
		return result;
	}

	/**
	 * Sets the login id, page, empty title, empty "gzzt" and the selected spinner item's key on
	 * the static WorkItemList before querying.
	 */
	final String fetchFlowData() {
		String result = "";
		WorkItemList.setLoginId(UserSession.getLoginId());
		WorkItemList.setPage(pageNumber);
		WorkItemList.setTitle(""); 
		WorkItemList.setDm(((ListItem)selector.getValue()).getKey());
		WorkItemList.setGzzt("");

		// When NetworkClient.loginState is "1", a fixed six-object array in the same field layout
		// is returned instead of calling WorkItemList.query.
		if (NetworkClient.loginState.trim().equals("1")) {
			result = "["
					+ "{'dm':'1','cjsj':'2014-09-02 14:30','blsj':'2014-09-02 14:33','title':'内请申请','xq':'4276&type=1','cjr':'李明','lcmc':'示例学院内请流程','schj':'领导批示'},"
					+ "{'dm':'2','cjsj':'2014-09-02 14:51','blsj':'2014-09-02 14:55','title':'内请申请','xq':'4279&type=1','cjr':'李明','lcmc':'示例学院内请流程','schj':'领导批示'},"
					+ "{'dm':'3','cjsj':'2014-09-02 15:16','blsj':'2014-09-03 14:38','title':'内请申请','xq':'4282&type=1','cjr':'李明','lcmc':'示例学院内请流程','schj':'领导批示'},"
					+ "{'dm':'4','cjsj':'2014-09-02 15:19','blsj':'2014-09-02 15:33','title':'内请申请','xq':'4284&type=1','cjr':'李明','lcmc':'示例学院内请流程','schj':'领导批示'},"
					+ "{'dm':'5','cjsj':'2014-05-20 14:08','blsj':'2014-05-20 14:08','title':'请假一天','xq':'3788&type=1','cjr':'赵强','lcmc':'示例学院内请流程','schj':'提交请示'},"
					+ "{'dm':'6','cjsj':'2014-05-20 14:11','blsj':'2014-05-20 14:11','title':'请假一天，望批示','xq':'3790&type=1','cjr':'赵强','lcmc':'示例学院内请流程','schj':'提交请示'}"
					+ "]";
		} else {
			// An exception leaves result as "", which loadList then fails to parse, so the current
			// rows are kept.
			try {
				result = WorkItemList.query();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public final boolean check(boolean isNull) {
		if (isNull) {
			handler.sendEmptyMessage(0);
		} else {
			new Thread(new LcjkLoadTask(this)).start();
		}
		return false;
	}

	@Override
	public final void onComplete() {
		if (actionType.equals("action_selection")) {
			String result = (String) loader.getResult();
			items = new ArrayList();
			items = new ArrayList();
			parseItems(result, "dm",
					(ArrayList) items);
			LcjkNotifier notifier = new LcjkNotifier(this);
			LcjkRefreshNotifier refreshNotifier = new LcjkRefreshNotifier(this);


			topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
			topArea.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			selector = new ListSpinnerView(this, (ArrayList) items, notifier);
			topArea.addView(selector.getRootView(), params);

			inflater = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

			selectorView =
					(RelativeLayout) inflater
							.inflate(R.layout.title_edit_btn_select, null);
			if (NetworkClient.schoolCode.trim().equals("00578"))
			{((TextView) selectorView.findViewById(R.id.menu_1)).setText("办理人");
			}else{
				((TextView) selectorView.findViewById(R.id.menu_1)).setText("办理人");
			}
			selectButton =
					((Button) selectorView
							.findViewById(R.id.xEditDropdownlistDisplay));

			selectButton.setOnClickListener(this);

			topArea.addView(selectorView, params);


			listView = ((DynamicListView) findViewById(R.id.xListViewDropdownlistListView));
			listView.init();
			listView.setRefreshCallback(this);
			listView.setLoadMoreCallback(this);
			tipLayout = ((LinearLayout) findViewById(R.id.jiaocai_tip));

			// Switching actionType before creating the new loader routes the next getResult and
			// onComplete to the flow-data branch.
			actionType = "action_last";
			loader = new LoadingDialog(context, this);
			loader.showLoadingDialog();
		} else {
			String result = (String) loader.getResult();
			loadList(result);
		}
	}

	@Override
	public final Object getResult() {
		// Dispatches on actionType, so what is fetched depends on which phase the current loader
		// belongs to.
		return fetchData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.xEditDropdownlistDisplay:
				Intent intent = new Intent(context,
						OaSelectActivity.class);
				((Activity) context).startActivityForResult(intent, 0);
				break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 comes from the select button started in onClick; the returned "result"
		// text is shown on that button.
		if (requestCode == 0 && data != null) {
			String str = data.getStringExtra("result");
			if (str != null) {
				selectButton.setText(str);

			}
		} else if (requestCode == 2 && data != null) {
			String str = data.getStringExtra("result");
			if (str != null) {
				EditText text = (EditText) formView.findViewWithTag("ll_xblr");
				text.setText(str);

			}
		} else if (requestCode == 1 && data != null) {
			// nothing to do for this result
		} else if (requestCode == 1) {
			// Only a request-code-1 result without data reloads; with data it is ignored.
			reload();

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		titleView.setText("流程监控");
		context = this;
		setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);
		actionType = "action_selection";
		loader = new LoadingDialog(context, this);
		loader.showLoadingDialog();
	}
}
