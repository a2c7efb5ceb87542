/*
 * Lists teacher names and phone numbers in a grid, filters them by typed text, and reloads them
 * for a chosen department. Entries come from the intent's "data" extra. That string is held in the
 * static data field and parsed by loadItems into maps placed in items, the same list the
 * SimpleAdapter displays. When the "bmdata" extra yields departments, a spinner is added, and its
 * changes call startLoad, which shows a LoadingDialog. As the TaskCallback, getResult fetches a
 * new list through TeacherAddress, and onComplete parses the stored result back into items.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.campus.TeacherAddress;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTeaSearchActivity extends Activity implements TaskCallback {
	static String TAG = "GetTeaSearchActivity";
	private LoadingDialog loader;
	private Context context;
	GridView gridView;
	private EditText searchInput;
	private SpinnerView departmentList;
	private List bmList = new ArrayList();
	/**
	 * This field is static so the static loadItems can read it; onComplete overwrites it with each
	 * fetched result.
	 */
	private static String data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		LoginActivity.activityStack.add(this);
		data = this.getIntent().getStringExtra("data");
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.txl_dep, null);
		this.setContentView(view);		
		gridView = (GridView) view.findViewById(R.id.myGridView1);
		searchInput = (EditText) view.findViewById(R.id.txl_ck_seacher);		
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		// items must exist before loadItems and before the adapter is built, because the adapter
		// keeps this same list object.
		items = new ArrayList();
		String bmData = this.getIntent().getStringExtra("bmdata");
		bmList = parseBmList(bmData);
		// If no departments were parsed, no spinner is created and departmentList stays null.
		if(bmList.size() > 0){
			SelectionCallback callback_back = new ActivityCallback(this);
			LinearLayout topLayout = (LinearLayout) findViewById(R.id.kxjs_topArea);
			LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			departmentList = new SpinnerView(GetTeaSearchActivity.this, bmList, 0, callback_back, "部门");
			topLayout.addView(departmentList.getRootView(), topParams);
		}
		loadItems(items);
		itemAdapter = new SimpleAdapter(context, items,
				R.layout.txl_item, new String[] { "itemDep",
						"itemTelphone","itemBtn" }, new int[] { R.id.txl_dep,
						R.id.txl_telphone,R.id.txl_img});
		gridView.setAdapter(itemAdapter);
		gridView.setOnItemClickListener(new DeptCallClickListener(this));
	}

	/**
	 * Appends one map per element of the data array, keyed by the adapter's field names: "xm"
	 * gives the name, "dh" the phone, and a fixed call icon fills the third. It never clears the
	 * target, so callers clear it first. A parse error stops at the failing element and keeps the
	 * entries already added.
	 */
	private static void loadItems(ArrayList matchedItems2) {
		try {
			JSONArray jsonArray =  new JSONArray(data);
			if (jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					String itemDep =  jsonObject.getString("xm");
					String itemTel = jsonObject.getString("dh");
					HashMap itemMap = new HashMap();
					itemMap.put("itemDep", itemDep);
					itemMap.put("itemTelphone", itemTel);
					itemMap.put("itemBtn", R.drawable.blue_tel_btn);
					matchedItems2.add(itemMap);
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads departments from a flat JSON object: "count" gives N, and keys "bmdm0" to "bmdm(N-1)"
	 * and "bmmc0" onward hold each code and name. For example, count "2" reads bmdm0/bmmc0 and
	 * bmdm1/bmmc1. A JSON error returns the items read so far, possibly none.
	 */
	private static List parseBmList(String bmData) {
		List<CodeItem> list = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(bmData);
			int bmcount = Integer.valueOf(jsonObject.getString("count"));
			for (int i = 0; i < bmcount; i++) {
				String bmdm = jsonObject.getString("bmdm" + i).toString()
						.trim();

				String bmmc = jsonObject.getString("bmmc" + i)
						.toString().trim();
				list.add(new CodeItem(bmdm, bmmc));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	ArrayList items;
	private SimpleAdapter itemAdapter;
	ArrayList matchedItems;

	/**
	 * Rebuilds items from the full data, then keeps only entries whose name contains the text,
	 * ignoring case. If nothing matches, the full list stays shown; for example, typing "zz" with
	 * no match leaves every entry visible. It always returns 0.
	 */
	final int filterItems(String values) {
		matchedItems = new ArrayList();
		items.clear();
		loadItems(items);
		for (int i = 0; i < items.size(); i++) {
			if (((HashMap) items.get(i)).get("itemDep").toString()
					.toLowerCase().contains(values.toLowerCase()))
				matchedItems.add((HashMap) items.get(i));
		}
		if (matchedItems.size() > 0) {
			items.clear();
			items.addAll(matchedItems);
		}
		itemAdapter.notifyDataSetChanged();
		return 0;
	}

	@Override
	public final void onComplete() {
		// loader is the dialog created by the latest startLoad, and its result replaces the static
		// data before reparsing; getResult has already cleared items.
		data = (String) loader.getResult();
		loadItems(items);
		itemAdapter.notifyDataSetChanged();
	}


	/**
	 * Clears items, then asks TeacherAddress for the selected department's list, sending the
	 * department code only when departments exist. An IOException yields "", which loadItems fails
	 * to parse, so nothing is added.
	 */
	@Override
	public final Object getResult() {
		items.clear();
		String dept = "";
		try {
			CodeItem bm = (CodeItem) departmentList.getValue();
			dept = bm.getCode();
			if (bmList.size() > 0) {
				TeacherAddress.setDept(dept);
			} else {
				TeacherAddress.setDept("");
			}
			return TeacherAddress.getTeacherAddress();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Empties the grid at once so stale rows disappear while the new list loads.
	 */
	public final void startLoad() {
		items.clear();
		itemAdapter.notifyDataSetChanged();
		loader = new LoadingDialog(this);
		loader.showLoadingDialog();
	}
}
