/*
 * Lets a user audit week-work entries: a dropdown chooses which audit state to list, each entry
 * gets pass and reject buttons, and a decision is sent to the server. The action field decides the
 * work. With "action_getlist", getResult fetches the list through the static
 * WeekWorkAuditingListQuery setters and onComplete rebuilds the table from the JSON array. With
 * any other value, getResult submits through WeekWorkAuditingSubmit using queryId and queryType,
 * and onComplete shows the response via ActionHandler. onCreate sets the action before creating
 * the LoadingDialog with this activity as its callback.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.WeekWorkAuditingListQuery;
import com.dorlalia.service.workflow.WeekWorkAuditingSubmit;
import com.dorlalia.util.ActionHandler;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetZgzShActivity extends KingoActivity implements TaskCallback {
	static String TAG = "GetZgzShActivity";
	List pendingList, approvedList, rejectedList;
	LoadingDialog loader;
	Context context;
	private SpinnerView statusDropDown;
	String action;
	private ArrayList statusList;
	private LinearLayout emptyTip;
	private TableLayout table;
	/**
	 * queryId and queryType must both be set before a submit load starts, since requestData reads
	 * them then.
	 */
	String queryId;
	String queryType;

	/**
	 * Branches on action; both service calls turn a JSON or IO failure into an empty string.
	 */
	private String requestData() {
		if (action.equals("action_getlist")) {
			String result = "";
			CodeItem ci = (CodeItem) statusDropDown.getValue();
			WeekWorkAuditingListQuery.setLoginId(UserSession.current.getLoginId());
			WeekWorkAuditingListQuery.setState(ci.getCode());
			try {
				result = WeekWorkAuditingListQuery.queryWeekWorkAuditingList();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		} else {
			// The submit service keeps static parameters, so all three must be set just before
			// submitWeekWorkAuditing.
			WeekWorkAuditingSubmit.setLoginId(UserSession.current.getLoginId());
			WeekWorkAuditingSubmit.setState(queryId);
			WeekWorkAuditingSubmit.setId(queryType);
			String result = "";
			try {
				result = WeekWorkAuditingSubmit.submitWeekWorkAuditing();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}
	}

	@Override
	public final void onComplete() {
		if (action.equals("action_getlist")) {
			String result = (String) loader.getResult();

			// Old rows are cleared first, so an empty or unparsable result leaves the table empty
			// and the tip shown.
			table.removeAllViews();
			table.setBackgroundColor(0x00000000);
			try {
				JSONArray array = new JSONArray(result);
				boolean hasData = array.length() != 0;
				if (hasData) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject json = array.getJSONObject(i);

						// The builder gets one placeholder row map; the entry's own data goes in
						// through GzShLoaderTask.
						ArrayList items = new ArrayList();
						items.add(new HashMap());
						LinearLayout.LayoutParams itemtParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1f);
						itemtParams.setMargins(5, 5, 5, 5);
						LinearLayout layout = new LinearLayout(this);
						layout.setOrientation(LinearLayout.HORIZONTAL);
						Button tgBt = new MyButton(this);
						tgBt.setText("通过");
						tgBt.setPadding(3, 3, 3, 3);
						tgBt.setGravity(Gravity.CENTER);
						// Pass sends "1" and reject sends "2" to the listener, matching the "1"
						// and "2" codes in the dropdown list.
						tgBt.setOnClickListener(new GzShSubmitClickListener(this, json, "1"));

						Button jjBt = new MyButton(this);
						jjBt.setText("否决");
						jjBt.setPadding(3, 3, 3, 3);
						jjBt.setGravity(Gravity.CENTER);
						jjBt.setOnClickListener(new GzShSubmitClickListener(this, json, "2"));
						layout.addView(tgBt, itemtParams);
						layout.addView(jjBt, itemtParams);
						// The builder is constructed for its effect on the table; the child count
						// checked below decides the empty tip.
						@SuppressWarnings("unused")
						FilteredTableBuilder builder = new FilteredTableBuilder(context, table, new GzShLoaderTask(this,
								json), 0, items, layout);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (table.getChildCount() == 0) {
				emptyTip.setVisibility(View.VISIBLE);
			} else {
				emptyTip.setVisibility(View.GONE);
			}

		} else {
			// Any non-list action is a submit; the response goes to ActionHandler, and
			// GzShRefreshCallback is passed along with it.
			String result = (String) loader.getResult();

			ActionHandler.showSendResultFromJson(this, result, new GzShRefreshCallback(this));
		}

	}

	@Override
	public final Object getResult() {
		return requestData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai);
		context = this;

		titleView.setText("周工作审核");

		statusList = new ArrayList();
		CodeItem ci = new CodeItem("0", "未审核");
		CodeItem ci1 = new CodeItem("2", "未通过");
		CodeItem ci2 = new CodeItem("1", "已通过");
		statusList.add(ci);
		statusList.add(ci1);
		statusList.add(ci2);

		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
		table = (TableLayout) findViewById(R.id.xTableLayout);

		topArea.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		GzShRefreshListener cb = new GzShRefreshListener(this);
		statusDropDown = new SpinnerView(this, statusList, 0, cb, "审核状态");
		topArea.addView(statusDropDown.getRootView(), params);
		// Set before the loader is created, because the loader's callbacks branch on it.
		action = "action_getlist";
		loader = new LoadingDialog(context, this);
		loader.showLoadingDialog();
	}

}
