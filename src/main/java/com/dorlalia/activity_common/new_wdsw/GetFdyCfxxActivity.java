/*
 * Lists the students with disciplinary records for a chosen school term and class. onCreate fills
 * terms from AcademicTermList and classes from the intent extra "data", adds two SpinnerViews with
 * an FdyCfxxRefreshCallback, and calls loadSelection. loadSelection validates the choices, sets
 * year, term and classCode, and starts a LoadingDialog. getResult queries ClassDetailService with
 * those fields, and onComplete maps the returned JSON array to arrow-list items.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.calendar.AcademicTermList;
import com.dorlalia.service.student2.ClassDetailService;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFdyCfxxActivity extends KingoActivity {
	static String tag = "GetFdyCfxxActivity";

	private NoticeArrowListAdapter adapter;
	ListView listView;

	private SpinnerView termSelector;
	private SpinnerView classSelector;
	private LinearLayout emptyTip;

	private JSONArray resultArray;
	private LoadingDialog loader;// 加载动画

	private String resultJson = ""; // 返回数据
	String year = ""; // 学年
	String term = ""; // 学期
	private String classCode = "";// 班级代码
	private String termCode; // 学年学期代码 = 学年 + 学期
	String extraText = "";

	private List terms = new ArrayList();
	private List classes = new ArrayList();

	/**
	 * 获取班级信息
	 * 
	 * @return
	 */
	private String loadClasses() {
		// The returned string is always empty. classes is rebuilt only when the user type is TEA;
		// otherwise it keeps its earlier contents.
		terms = new ArrayList();
		terms = AcademicTermList.listTerms();

		String json = "";
		if ("TEA".equals(UserSession.current.getUserType())) {
			String jsonResult = getIntent().getStringExtra("data");
			classes = new ArrayList();
			new ArrayList();
			JSONArray resultSet;

			JSONObject jsonObj;
			String classCode;
			String className;
			CodeItem codeItem;

			try {
				resultSet = new JSONArray(jsonResult);

				// An empty array or a parse error leaves a single item coded "Invalid", which
				// loadSelection answers with the 需选定班级 alert and no query.
				if (resultSet.length() > 0) {
					for (int j = 0; j < resultSet.length(); j++) {

						jsonObj = resultSet.getJSONObject(j);

						classCode = jsonObj.get("bjdm").toString().trim();
						className = jsonObj.get("bjmc").toString().trim();

						codeItem = new CodeItem(classCode, className);

						classes.add(codeItem);
					}
				} else {
					CodeItem codeItem1 = new CodeItem("Invalid", "无");
					classes.add(codeItem1);
				}

			} catch (Exception e) {
				e.printStackTrace();
				CodeItem codeItem1 = new CodeItem("Invalid", "无");
				classes.add(codeItem1);
			}
		}
		return json;
	}

	final void loadSelection() {
		CodeItem selTerm = (CodeItem) termSelector.getValue();
		classCode = ((CodeItem) classSelector.getValue()).getCode();

		if (selTerm != null) {
			termCode = selTerm.getCode();
		}

		// When the term selector returns null, termCode keeps whatever it held before. An empty or
		// "Invalid" term code shows an alert first, so the class is checked only after the term
		// passes.
		if ("".equals(termCode) || "Invalid".equals(termCode)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("需选定学年学期！");
			builder.show();
		} else {
			// 准备数据
			if ("".equals(classCode) || "Invalid".equals(classCode)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("需选定班级！");
				builder.show();
			} else {
				// For a five-character term code, the first four characters become year and the
				// last one becomes term.
				year = termCode.substring(0, 4);
				term = termCode.substring(4);
				List list = new ArrayList();
				// While loading, the list is reset to an empty adapter wired to an
				// FdyCfxxClickListener.
				adapter = new NoticeArrowListAdapter(this, list, new FdyCfxxClickListener(
						this));

				listView.setBackgroundColor(0x00000000);
				listView.setAdapter(adapter);
				// 加载进度
				loader = new LoadingDialog(this);
				loader.showLoadingDialog();
			}
		}
	}

	/**
	 * 获取处分学生列表
	 * 
	 * @return
	 */
	private String fetchResult() {

		// classCode is read from the selector again, so the class queried is the one selected when
		// this runs.
		classCode = ((CodeItem) classSelector.getValue()).getCode();

		// ClassDetailService takes its parameters through static setters, so they are set before
		// query; a failed query returns an empty string.
		ClassDetailService.setYear(year);
		ClassDetailService.setTerm(term);
		ClassDetailService.setClassCode(classCode);

		try {
			resultJson = ClassDetailService.query();
		} catch (Exception e) {
			e.printStackTrace();
			resultJson = "";
		}

		return resultJson;
	}

	@Override
	public final Object getResult() {

		return fetchResult();
	}

	@Override
	public final void onComplete() {

		// resultArray 处分学生列表
		try {
			// Any exception, such as a null result, text that is not a JSON array, or a missing
			// field, falls back to an empty list.
			String jsonString = loader.getResult().toString();

			resultArray = new JSONArray(jsonString);

			int len = resultArray.length();

			List<ListItem> list = new ArrayList<ListItem>();
			ListItem item;
			for (int i = 0; i < len; i++) {
				item = new ListItem();
				// Each student row uses yhxh as the key, xm as the sub text and bjmc as the title.
				item.setKey(resultArray.getJSONObject(i).getString("yhxh").trim());
				item.setSubText(resultArray.getJSONObject(i).getString("xm").trim());
				item.setTitle(resultArray.getJSONObject(i).getString("bjmc").trim());
				list.add(item);
			}

			adapter = new NoticeArrowListAdapter(this, list, new FdyCfxxClickListener(
					this));
		} catch (Exception e) {
			e.printStackTrace();
			List<ListItem> list = new ArrayList<>();
			adapter = new NoticeArrowListAdapter(this, list, new FdyCfxxClickListener(
					this));
		}
		listView.setAdapter(adapter);

		// Besides the adapter's own FdyCfxxClickListener, the list gets an
		// FdyCfxxItemClickListener for row taps.
		listView.setOnItemClickListener(new FdyCfxxItemClickListener(this));

		// A non-empty list gets the shape_bg_cjcx_list background and hides the tip; an empty one
		// stays transparent with the tip shown.
		if (!listView.getAdapter().isEmpty()) {
			emptyTip.setVisibility(View.GONE);
			listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
		} else {
			emptyTip.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(0x00000000); // 透明背景
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);

		setContentView(R.layout.new_drop_down_listview);
		super.titleView.setText("处分信息的学生列表");// 界面标题

		// Without the extra, no selectors are built and loadSelection is never called, so the
		// screen shows only the empty tip.
		if (getIntent().getStringExtra("data") == null) {
			emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
			emptyTip.setVisibility(View.VISIBLE);

			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(0x00000000); // 透明背景
		} else {

			String classlist = loadClasses();

			LinearLayout top_ = (LinearLayout) findViewById(R.id.jiaocai_topArea);

			emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);

			FdyCfxxRefreshCallback refreshCb = new FdyCfxxRefreshCallback(this);
			top_.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			termSelector = new SpinnerView(this, terms, 0, refreshCb, "学年学期");
			top_.addView(termSelector.getRootView(), params);
			classSelector = new SpinnerView(this, classes, 0, refreshCb, "班级");

			top_.addView(classSelector.getRootView(), params);

			loadSelection();
		}

	}

}
