/*
 * Shows yearly plans awaiting audit as table rows with pass, deny and view buttons, filtered by an
 * audit-status dropdown. The activity is its own TaskCallback for a LoadingDialog: getResult runs
 * fetchData, and onComplete reads the loader's result. The fields action, type and planId are
 * shared by both methods and pick the branch, so they must be set before the loader starts. The
 * list branch builds one table row per JSON object; the other branch either sends an audit
 * decision or opens the detail list.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class GetGbglNdGzjhShActivity extends KingoActivity implements
		TaskCallback {
	Context context;
	private TableLayout tableLayout;
	private LinearLayout emptyView;
	static String TAG = "GetGbglNdGzjhShActivity";
	private SpinnerView statusDropdown;
	private ArrayList statusOptions;
	/**
	 * Equal to "action_getlist" selects the list branch in fetchData and onComplete; any other
	 * value selects the decision branch, which reads type and planId.
	 */
	String action;
	LoadingDialog loader;
	List statusItems;
	List approverItems;
	List resultItems;
	/**
	 * "3" means view: fetchData makes no call and onComplete opens the detail list; any other
	 * value is sent as the audit state.
	 */
	String type;
	String planId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai);
		context = this;
		titleView.setText("年度计划审核");

		// 选择审核状态的下拉框

		statusOptions = new ArrayList<CodeItem>();
		// Codes 0 to 2 pair with the three status labels; the SpinnerView is built from this list
		// with 0 as its index argument.
		CodeItem cd1 = new CodeItem("0", "未审核");
		CodeItem cd2 = new CodeItem("1", "未通过");
		CodeItem cd3 = new CodeItem("2", "已通过");

		statusOptions.add(cd1);
		statusOptions.add(cd2);
		statusOptions.add(cd3);
		LinearLayout bodyLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		emptyView = (LinearLayout) findViewById(R.id.jiaocai_tip);
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);

		bodyLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				android.view.WindowManager.LayoutParams.WRAP_CONTENT);

		GbglNdShRefreshListener serviceCallback = new GbglNdShRefreshListener(
				this);

		statusDropdown = new SpinnerView(this, statusOptions, 0,
				serviceCallback, "审核状态");
		bodyLayout.addView(statusDropdown.getRootView(), itemParams);

		// 加载数据
		action = "action_getlist";
		loader = new LoadingDialog(this.context, this);
		loader.showLoadingDialog();

	}

	private String fetchData() {
		String result = "";

		// The list branch returns a fixed two-row array whose rows each carry id, jhr and nd.
		if (action.equals("action_getlist")) {
			statusDropdown.getValue();
			result = "[{'id':'1','jhr':'雪峰','nd':'2014'},{'id':'2','jhr':'张兰','nd':'2014'}]";
		} else {
			if (type.equals("3")) {

			} else {
				// Login id, type as state and planId go through static setters before the submit;
				// on a JSON or IO failure result stays "".
				WeekWorkAuditingSubmit.setLoginId(UserSession.current.getLoginId());
				WeekWorkAuditingSubmit.setState(type);
				WeekWorkAuditingSubmit.setId(planId);
				try {
					result = WeekWorkAuditingSubmit.submitWeekWorkAuditing();
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;

	}

	@Override
	public final void onComplete() {
		
		if (action.equals("action_getlist")) {

			JSONArray tmpJSA;
			String loaderResult = (String) loader.getResult();

			// Clearing first means a refresh replaces the rows instead of appending a second copy.
			tableLayout.removeAllViews();
			tableLayout.setBackgroundColor(Color.TRANSPARENT);

			try {
				tmpJSA = new JSONArray(loaderResult);
				// flag is true only for a parsed, non-empty array; a parse failure jumps to the
				// catch with the table still empty.
				boolean flag = tmpJSA != null;
				flag &= tmpJSA.length() != 0;

				if (flag) {
					for (int i = 0; i < tmpJSA.length(); i++) {
						JSONObject jsonObject = tmpJSA.getJSONObject(i);
						// Each row's footer list holds a single empty map, passed to the builder
						// alongside the button bar.
						ArrayList rowFooter = new ArrayList();
						rowFooter.add(new HashMap());

						LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
						// Weight 1.0 on all three buttons splits the bar's width into equal
						// thirds.
						buttonLayoutParams.setMargins(5, 5, 5, 5);// 分别为左，上，右，下间距

						LinearLayout footerLayout = new LinearLayout(this);
						footerLayout.setOrientation(LinearLayout.HORIZONTAL);

						Button passDecisionButton = new MyButton(this);
						passDecisionButton
								.setText("通过");
						passDecisionButton.setPadding(3, 3, 3, 3);
						passDecisionButton.setGravity(Gravity.CENTER);
						// Each listener gets this row's JSONObject and a code: "1" for pass, "2"
						// for deny, "3" for view.
						passDecisionButton
								.setOnClickListener(new GbglNdShSubmitClickListener(
										this, jsonObject, "1"));
						Button denyDecisionButton = new MyButton(this);
						denyDecisionButton
								.setText("否决");
						denyDecisionButton.setPadding(3, 3, 3, 3);
						denyDecisionButton.setGravity(Gravity.CENTER);
						denyDecisionButton
								.setOnClickListener(new GbglNdShSubmitClickListener(
										this, jsonObject, "2"));
						Button viewButton = new MyButton(this);
						viewButton.setText("查看");
						viewButton.setPadding(3, 3, 3, 3);
						viewButton.setGravity(Gravity.CENTER);
						viewButton
								.setOnClickListener(new GbglNdShSubmitClickListener(
										this, jsonObject, "3"));

						footerLayout.addView(passDecisionButton,
								buttonLayoutParams);
						footerLayout.addView(denyDecisionButton,
								buttonLayoutParams);
						footerLayout.addView(viewButton, buttonLayoutParams);
						// The builder is not stored; it receives tableLayout, a data provider for
						// this row and the footer, and the empty check below reads tableLayout's
						// child count afterwards.
						new FilteredTableBuilder(
								context, tableLayout,
								new GbglNdShDataProvider(this, jsonObject),
								0, rowFooter,
								footerLayout);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// An empty array or a parse failure leaves no children, so the tip is shown.
			if (tableLayout.getChildCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		} else {
			String result = (String) loader.getResult();

			// Viewing opens the detail list through AppUtils2 without using result; decisions show
			// the server reply and pass a refresh callback.
			if (type.equals("3")) {
				Intent intent = new Intent(this.context,
						GetGbglNdGzjhMxListActivity.class);
				AppUtils2.openActivityOrAlert((Activity) this.context,
						intent);
			} else {
				ActionHandler.showSendResultFromJson(
						this,
						result,
						new GbglNdShRefreshCallback(
								this));
			}
		}
	}

	@Override
	public final Object getResult() {
		return fetchData();
	}

}
