/*
 * Shows an annual work plan lookup screen with a year spinner built from three fixed CodeItem
 * options, a title bar whose button opens a person picker, and a table of plan items. onCreate
 * shows a LoadingDialog and passes it this activity, which implements TaskCallback. getResult
 * supplies the response text, and onComplete parses the loader's result into the table. Both
 * callbacks act only while action equals "action_getlist", which is set before the loader starts.
 * Picker results come back through onActivityResult and only relabel the display button.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGbglNdGzjhCxActivity extends KingoActivity implements
		View.OnClickListener, TaskCallback {
	Context context;
	private TableLayout tableLayout;
	private LinearLayout emptyView;
	static String TAG = "GetGbglNdGzjhCxActivity";
	private SpinnerView yearDropdown;
	private ArrayList yearOptions;
	String action;
	LoadingDialog loader;
	private LayoutInflater inflater;
	private RelativeLayout titleBar;
	private Button displayButton;
	private String selectedName;
	private HashMap filterMap;
	List planItems;
	List options;
	List pendingItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai);
		context = this;
		titleView.setText("年度计划查询");

		// 选择年份的下拉框

		yearOptions = new ArrayList<CodeItem>();
		CodeItem cd1 = new CodeItem("0", "2014");
		CodeItem cd2 = new CodeItem("1", "2015");
		CodeItem cd3 = new CodeItem("2", "2016");

		yearOptions.add(cd1);
		yearOptions.add(cd2);
		yearOptions.add(cd3);

		LinearLayout bodyLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		emptyView = (LinearLayout) findViewById(R.id.jiaocai_tip);
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);

		bodyLayout.setOrientation(LinearLayout.VERTICAL);

		// Each row added to bodyLayout fills its width and wraps its height; the vertical
		// orientation set above stacks the spinner over the title bar.
		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				android.view.WindowManager.LayoutParams.WRAP_CONTENT);

		GbglNdCxRefreshListener serviceCallback = new GbglNdCxRefreshListener(
				this);

		yearDropdown = new SpinnerView(this, yearOptions, 0, serviceCallback,
				"年份");
		bodyLayout.addView(yearDropdown.getRootView(), itemParams);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the root's layout_ attributes are dropped and the plain
		// addView below gives the row LinearLayout's default params.
		titleBar = (RelativeLayout) inflater.inflate(
				R.layout.title_edit_btn_select, null);
		((TextView) titleBar.findViewById(R.id.menu_1)).setText("计划人");
		((TextView) titleBar.findViewById(R.id.menu_1))
				.setTextColor(Color.RED);
		displayButton = (Button) titleBar
				.findViewById(R.id.xEditDropdownlistDisplay);
		displayButton.setOnClickListener(this);

		filterMap = new HashMap();

		// ci is the "所有" (all) entry handed to the dialog together with the shared filterMap and
		// displayButton.
		CodeItem ci = new CodeItem("9999999999999", "所有");
		// A View holds a single click listener, so this call replaces the activity listener set
		// just above, and taps on displayButton reach OaSelectMultiDialog rather than onClick.
		displayButton.setOnClickListener(new OaSelectMultiDialog(this,
				filterMap, ci,displayButton ));

		bodyLayout.addView(titleBar);

		// 加载数据
		action = "action_getlist";
		loader = new LoadingDialog(this.context, this);
		loader.showLoadingDialog();
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {

		case R.id.xEditDropdownlistDisplay:
			// Request code 0 is the value onActivityResult checks for.
			Intent intent = new Intent(context, OaSelectActivity.class);
			((Activity) context).startActivityForResult(intent, 0);

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 with non-null data is handled. selectedName takes the extra even
		// when it is null, but a null "result" leaves the button text unchanged.
		if (requestCode == 0 && data != null) {
			selectedName = data.getStringExtra("result");

			if (selectedName != null) {
				displayButton.setText(selectedName);
			}

		}

	}

	@Override
	public final Object getResult() {
		String result = "";
		// Any other action yields an empty string. This one returns a fixed two-item resultSet
		// with jhgzxm and yf fields, whatever the spinner holds. The single-quoted JSON is
		// accepted by org.json's lenient parser.
		if (action.equals("action_getlist")) {
			yearDropdown.getValue();
			result = "{'resultSet':[{'jhgzxm':'已初验信息系统的维护、培训、技术支持工作','yf':'1,2,3'},{'jhgzxm':'数据库系统的备份、调优和安全','yf':'4,5,6'}]}";
		}
		return result;
	}

	@Override
	public final void onComplete() {
		if (action.equals("action_getlist")) {
			loader.getResult();
			// The table is cleared first, so every load replaces the old rows instead of appending
			// to them.
			tableLayout.removeAllViews();
			tableLayout.setBackgroundColor(Color.TRANSPARENT);
			JSONArray tmpArr;
			try {
				// With an empty string, new JSONObject throws JSONException, and the catch leaves
				// the table cleared.
				String loaderResult = loader.getResult().toString().trim();
				tmpArr = new JSONObject(loaderResult).getJSONArray("resultSet");
				boolean flag = tmpArr != null;
				flag &= tmpArr.length() != 0;
				if (flag) {

					// rootContainer is a fresh map for each load; it is passed to the builder and
					// not kept here.
					HashMap rootContainer = new HashMap();
					new InfoHeaderTableBuilder(
							this, tableLayout, new GbglNdCxDataProvider(this,
									tmpArr), rootContainer);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Visibility depends on the child count alone, so an empty array, a parse failure and
			// a builder that added no rows all show the tip.
			if (tableLayout.getChildCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}

		}

	}
}
