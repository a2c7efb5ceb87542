/*
 * Lists repair records for the department the user picks, and opens a record's details. The
 * intent's "data" extra holds a JSON array of {dm, mc} entries, which fill the SpinnerView.
 * refreshList clears the list and, when a department code is set, starts a LoadingDialog.
 * getResult, through fetchData, produces the text for the current mode. onComplete reads
 * loader.getResult() and either fills the list or opens GetBxqkDetailActivity. mode and detailId
 * decide which query fetchData runs.
 */
package com.dorlalia.activity_common.wsbx;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.service.repair.RepairInfoService;
import com.dorlalia.service.repair.RepairListService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetBxqkActivity extends KingoActivity {
	private SpinnerView dropDown; // 下拉列表
	private ListView listView;
	private BaseAdapter adapter; // 适配器
	LoadingDialog loader;
	private LinearLayout tipLayout; // 提示信息
	private JSONArray dataArray; // 数据数组
	/**
	 * Department CodeItems built from the intent; the spinner is created from this list.
	 */
	private List items = new ArrayList(); // CodeItem集合
	private String deptCode = "";
	private String response = "";
	static String TAG = "GetBxqkActivity";
	/**
	 * Either "list" (repair list for the department) or "detail" (one record by detailId); any
	 * other value makes fetchData return "".
	 */
	String mode = "list";
	String detailId;

	/** 解析传入数据 */
	private String parseIntentData() {
		// Entries parsed before a malformed one stay in items, because the exception only stops
		// the loop.
		items = new ArrayList();
		String da = "";
		try {
			String data = getIntent().getStringExtra("data");
			da = data;
			JSONArray jsarr = new JSONArray(data);
			for (int i = 0; i < jsarr.length(); i++) {
				JSONObject obj = jsarr.getJSONObject(i);
				String dm = obj.get("dm").toString().trim();
				String mc = obj.get("mc").toString().trim();
				CodeItem codeItem = new CodeItem(dm, mc);
				items.add(codeItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns the raw extra even when parsing fails, since da is assigned before the JSON is
		// read.
		return da;
	}

	/** 刷新并加载维修列表数据 */
	final void refreshList() {
		// Needs dropDown, listView and tipLayout, which onCreate only sets up when "data" is
		// present.
		deptCode = ((CodeItem) dropDown.getValue()).getCode(); // 获取部门编码

		/** 显示一个空表 */
		List list = new ArrayList();
		// An empty adapter is installed first, so rows from the previous department vanish while
		// the new load runs.
		adapter = new NoticeArrowListAdapter(GetBxqkActivity.this, list,
				new BxqkItemClickListener(this));
		listView.setBackgroundColor(Color.TRANSPARENT);
		listView.setAdapter(adapter);
		tipLayout.setVisibility(View.GONE);

		// An empty department code shows the hint and starts no load.
		if ("".equals(deptCode)) // 判断部门是否已选
		{
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
			/** 开始重新加载新数据 */
			loader = new LoadingDialog(GetBxqkActivity.this);
			// The loaded text reaches the list through onComplete, which reads this loader's
			// result.
			loader.showLoadingDialog();
		}
	}

	/** 获取返回数据 */
	private String fetchData() {

		String result = "";

		// List mode asks RepairListService for state "2" records of the selected department;
		// detail mode asks RepairInfoService for detailId.
		if (mode.equals("list")) {
			try {
				deptCode = ((CodeItem) dropDown.getValue()).getCode(); // 获取部门编码

				// 设置参数

				RepairListService.setState("2");
				// The code is read from the spinner again here, so it reflects the selection at
				// fetch time.
				RepairListService.setDeptCode(deptCode);

				result = RepairListService.loadRepairList();

			} catch (IOException e) {
				e.printStackTrace();
			}

		} else if (mode.equals("detail")) {

			RepairInfoService.setRepairId(detailId);
			try {
				result = RepairInfoService.loadRepairInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Stays "" when either service throws, which onComplete treats as no data.
		return result;
	}

	@Override
	public final void onComplete() {

		// An empty or blank result takes the else branch and shows the hint.
		response = loader.getResult().toString().trim();
		if (response != null && !response.equals("")) {
			if (mode.equals("list")) {
				try {
					// Each object must have "id", "sbrq" and "sbmc"; they become the row key,
					// sub-text and title.
					dataArray = new JSONArray(response);
					List list = new ArrayList();// 每一项的数据存储在ListItem实体类中
					for (int i = 0; i < dataArray.length(); i++) {
						ListItem obj = new ListItem();
						obj.setKey(dataArray.getJSONObject(i).getString("id")
								.trim());
						obj.setSubText(dataArray.getJSONObject(i)
								.getString("sbrq").trim());
						obj.setTitle(dataArray.getJSONObject(i)
								.getString("sbmc").trim());

						list.add(obj);// 将排好的数据添加进 List集合中去
					}
					adapter = new NoticeArrowListAdapter(this, list, new BxqkItemClickListener(
							this));// 适配器，用于将list集合取到的内容显示在不同的TextView上面
				} catch (Exception e) {
					// Any parse error, including one missing field, discards every row and shows
					// an empty list.
					e.printStackTrace();
					List list = new ArrayList();
					adapter = new NoticeArrowListAdapter(this, list, new BxqkItemClickListener(this));
				}
				listView.setAdapter(adapter);
				// The hint and plain background cover both an empty array and a failed parse.
				if (listView.getAdapter().isEmpty()) {
					tipLayout.setVisibility(View.VISIBLE);
					listView.setBackgroundColor(Color.TRANSPARENT);
				} else {
					tipLayout.setVisibility(View.GONE);
					listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
				}
			} else if (mode.equals("detail")) {
				// The detail screen receives the untrimmed result text as its "data" extra.
				Intent i = new Intent(this, GetBxqkDetailActivity.class);
				i.putExtra("data", loader.getResult().toString());
				AppUtils2.openActivityOrAlert(GetBxqkActivity.this, i);
			}

		}

		else {
			// The views are looked up again because this can run when they were never assigned.
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	/** 后台加载数据 */
	@Override
	public final Object getResult() {
		// Returns the fetchData text for the mode that is set at call time.
		return fetchData();
	}

	/** 判断是否有数据传输过来，没有数据显示无 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("维修情况");
		setContentView(R.layout.new_drop_down_listview);
		/** 根据是否有要加载的列表项目，决定是否读取dept信息 */
		if (getIntent().getStringExtra("data") == null
				|| getIntent().getStringExtra("data").equals("")) {

			// With no department data the screen only shows the hint, and no spinner or load is
			// created.
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(Color.TRANSPARENT);
			return;
		}
		response = parseIntentData();
		/** 初始化视图 */
		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);

		/** 部门改变触发刷新 */
		BxqkRefreshListener rl = new BxqkRefreshListener(this);
		topArea.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams vgLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		/** 初始化部门列表 */
		dropDown = new SpinnerView(this, items, 0, rl, "部门");
		// The spinner starts at index 0 and calls back through BxqkRefreshListener when the
		// department changes.
		topArea.addView(dropDown.getRootView(), vgLp);

		/** 开始加载数据 */
		refreshList();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent always goes back to list mode and reloads for the current department.
		mode = "list";
		refreshList();
	}

}
