/*
 * Lets the user choose an academic year and a unit, then lists the matching entries fetched from
 * JobService on this same page. parseUnits fills yearList from AcademicYearList and unitList from
 * the "dwdm"/"dwmc" pairs in the "data" extra; onCreate then builds the two spinners from these
 * lists and calls search. search copies the selected codes into yearCode and unitCode, checks
 * them, empties the list and shows a LoadingDialog. getResult runs loadJobs with those fields, and
 * onComplete parses the returned array into rows keyed "gwdm" and titled "gwmc".
 */
package com.dorlalia.activity_common.new_fdygz;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeOneLineAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.service.calendar.AcademicYearList;
import com.dorlalia.service.student2.JobService;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetRcxqActivity extends KingoActivity {

	static String tag = "GetRcxqActivity";
	private LinearLayout tipLayout;
	private JSONArray jobArray;
	private ListView listView;
	private NoticeOneLineAdapter adapter;
	private String dataJson = "";
	private List yearList = new ArrayList();
	private List unitList = new ArrayList();

	/**
	 * yearCode and unitCode are written by search and read by loadJobs, so search has to run
	 * before the loader asks for the result.
	 */
	String yearCode = "";
	String unitCode = "";
	String postCode = "";
	private SpinnerView yearSelector;
	private SpinnerView unitSelector;
	private LoadingDialog loader;

	/**
	 * 预装载方法，获得学年列表并解析传入的单位数据
	 * 
	 * @return 传入的原始数据
	 */
	private String parseUnits() {
		yearList = new ArrayList();
		// Years come from AcademicYearList, not from the intent.
		yearList = AcademicYearList.listYears();

		unitList = new ArrayList();
		String XMLText = "";

		// A failure keeps the units read so far and adds no placeholder, so a total failure leaves
		// unitList empty.
		try {
			XMLText = this.getIntent().getStringExtra("data");
			JSONArray dataArray = new JSONArray(XMLText);

			for (int i = 0; i < dataArray.length(); i++) {
				JSONObject jsonObject = dataArray.getJSONObject(i);
				String code = jsonObject.get("dwdm").toString().trim();
				String title = jsonObject.get("dwmc").toString().trim();
				CodeItem codeItem = new CodeItem(code, title);
				unitList.add(codeItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return XMLText;
	}

	/**
	 * 提交参数，开始查询招聘信息，并调用LoadingDialog
	 */
	final void search() {
		// Both casts assume the spinners hold CodeItem values.
		yearCode = ((CodeItem) this.yearSelector.getValue()).getCode();

		unitCode = ((CodeItem) this.unitSelector.getValue()).getCode();

		// Year is checked first, so when both codes are empty only the year alert appears; an
		// empty code is the only value rejected here.
		if ("".equals(yearCode)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("需选定学年！");
			builder.show();
		} else if ("".equals(unitCode)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("需选定用人单位！");
			builder.show();
		} else {
			// The old rows are replaced by an empty adapter before loading, so earlier results are
			// not shown while the query runs.
			List list = new ArrayList();

			adapter = new NoticeOneLineAdapter(this, list,
					new RcxqItemClickListener(this));
			listView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			listView.setAdapter(adapter);

			loader = new LoadingDialog(this);
			loader.showLoadingDialog();
		}
	}

	/**
	 * 查询招聘信息并返回结果，用于LoadingDialog
	 * 
	 * @return 招聘信息，用于onComplete的参数
	 */
	private String loadJobs() {
		// Both parameters are set before query. On error an empty string is returned, which
		// onComplete cannot parse as an array and turns into an empty list.
		JobService.setYear(yearCode);
		JobService.setUnitCode(unitCode);
		String obj = "";
		try {
			obj = JobService.query();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * 进行条目展示
	 */
	@Override
	public final void onComplete() {
		try {
			// A failure at any element discards all rows, leaving an empty adapter and the tip
			// visible.
			String XMLText = loader.getResult().toString();
			jobArray = new JSONArray(XMLText);
			int count = jobArray.length();

			List list = new ArrayList();
			for (int i = 0; i < count; i++) {
				ListItem item = new ListItem();
				item.setKey(jobArray.getJSONObject(i).getString("gwdm").trim());
				item.setTitle(jobArray.getJSONObject(i).getString("gwmc")
						.trim());
				list.add(item);
			}
			adapter = new NoticeOneLineAdapter(this, list,
					new RcxqItemClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			List list = new ArrayList();
			adapter = new NoticeOneLineAdapter(this, list,
					new RcxqItemClickListener(this));
		}
		listView.setAdapter(adapter);

		// The tip and the list background switch together: the tip over a transparent list when
		// empty, the list drawable otherwise.
		if (listView.getAdapter().isEmpty()) {
			tipLayout.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		} else {
			tipLayout.setVisibility(View.GONE);
			listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
		}
	}

	/**
	 * 查询参数准备完毕，调用接口获得数据
	 * 
	 * @return 招聘信息，用于onComplete的参数
	 */
	@Override
	public final Object getResult() {
		return this.loadJobs();
	}

	/**
	 * 页面初始化，依据接口数据填充页面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("人才需求");
		setContentView(R.layout.new_drop_down_listview);
		// Without the extra no spinners are created and search is not called on this path.
		if (this.getIntent().getStringExtra("data") == null) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);

			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		} else {
			// Must run before the spinners are built, since they read yearList and unitList.
			dataJson = this.parseUnits();
			LinearLayout topLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);

			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);

			RcxqNotifyListener listener = new RcxqNotifyListener(this);

			topLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// Both spinners share one RcxqNotifyListener.
			yearSelector = new SpinnerView(this, yearList, 0, listener, "学年");
			topLayout.addView(yearSelector.getRootView(), layoutParams);
			unitSelector = new SpinnerView(this, unitList, 0, listener, "单位");
			topLayout.addView(unitSelector.getRootView(), layoutParams);

			// Searching right after building the spinners means the first query uses their initial
			// selections, or shows an alert if either code is empty.
			this.search();
			search();
		}
	}
}
