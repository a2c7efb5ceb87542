/*
 * Lists monthly work-plan entries for review and lets the reviewer approve, reject or view each
 * one. The action field sets the mode that getResult and onComplete share: "action_getlist" loads
 * and draws the list, and any other value handles a row button, with the state field saying which
 * button. onCreate adds a review-status spinner, sets list mode and opens the loading dialog.
 * onComplete reads the dialog's result and then either rebuilds the table or, for a button, opens
 * the detail list or shows the submit outcome.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.workflow.WeekWorkAuditingSubmit;
import com.dorlalia.util.ActionHandler;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGbglYdGzjhShActivity extends KingoActivity implements
		TaskCallback {
	Context context;
	LoadingDialog loadingDialog;
	private LinearLayout tipView;
	private TableLayout tableLayout;
	List rows;
	List<String> keys;
	List titles;
	String action, loginId;
	private SpinnerView spinner;
	/**
	 * Review-status choices for the spinner, as code and label pairs: 0 not reviewed, 1 not
	 * passed, 2 passed.
	 */
	private ArrayList statusItems;
	static String TAG = "GetGbglYdGzjhShActivity";
	/**
	 * Button code that the row click listeners pass in: 1 approve, 2 reject, 3 view. It must be
	 * set before action leaves list mode, because getResult and onComplete both read it then.
	 */
	String state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai);
		context = this;
		titleView.setText("月份工作推进表审核");

		statusItems = new ArrayList();
		CodeItem codeItem1 = new CodeItem("0", "未审核");
		CodeItem codeItem2 = new CodeItem("1", "未通过");
		CodeItem codeItem3 = new CodeItem("2", "已通过");
		statusItems.add(codeItem1);
		statusItems.add(codeItem2);
		statusItems.add(codeItem3);

		LinearLayout topArea;
		topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		tipView = (LinearLayout) findViewById(R.id.jiaocai_tip);
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);

		// ---------------状态选择-----------------
		topArea.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams param0 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Index 0 selects the first status item, not reviewed.
		spinner = new SpinnerView(this, statusItems, 0,
				new GetGbglYdGzjhShResultListener(this), "审核状态");
		topArea.addView(spinner.getRootView(), param0);

		action = "action_getlist";

		loadingDialog = new LoadingDialog(context, this);

		loadingDialog.showLoadingDialog();

	}

	@Override
	public final void onComplete() {
		if (action.equals("action_getlist")) {

			String result = (String) loadingDialog.getResult();
			tableLayout.removeAllViews();
			tableLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);

			try {
				// The list result is a top-level JSON array with one object per entry. An empty or
				// unparsable string leaves the table empty, and the tip is shown.
				JSONArray jsonArray = new JSONArray(result);
				boolean isNotNull = true;
				isNotNull &= (jsonArray.length() != 0);
				if (isNotNull) {
					JSONObject tempJsonData = null;
					for (int cnt = 0; cnt < jsonArray.length(); cnt++) {
						tempJsonData = jsonArray.getJSONObject(cnt);
						ArrayList rowActions;
						rowActions = new ArrayList();
						rowActions.add(new HashMap());
						// Weight 1 on this shared params object gives the three buttons equal
						// widths, each with a 5-pixel margin.
						LinearLayout.LayoutParams mButParas = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT, 1);
						mButParas.setMargins(5, 5, 5, 5);
						LinearLayout buttonLayout = new LinearLayout(this);
						buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
						Button sharedBtn = new MyButton(this);
						sharedBtn.setText("通过");
						sharedBtn.setPadding(3, 3, 3, 3);
						sharedBtn.setGravity(Gravity.CENTER);
						// Each button gets its own listener that carries this row's JSON and a
						// code: "1" here, "2" for reject and "3" for view.
						sharedBtn
								.setOnClickListener(new GetGbglYdGzjhShItemClickListener(
										this, tempJsonData, "1"));

						Button aboutBtn = new MyButton(this);
						aboutBtn.setText("否决");
						aboutBtn.setPadding(3, 3, 3, 3);
						aboutBtn.setGravity(Gravity.CENTER);
						aboutBtn.setOnClickListener(new GetGbglYdGzjhShItemClickListener(
								this, tempJsonData, "2"));

						Button cancelBtn = new MyButton(this);
						cancelBtn.setText("查看");
						cancelBtn.setPadding(3, 3, 3, 3);
						cancelBtn.setGravity(Gravity.CENTER);
						cancelBtn.setOnClickListener(new GetGbglYdGzjhShItemClickListener(
								this, tempJsonData, "3"));

						buttonLayout.addView(sharedBtn, mButParas);
						buttonLayout.addView(aboutBtn, mButParas);
						buttonLayout.addView(cancelBtn, mButParas);

						// Each builder call adds one entry to the shared table, together with its
						// single empty action map and its button row.
						new FilteredTableBuilder(context, tableLayout,
								new GetGbglYdGzjhShDataProvider(this,
										tempJsonData), 0, rowActions, buttonLayout);

					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// 无数据时显示提示
			if (tableLayout.getChildCount() == 0) {
				tipView.setVisibility(View.VISIBLE);
			} else {
				tipView.setVisibility(View.GONE);
			}

		} else {
			String result = (String) loadingDialog.getResult();
			String tag = TAG;

			// 查看时直接打开明细列表
			if (state.equals("3")) {
				Intent intent = new Intent(context, GetGbglYdGzjhMxListActivity.class);
				AppUtils2.openActivityOrAlert((Activity) context, intent);
			} else {
				ActionHandler.showSendResultFromJson(this, result,
						new GetGbglYdGzjhShRefreshListener(this));
			}

		}

	}

	@Override
	public final Object getResult() {
		String result = "";
		if (action.equals("action_getlist")) {
			spinner.getValue();
			result = "[{'id':'1','jhr':'李四','nf':'2014','yf':'01'},{'id':'2','jhr':'王五','nf':'2014','yf':'02'}]";

		} else {
			// For view (state 3) nothing is submitted, and the empty result is returned.
			if (!state.equals("3")) {
				// Static setters fill in the submitter before the call, so they must run first:
				// the session login id, the button state, and the entry id held in loginId.
				WeekWorkAuditingSubmit.setLoginId(UserSession.current.getLoginId());
				WeekWorkAuditingSubmit.setState(state);
				WeekWorkAuditingSubmit.setId(this.loginId);
				try {
					result = WeekWorkAuditingSubmit.submitWeekWorkAuditing();
					String tag = TAG;
				} catch (JSONException e) {
					// A failed submit leaves result empty, and onComplete then reports that empty
					// result.
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		return result;

	}
}
