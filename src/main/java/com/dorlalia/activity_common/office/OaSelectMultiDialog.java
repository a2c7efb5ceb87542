/*
 * Drives a multi-stage picker of people to hand work to, using itself as the TaskCallback of a
 * chain of LoadingDialog tasks. A click sets step to 1 and starts a load. getResult returns
 * fetchData's service query for the current step. onComplete handles the result, advances step and
 * starts the next load: first the popup with its category, then the departments of that category,
 * then the members of that department as a checkbox list. Picks are kept in the static selections
 * map under "category@department" keys and joined into the popup's text field.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.DbgzZfGroupMemberService;
import com.dorlalia.service.workflow.DbgzZfGroupService;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OaSelectMultiDialog implements View.OnClickListener, TaskCallback {
	/**
	 * Static, yet replaced by a new map in every constructor; each key
	 * "categoryCode@departmentCode" maps to a list of HashMaps, and restoreChecks reads a
	 * non-empty first element as select-all and later elements as single picks.
	 */
	static Map selections;
	private RelativeLayout categoryLayout;
	CodeItem categoryItem;
	Button categoryButton;
	private Button cancelButton;
	private RelativeLayout departmentLayout;
	CodeItem departmentItem;
	Button departmentButton;
	static String TAG = "OaSelectMultiActivity";
	private EditText searchInput;
	ListView checkList;
	List items;
	CheckBoxAdapter adapter;
	EditText selectedText;
	String categoryDm;
	String departmentDm;
	String departmentMc;
	Button summaryButton;
	LoadingDialog loadTask;
	Activity activity;
	/**
	 * Stage of the load chain: 1 for groups, 2 for departments, 3 for members and 100 for the
	 * submission result. fetchData and onComplete both branch on it, so it must be set before each
	 * new LoadingDialog.
	 */
	int step;
	Map extras;
	int mode;
	CheckBox selectAllBox;
	/**
	 * Set by fetchData to 1 on success or at step 100, and to 0 if a query throws; onComplete only
	 * goes on to the next stage when it is 1.
	 */
	private int success;
	private LayoutInflater inflater;
	View emptyView;
	// 下拉框组建
	LayoutInflater dropDownInflater;
	View dropDownView;
	protected ListView dropDownList;
	protected DropDownAdapter dropDownAdapter;
	/**
	 * Row the dropdown opens on; 0 is the first entry.
	 */
	protected int selectedPosition = 0;
	protected int flag;
	protected EditText dropDownSearch;
	protected ListView secondList;
	protected DropDownAdapter secondAdapter;

	private RefreshCallback callback = null;
	private View popupView;

	public OaSelectMultiDialog(Activity activity, Map extras, CodeItem departmentItem, Button summaryButton) {
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity);
		this.extras = extras;
		this.departmentItem = departmentItem;
		this.summaryButton = summaryButton;
		this.selections = new HashMap();
	}

	/**
	 * 加载部门转交人
	 * */
	private void populateList(String data) {
		// An empty adapter is attached first, so the list still has an adapter for the emptiness
		// check below if the JSON fails to parse.
		items = new ArrayList();
		adapter = new CheckBoxAdapter(activity, items);
		checkList.setAdapter(adapter);
		// 新添加搜索条
		searchInput = (EditText) popupView.findViewById(R.id.txl_ck_seacher);
		try {
			// Each object maps dm to the item key and mc, trimmed, to both title and remark; the
			// array index becomes the position string, e.g. the third object gets "2".
			JSONArray userArray = new JSONArray(data);
			if (userArray != null && userArray.length() > 0) {
				for (int j = 0; j < userArray.length(); j++) {
					JSONObject itemObj = userArray.getJSONObject(j);
					final String idStr = itemObj.get("dm").toString().trim();
					final String mcStr = itemObj.get("mc").toString().trim();

					ListItem item = new ListItem();
					item.setKey(idStr);
					item.setTitle(mcStr);
					item.setRemark(mcStr);
					item.setPosition(j + "");
					items.add(item);
				}
			}
			// Rebuilt after parsing, and the item click listener is given this same adapter.
			adapter = new CheckBoxAdapter(activity, items);
			checkList.setAdapter(adapter);
			checkList.setOnItemClickListener(new OaSelectMultiMemberItemClickListener(this, adapter));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		searchInput.addTextChangedListener(new ListSearchWatcher(this, activity, "CheckBoxAdapter"));
		if (checkList.getAdapter().isEmpty()) {
			searchInput.setVisibility(View.GONE);
		} else {
			searchInput.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Uses the same mapping as populateList, but swallows any exception: invalid JSON yields an
	 * empty list, and a failure partway returns the items parsed before it.
	 */
	private static List parseItems(String data) {
		List list = new ArrayList();
		try {
			JSONArray XMLData = new JSONArray(data);
			if (XMLData != null && XMLData.length() > 0) {
				for (int i = 0; i < XMLData.length(); i++) {
					String idStr = XMLData.getJSONObject(i).getString("dm").trim();
					String mcStr = XMLData.getJSONObject(i).getString("mc").trim();

					ListItem item = new ListItem();
					item.setKey(idStr);
					item.setTitle(mcStr);
					item.setRemark(mcStr);
					item.setPosition(i + "");
					list.add(item);
				}
			}
		} catch (Exception e) {
			e.toString();
		}
		return list;
	}

	/**
	 * 按条件加载转交人的线程委托方法
	 * */
	private String fetchData() {
		// Any step other than 1, 2, 3 or 100 returns an empty string and leaves success unchanged;
		// step 100 fetches nothing and returns an empty string.
		String data = "";
		if (step == 1) {
			try {
				// Query parameters are handed to the services through their static setters, so the
				// setters run before each query call.
				DbgzZfGroupService.setType("0");
				data = DbgzZfGroupService.queryZfGroup();
				success = 1;
			} catch (Exception e) {
				e.printStackTrace();
				success = 0;
			}
		} else if (step == 2) {
			try {
				// Step 2 asks for the departments of the chosen category for the logged-in user,
				// and step 3 for the members of the chosen category and department; a null
				// categoryItem or departmentItem throws, is caught and sets success to 0.
				String category = categoryItem.getCode();
				DbgzZfGroupService.setLoginId(UserSession.getLoginId());
				DbgzZfGroupService.setType(category);
				data = DbgzZfGroupService.queryZfGroup();
				success = 1;
			} catch (Exception e) {
				e.printStackTrace();
				success = 0;
			}
		} else if (step == 3) {
			try {
				String category = categoryItem.getCode();
				String department = departmentItem.getCode();
				DbgzZfGroupMemberService.setType(category);
				DbgzZfGroupMemberService.setDm(department);
				data = DbgzZfGroupMemberService.queryZfGroupMember();
				success = 1;
			} catch (Exception e) {
				e.printStackTrace();
				success = 0;
			}
		} else if (step == 100) {
			success = 1;
		}
		return data;
	}

	/**
	 * 索取选择的数据作为文本正式显示
	 * */
	void updateSelectedText() {
		// With no selections nothing happens: the text field keeps its old text and the callback
		// is not fired.
		if (selections != null && selections.size() > 0) {
			String all = "";
			String index1Res = "";
			String index2Res = "";
			Set set = selections.entrySet();
			for (Iterator iter = set.iterator(); iter.hasNext();) {
				Map.Entry entry = (Map.Entry) iter.next();
				List dataList = (List) entry.getValue();
				// index is the position within each list: element 0 feeds index1Res and later
				// elements feed index2Res, and both trackers carry across every key in the map.
				int index = 0;
				for (Iterator iter2 = dataList.iterator(); iter2.hasNext(); index++) {
					HashMap data = (HashMap) iter2.next();
					Set tempSet = data.entrySet();
					for (Iterator iter3 = tempSet.iterator(); iter3.hasNext();) {
						Map.Entry entry2 = (Map.Entry) iter3.next();
						String value = entry2.getValue().toString().trim();
						if (!"".equals(value)) {
							if (index == 0) {
								// A value goes into all only if its tracker lacks it; e.g. the
								// list [{a:X},{b:Y},{c:Y}] gives index1Res "X;", index2Res "Y;Y;"
								// and all "X;Y;".
								if (index1Res.indexOf(value + ";") == -1) {
									all += value + ";";
								}
								index1Res += value + ";";
							} else {
								if (index2Res.indexOf(value + ";") == -1) {
									all += value + ";";
								}
								index2Res += value + ";";
							}
						}
					}
				}
			}
			String message = "setOaDbgzZfText=" + all;
			selectedText.setText(all);
			if (callback != null) {
				callback.onRefresh();
			}
		}
	}

	/**
	 * 根据已保存的选择恢复勾选状态
	 * */
	private void restoreChecks() {
		// Select-all is cleared first, so it ends up checked only when the stored list for the
		// current categoryDm@departmentDm key says so; a missing key leaves the rows as the
		// adapter built them.
		selectAllBox.setChecked(false);

		if (selections != null && selections.size() > 0) {
			List dataList = (List) selections.get(categoryDm + "@" + departmentDm);
			if (dataList != null) {
				int index = 0;
				for (Iterator iter2 = dataList.iterator(); iter2.hasNext(); index++) {
					HashMap data = (HashMap) iter2.next();
					Set tempSet = data.entrySet();
					for (Iterator iter3 = tempSet.iterator(); iter3.hasNext();) {
						Map.Entry entry = (Map.Entry) iter3.next();
						String key = entry.getKey().toString().trim();
						String value = entry.getValue().toString().trim();
						if (!"".equals(value)) {
							// A non-empty value in the first element checks select-all and every
							// row; in later elements the entry's key is matched against each item
							// key and matching rows are checked.
							if (index == 0) {
								selectAllBox.setChecked(true);
								for (int j = 0; j < items.size(); j++) {
									adapter.checkedMap.put(j, true);
								}
							} else {
								for (int i = 0; i < items.size(); i++) {
									if (key.equals(((ListItem) items.get(i)).getKey().toString().trim())) {
										adapter.checkedMap.put(i, true);
									}
								}
								adapter.notifyDataSetChanged();
							}
						}
					}
				}
			}
		}
	}

	// 加载完成后的回调
	@Override
	public final void onComplete() {
		// A failure at step 100 shows nothing; a failure at any other step shows a non-cancelable
		// alert instead of moving to the next stage.
		if (success == 1) {
			String data = "";
			try {
				// If reading the finished loader's result throws, data stays empty.
				data = loadTask.getResult().toString().trim();
			} catch (final Exception e) {
			}
			// 单点选择作为文本框显示
			if (step == 1) {
				// Step 1 builds the popup; all later stages look up their views in popupView, so
				// this branch must run first.
				popupView = inflater.inflate(R.layout.oa_dbgz_zfgroup_seacher, null);
				selectedText = (EditText) popupView.findViewById(R.id.oa_dbgz_zfText);
				cancelButton = (Button) popupView.findViewById(R.id.oa_dbgz_zfText_cancel);
				selectAllBox = (CheckBox) popupView.findViewById(R.id.oa_dbgz_checkBox_all_item);
				checkList = (ListView) popupView.findViewById(R.id.oa_dbgz_checkBox_items);

				// Called as soon as the text field exists, so picks still held in selections are
				// shown when the popup is reopened.
				updateSelectedText();

				categoryLayout = (RelativeLayout) popupView.findViewById(R.id.oa_dbgz_pop_seacher_catogory);
				TextView xTextTitleType = (TextView) categoryLayout.findViewById(R.id.menu_1_cat);
				xTextTitleType.setText("分类");
				// Categories come from a fixed three-entry list, and the first, code 0, is
				// preselected.
				List categoryList = parseItems("[{'dm':'0','mc':'按部门'},{'dm':'1','mc':'按工作组'},{'dm':'2','mc':'按自定义联系组'}]");
				if (categoryList.size() > 0) {
					categoryItem = new CodeItem();
					categoryItem.setCode(((ListItem) categoryList.get(0)).getKey());
					categoryItem.setName(((ListItem) categoryList.get(0)).getTitle());
				}
				categoryButton = (Button) categoryLayout.findViewById(R.id.xEditDropdownlistDisplay_cat);
				categoryButton.setText(categoryItem.getName());
				// step is advanced before the new LoadingDialog so that its fetch takes the
				// department branch; the popup is shown after that load has started.
				step = 2;
				// 啟動新的線程獲取第二屆列表
				loadTask = new LoadingDialog(activity, this);
				loadTask.showLoadingDialog();
				categoryButton.setOnClickListener(new DropDownDialogOpener(this, categoryList));
				// 設置“清空”按鈕
				cancelButton.setOnClickListener(new OaSelectMultiClearListener(this));
				// 對話框
				new AlertDialog.Builder(activity).setTitle("转交人员").setView(popupView)
						.setPositiveButton("保存", new SaveSelectionListener(this)).show();

			} else if (step == 2) {
				// The first department returned becomes the default; with an empty result
				// departmentItem keeps its previous value, such as the one given to the
				// constructor.
				departmentLayout = (RelativeLayout) popupView.findViewById(R.id.oa_dbgz_pop_seacher);
				TextView xTextTitleCategory = (TextView) departmentLayout.findViewById(R.id.menu_1_dep);
				xTextTitleCategory.setText("部门");
				List departmentList = parseItems(data);
				if (departmentList.size() > 0) {
					departmentItem = new CodeItem();
					departmentItem.setCode(((ListItem) departmentList.get(0)).getKey());
					departmentItem.setName(((ListItem) departmentList.get(0)).getTitle());
				}
				departmentButton = (Button) departmentLayout.findViewById(R.id.xEditDropdownlistDisplay_dep);
				departmentButton.setText(departmentItem.getName());
				// 啟動新的線程獲取轉交人員列表
				step = 3;
				// step was already set to 3, so this load queries the members of the department
				// just defaulted.
				loadTask = new LoadingDialog(activity, this);
				loadTask.showLoadingDialog();
				// 設置“選擇部門”那個框的點擊事件
				departmentButton.setOnClickListener(new DropDownClickListener(this, departmentList));
			} else if (step == 3) {
				// 保存当前所选的分类和部门
				categoryDm = categoryItem.getCode();
				// categoryDm and departmentDm form the selections key that restoreChecks reads, so
				// they must be set before it runs.
				departmentDm = departmentItem.getCode();
				departmentMc = departmentItem.getName();
				String message = "groupDm=======" + departmentDm + "groupMc==" + departmentMc;
				// An empty list is stored for a pair not seen before, so its key exists once the
				// members are listed.
				if (selections.get(categoryDm + "@" + departmentDm) == null) {
					selections.put(categoryDm + "@" + departmentDm, new ArrayList());
				}
				populateList(data);
				// 全选的事件
				selectAllBox.setOnClickListener(new OaSelectMultiSelectAllListener(this));
				// Runs after populateList because it checks rows by their positions in the newly
				// built items and adapter.
				restoreChecks();
			} else if (step == 100) {
				// Step 100 reports success only when the loaded result is exactly "1".
				new AlertDialog.Builder(activity).setTitle("提交工作" + ("1".equals(data) ? "成功！" : "失败")).setPositiveButton("返回", new FinishAfterDialogListener(this))
						.show();
			}
		} else if (step != 100) {
			new AlertDialog.Builder(activity).setTitle("暂存").setMessage("须录入暂存数据！").setCancelable(false)
					.setPositiveButton("确定", new NoOpDialogListener(this)).show();
		}
	}

	@Override
	public final Object getResult() {
		// Delegates to fetchData, so the string returned depends on step at the moment of the
		// call.
		return fetchData();
	}

	@Override
	public final void onClick(View view) {
		String message = "OaSelectMultiActivity  OnClick" + selections.size();
		// Each click restarts the chain at step 1 and rebuilds the popup, while selections
		// survives between clicks on the same instance.
		step = 1;
		mode = 1;
		loadTask = new LoadingDialog(activity, this);
		loadTask.showLoadingDialog();
	}
}
