/*
 * Lists repair records, requested with state "0", for the department chosen in a dropdown, and
 * opens the detail screen of a tapped record. onCreate parses department code and name pairs from
 * the data extra into CodeItems, builds a SpinnerView over them and calls refreshList. refreshList
 * clears the list and, for a non-empty department code, starts a LoadingDialog. getResult and
 * onComplete then branch on mode. "list" fills a NoticeArrowListAdapter, and "detail" loads the
 * record in selectedId and opens GetDqsjlDetailActivity. mode and selectedId are package-visible,
 * and DqsjlRefreshListener resets mode to list before refreshing.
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

/**
 * 待签收记录
 */
public class GetDqsjlActivity extends KingoActivity {
	static String TAG = "GetDqsjlActivity";

	/** 列表数据task */
	LoadingDialog task;
	/** 列表数据 */
	private JSONArray itemsArray;
	/** 设备记录的列表适配器 */
	private BaseAdapter adapter;
	/** 列表的view */
	private ListView listView;
	/**
	 * CodeItem entries for the dropdown; parseItems replaces the list on each call rather than
	 * appending to it.
	 */
	private List items = new ArrayList();

	/**
	 * 列表为空时显示的提示
	 */
	private LinearLayout emptyTip;

	/**
	 * Created in onCreate only when the data extra is non-empty.
	 */
	private SpinnerView dropdown;

	/** 列表 选择的item的key */
	String selectedId;

	/**
	 * 部门id
	 * */
	private String deptCode = "";

	/**
	 * @return json string
	 * */
	private String requestData() {
		// Returns "" when the service call throws or when mode is neither "list" nor "detail".
		String result = "";
		if (mode.equals("list")) {
			try {
				// The department is read at request time, so the list follows the dropdown's
				// current value.
				deptCode = ((CodeItem) dropdown.getValue()).getCode();
				RepairListService.setState("0");
				RepairListService.setDeptCode(deptCode);
				result = RepairListService.loadRepairList();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (mode.equals("detail")) {
			RepairInfoService.setRepairId(selectedId);
			try {
				result = RepairInfoService.loadRepairInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 服务端返回的 列表和加载下拉项数据
	 */
	private String responseData = "";
	/**
	 * 是否是加载列表还是 列表项详情
	 */
	String mode = "list";

	/**
	 * 解析下拉列表中的数据项items
	 * */
	private String parseItems() {
		// On a JSON error the items parsed so far are kept: in a three-element array whose second
		// object lacks "mc", only the first CodeItem remains.
		items = new ArrayList();
		String json = "";
		try {
			json = this.getIntent().getStringExtra("data");

			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				String code = o.get("dm").toString().trim();
				String mc = o.get("mc").toString().trim();
				CodeItem item = new CodeItem(code, mc);
				items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The raw extra is returned even when parsing failed, and onCreate stores it in
		// responseData.
		return json;
	}

	/**
	 * 刷新列表
	 * */
	final void refreshList() {
		// 选择下拉框 值对应部门 获取列表数据
		deptCode = ((CodeItem) dropdown.getValue()).getCode();

		// An empty adapter is installed first, so the previous department's rows disappear while
		// the new request runs.
		ArrayList datas = new ArrayList();

		adapter = new NoticeArrowListAdapter(this, datas, new DqsjlItemClickListener(this));

		listView.setBackgroundColor(Color.TRANSPARENT);
		listView.setAdapter(adapter);
		emptyTip.setVisibility(View.GONE);

		// An empty code leaves nothing to query, so the tip is shown and no request starts.
		if ("".equals(deptCode)) {
			emptyTip.setVisibility(View.VISIBLE);
		} else {
			emptyTip.setVisibility(View.GONE);

			// 加载列表数据
			task = new LoadingDialog(this);
			task.showLoadingDialog();
		}
	}

	@Override
	public final void onComplete() {
		// trim makes a whitespace-only reply count as empty.
		responseData = task.getResult().toString().trim();

		// An empty reply shows the tip in either mode, so a failed detail load stays on this
		// screen.
		if (responseData == null || responseData.equals("")) {
			emptyTip = (LinearLayout) this.findViewById(R.id.jiaocai_tip);

			emptyTip.setVisibility(View.VISIBLE);
			listView = (ListView) this.findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			if (mode.equals("list")) {
				try {
					// Each element needs id, sbrq and sbmc. A missing field or a non-array reply
					// drops to the catch, which shows an empty list and discards any rows already
					// parsed.
					itemsArray = new JSONArray(responseData);
					int len = itemsArray.length();

					List data = new ArrayList();
					for (int i = 0; i < len; i++) {
						ListItem item = new ListItem();
						// id becomes the row key, sbmc the title and sbrq the subtext.
						item.setKey(itemsArray.getJSONObject(i).getString("id").trim());
						item.setSubText(itemsArray.getJSONObject(i).getString("sbrq").trim());
						item.setTitle(itemsArray.getJSONObject(i).getString("sbmc").trim());
						data.add(item);
					}
					adapter = new NoticeArrowListAdapter(this, data, new DqsjlItemClickListener(this));
				} catch (Exception e) {
					e.printStackTrace();
					ArrayList datas = new ArrayList();
					adapter = new NoticeArrowListAdapter(this, datas,
							new DqsjlItemClickListener(this));
				}
				listView.setAdapter(adapter);
				// An empty list shows the tip on a transparent background; a filled list gets the
				// shape background instead.
				if (listView.getAdapter().isEmpty()) {
					emptyTip.setVisibility(View.VISIBLE);
					listView.setBackgroundColor(Color.TRANSPARENT);
				} else {
					emptyTip.setVisibility(View.GONE);
					listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
				}
			} else if (mode.equals("detail")) {
				// The detail screen gets the selected id and the raw detail reply, and it builds
				// its table from the reply's first object.
				Intent i = new Intent(this, GetDqsjlDetailActivity.class);
				i.putExtra("id", selectedId);
				i.putExtra("data", task.getResult().toString());
				AppUtils2.openActivityOrAlert(this, i);
				// Closing here is balanced by the detail screen's back path, which starts a new
				// GetDqsjlActivity with fresh department data.
				finish();
			}
		}
	}

	@Override
	public final Object getResult() {
		return requestData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("代签收记录");
		setContentView(R.layout.new_drop_down_listview);
		// Without department data only the empty tip shows: no dropdown is built and no request
		// starts.
		if (this.getIntent().getStringExtra("data") == null
				|| this.getIntent().getStringExtra("data").equals("")) {
			emptyTip = (LinearLayout) this.findViewById(R.id.jiaocai_tip);
			emptyTip.setVisibility(View.VISIBLE);
			listView = (ListView) this.findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			// 解析下拉列表的数据项
			responseData = parseItems();

			LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
			emptyTip = (LinearLayout) this.findViewById(R.id.jiaocai_tip);
			listView = (ListView) this.findViewById(R.id.xListViewDropdownlistListView);
			// 下拉列表项选择回调事件
			DqsjlRefreshListener callback = new DqsjlRefreshListener(this);
			// 在topArea中展示内容
			topArea.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			// 下拉列表框
			dropdown = new SpinnerView(this, items, 0, callback, "部门");
			topArea.addView(dropdown.getRootView(), layoutParams);

			// The first load uses the dropdown's initial value; mode is still "list" from its
			// initializer.
			refreshList();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// mode may still be "detail" from a record tap, so it is reset before the list reloads.
		this.mode = "list";
		refreshList();
	}
}
