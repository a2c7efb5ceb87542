/*
 * Drives the transfer dialog for a pending item through a chain of service lookups, each stage
 * chosen by the step field. onClick either goes straight to the submit confirmation or sets a
 * first stage from the activity's parameter map and starts a LoadingDialog with this object as its
 * TaskCallback. getResult runs fetchResult for the current step, and onComplete builds the next
 * dialog from the loading dialog's result; in two stages it also advances step and starts the next
 * load itself. Picked people are kept in the selections map, keyed by category code and group
 * code. saveSelectedPersons flattens that map into the toPSN4 parameter, which the step-100
 * submission sends, while the success flag carries each fetch's outcome to onComplete.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.service.supervision.ZcService;
import com.dorlalia.service.workflow.DbgzZfGroupMemberService;
import com.dorlalia.service.workflow.DbgzZfGroupService;
import com.dorlalia.service.workflow.DbgzZfSpecialMemberService;
import com.dorlalia.service.workflow.DbgzZfhjService;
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

/**
 * 待阅、待办列表“办理”按钮事件
 */
public final class TransferSelector implements View.OnClickListener,TaskCallback {

	/**
	 * Code and name of the group whose members are shown; together with categoryCode they form the
	 * selections key "categoryCode@groupDm".
	 */
	String groupDm;
	String groupMc;
    String categoryCode;

	/**
	 * Current stage: 0 fetches transfer steps, 1 sets up categories, 2 fetches groups, 3 fetches
	 * group members, 4 fetches special members, 100 submits; fetchResult and onComplete both
	 * branch on it.
	 */
	int step;
	/**
	 * Set together with step in onClick: 1 for the category and group picker, 4 for the
	 * special-member list; saveSelectedPersons chooses its output layout from it.
	 */
	int mode;
	static String TAG = "NbgzTjButtonHandler";
	private String pendingText = "";
	/**
	 * 1 when the last fetchResult call finished without an exception, 0 otherwise; onComplete only
	 * renders a stage when it is 1.
	 */
	private int success;

    LoadingDialog loadingDialog;
	/**
	 * The constructor casts the given activity to this type, so any other Activity fails with
	 * ClassCastException.
	 */
	GetDcdbActivity activity;
	/**
	 * Maps "category@group" to a list of HashMaps from code to name; the first map of each list is
	 * read as the group's select-all entry and later maps as members, and an empty name counts as
	 * not selected.
	 */
	Map selections;

	private LayoutInflater inflater;
    LayoutInflater layoutInflater;
	RadioGroup radioGroup;
	ListView itemListView;
	View dialogView;
	CheckBox checkAllBox;
	EditText selectedNamesBox;
	private Button cancelButton;
	private ListView specialListView;
	CheckBox specialCheckAllBox;
	EditText specialNamesBox;
	private Button specialCancelButton;
    /**
     * Holds the rows of whichever list was filled last, member or special; restoreChecked matches
     * stored codes against it, so it must hold the member rows when that runs.
     */
    List items;
	/**
	 * Replaced by each list setup; restoreChecked writes its checks into this adapter's
	 * checkedMap.
	 */
	CheckBoxAdapter adapter;

	Button categoryButton;
	private RelativeLayout categoryLayout;
	CodeItem category;

	Button departmentButton;
	private RelativeLayout departmentLayout;
	CodeItem department;

    protected int spareIndex;
    protected int spareCount;
    protected EditText editText;
    protected ListView listView;
    protected ListView secondListView;
    protected DropDownAdapter firstAdapter;
    protected DropDownAdapter secondAdapter;

    private EditText searchBox;
    View spareView;
    View pendingView;

	/**
	 * Only stores the activity and creates an empty selections map; no dialog appears until
	 * onClick.
	 */
	public TransferSelector(
			Activity activity) {
		this.activity = (GetDcdbActivity) activity;

        this.inflater = LayoutInflater.from(this.activity);
        selections = new HashMap();
	}


	/**
	 * Fills the member list from a JSON array of {dm, mc} objects: dm becomes the row key, mc both
	 * title and remark, and the index the position. The view is first bound to an adapter over the
	 * new empty list, then rebound to a fresh adapter after parsing; that second adapter is the
	 * one the click listener and restoreChecked use. A parse error keeps the rows parsed so far
	 * and sets no click listener for this call.
	 */
	private void setupMemberList(String data) {
        items = new ArrayList();
        adapter = new CheckBoxAdapter(activity, items);
        itemListView.setAdapter(adapter);

        // dialogView must already be the member-selection layout inflated in step 1, or this
        // lookup returns null.
        searchBox = (EditText) dialogView.findViewById(R.id.txl_ck_seacher);

		try {
			JSONArray jsonarray = new JSONArray(data);
			int i = jsonarray.length();
			if (i > 0) {
				for (int k = 0; k < jsonarray.length(); k++) {
					JSONObject jsonobject = jsonarray.getJSONObject(k);
					String key = jsonobject.get("dm").toString().trim();
					String title = jsonobject.get("mc").toString().trim();
					String remark = jsonobject.get("mc").toString().trim();
					String position = "" + k;

					ListItem item = new ListItem();
					item.setKey(key);
					item.setTitle(title);
					item.setRemark(remark);
					item.setPosition(position);
					items.add(item);
				}
			}

            adapter = new CheckBoxAdapter(this.activity, items);
            itemListView.setAdapter(adapter);

			itemListView
                    .setOnItemClickListener(new CheckBoxClickListener(this, adapter));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 绑定搜索框
		searchBox
                .addTextChangedListener(new CheckBoxSearchWatcher(this, this.activity,
                                "CheckBoxAdapter"));

        // An empty list, as with "[]", hides the search box; the text watcher is attached either
        // way.
        if (itemListView.getAdapter().isEmpty()) {
            searchBox.setVisibility(View.GONE);
        } else {
            searchBox.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * Parses the same way as setupMemberList but for the special-member list: there is no search
	 * box, and row clicks go to PersonItemClickListener. On a parse error no adapter or click
	 * listener is set for this call.
	 */
	private void setupSpecialList(String data) {
		// 清除掉历史数据
        items = new ArrayList();

		try {
            items = new ArrayList();

			JSONArray jsonarray = new JSONArray(data);
			int i = jsonarray.length();
			if (i > 0) {
				for (int k = 0; k < jsonarray.length(); k++) {
					JSONObject jsonobject = jsonarray.getJSONObject(k);
					String key = jsonobject.get("dm").toString().trim();
					String title = jsonobject.get("mc").toString().trim();
					String remark = jsonobject.get("mc").toString().trim();
					String position = "" + k;

					ListItem item = new ListItem();
					item.setKey(key);
					item.setTitle(title);
					item.setRemark(remark);
					item.setPosition(position);
					items.add(item);
				}
			}

            adapter = new CheckBoxAdapter(this.activity, items);
            specialListView.setAdapter(adapter);

            specialListView
                    .setOnItemClickListener(new PersonItemClickListener(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns a JSON array of {dm, mc} objects into ListItems whose key is dm, whose title and
	 * remark are mc, and whose position is the index. Any exception is swallowed and the items
	 * built so far are returned, so empty or malformed input yields a short or empty list instead
	 * of an error.
	 */
	private static List parseItems(String data) {
		List items = new ArrayList();

		try {
			JSONArray jsonarray = new JSONArray(data);
			int i = jsonarray.length();
			if (i > 0) {
				for (int k = 0; k < jsonarray.length(); k++) {

					// 获取到单位、部门的代码（Dm）
					String key = jsonarray.getJSONObject(k).getString("dm")
                            .trim();

					// 获取到单位、部门的名称（Mc）
					String title = jsonarray.getJSONObject(k).getString("mc")
                            .trim();

					ListItem item = new ListItem();
					item.setKey(key);
					item.setTitle(title);
					item.setRemark(title);
					item.setPosition("" + k);
					items.add(item);
				}
				return items;
			}
		} catch (Exception e) {
			e.toString();
		}
		return items;
	}

	/**
	 * Asks for confirmation before submitting; both buttons hand this object to their listeners.
	 */
	final void showConfirmDialog() {
		new AlertDialog.Builder(activity).setTitle("确定提交工作？")
                .setPositiveButton("确定", new ConfirmSubmitListener(this))
                .setNegativeButton("取消", new CloseDialogListener(this))
                .show();
	}

	/**
	 * Re-applies stored picks for the current group to the member list just built. It first clears
	 * the select-all box, then walks the group's stored maps: a non-empty entry in the first map
	 * checks select-all and marks every row, and any other non-empty entry marks each row whose
	 * key equals its code. Example: stored [{D1:""},{P7:"name7"}] leaves select-all off and checks
	 * only the row keyed P7.
	 */
	private void restoreChecked() {
		checkAllBox.setChecked(false);

		if (selections != null && selections.size() > 0
				&& selections.get(categoryCode + "@" + groupDm) != null) {
			List v = (List) selections.get(categoryCode + "@" + groupDm);
			Iterator it = v.iterator();

			int position = 0;
			while (it.hasNext()) {
				// 获取到每一项
				HashMap map = (HashMap) it.next();
				Iterator ite = map.entrySet().iterator();

				while (ite.hasNext()) {
					Map.Entry entry = (Map.Entry) ite.next();

					if (position == 0) {
						if (!"".equals(entry.getValue().toString().trim())) {
							checkAllBox.setChecked(true);

                            for (int n = 0; n < items.size(); n++) {
                                adapter.checkedMap.put(n, true);
                            }
                            // Moves on to the next entry of the first map, so a select-all entry
                            // is not also matched as a member code; the notify call below is
                            // skipped for it.
                            continue;
						}
					}

					String key = entry.getKey().toString().trim();
					if (!"".equals(entry.getValue().toString().trim())) {
						for (int i = 0; i < items.size(); i++) {

                            if (key.equals((((ListItem) items.get(i))
                                    .getKey()).toString().trim())) {
                                adapter.checkedMap.put(i, true);
							}
						}

					} else {
						continue;
					}
                    // Refreshes the rows after each applied entry so the checkboxes follow
                    // checkedMap.
                    adapter.notifyDataSetChanged();
				}

				position++;
			}
		}
	}

	// 把已选中的名称显示到输入框，每组首项记录的是全选
	static void showSelectedNames(TransferSelector selector) {
		// Joins names from every group into one ";"-terminated string. Names from first maps and
		// from later maps are de-duplicated against separate running lists, so one name can appear
		// once as a select-all entry and once as a member. Groups come in HashMap iteration order.
		// Example: {"0@D1":[{D1:"Dept A"},{P2:"Member B"}]} gives "Dept A;Member B;". With empty
		// selections the box is left as it was.
		if (selector.selections != null && selector.selections.size() > 0) {
			String names = "";
			String allNames = "";
			String memberNames = "";
			for (Map.Entry entry : (Set<Map.Entry>) selector.selections.entrySet()) {
				Iterator it = ((List) entry.getValue()).iterator();
				int position = 0;
				while (it.hasNext()) {
					for (Map.Entry item : (Set<Map.Entry>) ((HashMap) it.next()).entrySet()) {
						String value = item.getValue().toString().trim();
						if (!"".equals(value)) {
							if (position == 0) {
								if (allNames.indexOf(value + ";") == -1) {
									names += value + ";";
								}
								allNames += value + ";";
								continue;
							}
							if (memberNames.indexOf(value + ";") == -1) {
								names += value + ";";
							}
							memberNames += value + ";";
						}
					}
					position++;
				}
			}
			selector.selectedNamesBox.setText(names);
		}
	}

	// 把已选中的代理人员名称显示到输入框
	static void showSpecialNames(TransferSelector selector) {
		// Unlike showSelectedNames, every non-empty name in every map counts the same and is
		// checked against one running list, and the text goes to the special-member box.
		if (selector.selections != null && selector.selections.size() > 0) {
			String names = "";
			String seenNames = "";
			for (Map.Entry entry : (Set<Map.Entry>) selector.selections.entrySet()) {
				Iterator it = ((List) entry.getValue()).iterator();
				while (it.hasNext()) {
					for (Map.Entry item : (Set<Map.Entry>) ((HashMap) it.next()).entrySet()) {
						String value = item.getValue().toString().trim();
						if (!"".equals(value)) {
							if (seenNames.indexOf(value + ";") == -1) {
								names += value + ";";
							}
							seenNames += value + ";";
						}
					}
				}
			}
			selector.specialNamesBox.setText(names);
		}
	}

	// 按“人员$工作组$部门$”的格式保存转交人员
	static void saveSelectedPersons(TransferSelector selector) {
		// Writes "persons$groups$departments$" to toPSN4, each part a ";"-terminated code list;
		// with empty selections nothing is written. Mode 1 takes first-map codes from keys
		// containing "0@" as departments and from keys containing "1@" or "2@" as groups, and
		// every later code becomes a person, de-duplicated across groups. Mode 4 puts every code
		// under keys containing "0@" into persons. Any other mode writes "$$$".
		if (selector.selections != null && selector.selections.size() > 0) {
			String persons = "";
			String groups = "";
			String departments = "";
			String seenSpecial = "";
			Set set = selector.selections.entrySet();
			// Example: {"0@D1":[{D1:"Dept"},{P1:"a"}], "1@G2":[{G2:""},{P2:"b"}]} gives persons P1
			// and P2 in map order, no groups because the name for G2 is empty, and departments
			// D1;, so toPSN4 becomes "P1;P2;$$D1;$".
			if (selector.mode == 1) {
				String seenPersons = "";
				String seenDepartments = "";
				String seenGroups = "";
				for (Map.Entry entry : (Set<Map.Entry>) set) {
					if (((String) entry.getKey()).indexOf("0@") >= 0) {
						Iterator it = ((List) entry.getValue()).iterator();
						int position = 0;
						while (it.hasNext()) {
							for (Map.Entry item : (Set<Map.Entry>) ((HashMap) it.next()).entrySet()) {
								String key = item.getKey().toString().trim();
								if (!"".equals(item.getValue().toString().trim())) {
									if (position == 0) {
										if (seenDepartments.indexOf(key + ";") == -1) {
											departments += key + ";";
										}
										seenDepartments += key + ";";
										continue;
									}
									if (seenPersons.indexOf(key + ";") == -1) {
										persons += key + ";";
									}
									seenPersons += key + ";";
								}
							}
							position++;
						}
						continue;
					}
					// Keys that match none of the three category markers add nothing.
					if (((String) entry.getKey()).indexOf("1@") < 0 && ((String) entry.getKey()).indexOf("2@") < 0) {
						continue;
					}
					Iterator it = ((List) entry.getValue()).iterator();
					int position = 0;
					while (it.hasNext()) {
						for (Map.Entry item : (Set<Map.Entry>) ((HashMap) it.next()).entrySet()) {
							String key = item.getKey().toString().trim();
							if (!"".equals(item.getValue().toString().trim())) {
								if (position == 0) {
									if (seenGroups.indexOf(key + ";") == -1) {
										groups += key + ";";
									}
									seenGroups += key + ";";
									continue;
								}
								if (seenPersons.indexOf(key + ";") == -1) {
									persons += key + ";";
								}
								seenPersons += key + ";";
							}
						}
						position++;
					}
				}
			} else if (selector.mode == 4) {
				// Step 4 stores its picks under "0@", so only keys containing it are read, and
				// here the first map is treated like any other.
				for (Map.Entry entry : (Set<Map.Entry>) set) {
					if (((String) entry.getKey()).indexOf("0@") >= 0) {
						Iterator it = ((List) entry.getValue()).iterator();
						while (it.hasNext()) {
							for (Map.Entry item : (Set<Map.Entry>) ((HashMap) it.next()).entrySet()) {
								String key = item.getKey().toString().trim();
								if (!"".equals(item.getValue().toString().trim())) {
									if (seenSpecial.indexOf(key + ";") == -1) {
										persons += key + ";";
									}
									seenSpecial += key + ";";
								}
							}
						}
					}
				}
			}
			// The three separators are always written, so empty parts still show; onClick compares
			// this value with "$$$" to choose between the category picker and the special-member
			// list.
			selector.activity.getParamMap().put("toPSN4",
					persons + "$" + groups + "$" + departments + "$");
		}
	}

	/**
	 * Renders the last fetch for the current step, taking the loading dialog's result as text. If
	 * that result cannot be read, the text is empty, the JSON parsing fails, and the lists stay
	 * empty. When success is not 1, only the submit stage shows anything.
	 */
	@Override
	public final void onComplete() {

		if (success == 1) {
			String data = "";
			try {
				data = loadingDialog.getResult().toString().trim();
			} catch (Exception e) {
				data = "";
			}
			//抓取转交环节
			if (step == 0) {
				// Step 0: each {dm, mc} becomes a radio button labelled mc and tagged dm inside a
				// scroll view; an empty or invalid array adds no buttons and leaves radioGroup as
				// it was.
				dialogView = inflater.inflate(R.layout.oa_dbgz_tj, null);
				LinearLayout tjlx = (LinearLayout) dialogView
						.findViewById(R.id.oa_dbgz_tj);
				tjlx.removeAllViews();

				ScrollView sv = new ScrollView(activity);

				try {
					JSONArray jsonarray = new JSONArray(data);

					int i = jsonarray.length();
					if (i > 0) {
						radioGroup = new RadioGroup(activity);

						for (int k = 0; k < jsonarray.length(); k++) {
							JSONObject jsonobject = jsonarray.getJSONObject(k);

							String mc = jsonobject.getString("mc").trim();
							String dm = jsonobject.getString("dm").trim();

							RadioButton radiobutton = new RadioButton(activity);
							radiobutton.setText(mc);
							radiobutton.setTag(dm);
							radioGroup.addView(radiobutton);
						}

						sv.addView(radioGroup);
						tjlx.addView(sv);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// 弹出传递的相关环节选择
				new AlertDialog.Builder(activity).setTitle("转交环节")
						.setView(dialogView)
						.setPositiveButton("保存", new StepChoiceConfirmListener(this))
						.setNegativeButton("返回", new CancelDialogListener(this)).show();
			} else if (step == 1) {
				// Step 1 does not use the fetched text. It builds the member-selection dialog,
				// fixes the category to the first of three built-in choices (code 0), then moves
				// to step 2 and starts the next load, so the group list fills this same
				// dialogView.
				dialogView = inflater.inflate(
						R.layout.oa_dbgz_zfgroup_seacher, null);
				selectedNamesBox = (EditText) dialogView
						.findViewById(R.id.oa_dbgz_zfText);
				cancelButton = (Button) dialogView.findViewById(R.id.oa_dbgz_zfText_cancel);
				checkAllBox = (CheckBox) dialogView
								.findViewById(R.id.oa_dbgz_checkBox_all_item);
				itemListView = (ListView) dialogView
						.findViewById(R.id.oa_dbgz_checkBox_items);

				categoryLayout = (RelativeLayout) dialogView.findViewById(R.id.oa_dbgz_pop_seacher_catogory);
				TextView cat = (TextView) categoryLayout.findViewById(R.id.menu_1_cat);
				cat.setText("分类");
				List categoryItems = parseItems("[{'dm':'0','mc':'按部门'},{'dm':'1','mc':'按工作组'},{'dm':'2','mc':'按自定义联系组'}]");
				if (categoryItems.size() > 0) {
					category = new CodeItem();
					category.setCode(((ListItem) categoryItems.get(0)).getKey());
					category.setName(((ListItem) categoryItems.get(0)).getTitle());
				}

				categoryButton = (Button) categoryLayout.findViewById(R.id.xEditDropdownlistDisplay_cat);
				categoryButton.setText(category.getName());

				// step must change before the new LoadingDialog starts, because fetchResult and
				// onComplete branch on it.
				this.step = 2;
				// 弹出等待对话框，等待结果返回
				loadingDialog = new LoadingDialog(activity, this);
				loadingDialog.showLoadingDialog();

				categoryButton.setOnClickListener(new SecondDropDownClickListener(this,
                        categoryItems));
				cancelButton.setOnClickListener(new SearchClearListener(this));

				new AlertDialog.Builder(activity).setTitle("转交人员").setView(dialogView)
						.setPositiveButton("保存", new SubmitConfirmListener(this))
						.setNegativeButton("返回", new ResetAndCancelListener(this)).show();
			//获取到单位
			} else if (step == 2) {
				// Step 2: the group button shows the first fetched group, or an empty code and
				// name if there is none. step becomes 3 either way; with groups it loads their
				// members, and without groups it shows an empty member list at once.
				departmentLayout = (RelativeLayout) dialogView.findViewById(R.id.oa_dbgz_pop_seacher);
				TextView cat = (TextView) departmentLayout.findViewById(R.id.menu_1_dep);
				cat.setText("部门");

				List departmentItems = parseItems(data);
				department = new CodeItem("", "");
				if (departmentItems.size() > 0) {
					department.setCode(((ListItem) departmentItems.get(0)).getKey());
					department.setName(((ListItem) departmentItems.get(0)).getTitle());
				}

				departmentButton = (Button) departmentLayout.findViewById(R.id.xEditDropdownlistDisplay_dep);
				departmentButton.setText(department.getName());

				this.step = 3;
				if (departmentItems.size() > 0) {
					// 弹出等待对话框，等待结果返回
					loadingDialog = new LoadingDialog(activity, this);
					loadingDialog.showLoadingDialog();
				} else {
					setupMemberList("[]");
				}

				departmentButton.setOnClickListener(new FirstDropDownClickListener(this,
                        departmentItems));
            //获取到人员
			} else if (step == 3) {
				// Step 3: the chosen category and group form the selections key. An empty list is
				// created only the first time a group is shown; an existing list is kept, so
				// restoreChecked can re-apply earlier picks after a group switch.
				categoryCode = category.getCode();
				groupDm = department.getCode();
				groupMc = department.getName();

				if (selections.get(categoryCode + "@" + groupDm) == null) {
					selections.put(categoryCode + "@" + groupDm,
							new ArrayList());
				}

				setupMemberList(data);

				checkAllBox.setOnClickListener(new SelectAllListener(this));
				// Must follow setupMemberList, since it marks rows in the items and adapter that
				// call just built.
				restoreChecked();
            //代理环节
			} else if (step == 4) {
				// Step 4: builds the special-member dialog; all its picks share the single "0@"
				// key that saveSelectedPersons reads in mode 4.
				dialogView = inflater.inflate(R.layout.oa_dbgz_zfspecialmember,
						null);
				specialNamesBox = (EditText) dialogView
						.findViewById(R.id.oa_dbgz_zfSpecialText);

				specialCancelButton = (Button) dialogView
						.findViewById(R.id.oa_dbgz_zfSpecialText_cancel);

				specialCheckAllBox = (CheckBox) dialogView
						.findViewById(R.id.oa_dbgz_checkBox_special_all_item);

				specialListView = (ListView) dialogView
						.findViewById(R.id.oa_dbgz_checkBox_special_items);

				if (selections.get("0@")== null) {
					selections.put("0@", new ArrayList());
				}

				setupSpecialList(data);

				specialCancelButton
						.setOnClickListener(new FilterClearListener(this));
				specialCheckAllBox.setOnClickListener(new CheckAllListener(this));

				new AlertDialog.Builder(activity).setTitle("转交人员")
						.setView(dialogView)
						.setPositiveButton("保存", new SubmitListener(this))
						.setNegativeButton("返回", new ClearAndCancelListener(this)).show();
            //提交数据
			} else if (step == 100) {
				// Step 100: the reply "1" means success; any other text, including an empty one,
				// reports failure.
				new AlertDialog.Builder(activity)
						.setTitle(
								"提交工作"
										+ ("1".equals(data) ? "成功！" : "失败"))
						.setPositiveButton("返回", new CancelAndFinishListener(this))
                        .show();
			}
		} else {
			// A failed fetch is reported only for the submit stage; earlier stages show nothing
			// further.
			if (step == 100) {
				new AlertDialog.Builder(activity).setTitle("提交工作失败")
                        .setPositiveButton("返回", null).show();
			}

		}
	}

	/**
	 * Runs the service query for the current step and returns its raw text, or an empty string if
	 * the call throws. success is set to 1 when the call completes and 0 when it throws. Each
	 * service is configured through static setters that must run before its query call.
	 */
	private String fetchResult() {
		String data = "";
		// 传递转交环节
		if (step == 0) {
			// hidLCDM and hidHJDM must be present: they are read before the try, so a missing key
			// ends the call with a NullPointerException instead of success 0.
			String LCDM = ((String) activity.getParamMap().get("hidLCDM")).trim();
			String HJDM = ((String) activity.getParamMap().get("hidHJDM")).trim();

			try {
				DbgzZfhjService.setLcdm(LCDM);
				DbgzZfhjService.setHjdm(HJDM);
				data = DbgzZfhjService.queryZfhj();
				success = 1;
			} catch (Exception e) {
				e.printStackTrace();
				success = 0;
			}
			// step为1，分类
		} else if (step == 1) {
			try {
				// Step 1 queries groups of type "0"; onComplete does not use this reply.
				DbgzZfGroupService.setType("0");
				data = DbgzZfGroupService.queryZfGroup();
				success = 1;
			} catch (Exception e) {
				e.printStackTrace();
				success = 0;
			}
        //人员类型选择框
		} else if (step == 2) {
			try {
				// Step 2 queries the groups of the chosen category for the logged-in user.
				String type = category.getCode();
                DbgzZfGroupService.setLoginId(UserSession.current.getLoginId());
                DbgzZfGroupService.setType(type);
				data = DbgzZfGroupService.queryZfGroup();
				success = 1;
			} catch (Exception e) {
				e.printStackTrace();
				success = 0;
			}
			//按单位或部门取得列表
		} else if (step == 3) {
			try {
				// Step 3 queries the members of the chosen group within the chosen category.
				String type = category.getCode();
				String departCode = department.getCode();
                DbgzZfGroupMemberService.setType(type);
                DbgzZfGroupMemberService.setDm(departCode);
				data = DbgzZfGroupMemberService.queryZfGroupMember();
				success = 1;
			} catch (Exception e) {
				e.printStackTrace();
				success = 0;
			}
			//取得代理成员列表
		} else if (step == 4) {
			try {
				// Inside the try, so a missing toItem or hid_PSN key only sets success to 0.
				String ToItem = ((String) activity.getParamMap().get("toItem")).trim();
				String CreatePSN = ((String) activity.getParamMap().get("hid_PSN")).trim();
				DbgzZfSpecialMemberService.setNextItem(ToItem);
				DbgzZfSpecialMemberService.setCreatePSN(CreatePSN);
				data = DbgzZfSpecialMemberService.querySpecialMember();
				success = 1;
			} catch (Exception e) {
				e.printStackTrace();
				success = 0;
			}
			//提交转交人员
		} else if (step == 100) {
            String toPsn = "";
            try {
                String m = "";
                String TagValue = "";
                String TagName = "";

                // Each content-layout child with a non-blank tag is serialised as "tag_text|", and
                // "NextPSN_" plus toPSN4 follows. Example: one field tagged title holding Report,
                // with toPSN4 "P1;$$D1;$", gives "title_Report|NextPSN_P1;$$D1;$". A tagged child
                // that is not an EditText throws ClassCastException, which sets success to 0.
                int count = activity.getContentLayout().getChildCount();
                for (int i = 0; i < count; i++) {
                    View v = activity.getContentLayout().getChildAt(i);

                    if (v.getTag() != null&& !"".equals(v.getTag().toString().trim())) {
                        TagName = ((EditText) v).getTag().toString().trim();
                        TagValue = ((EditText) v).getText().toString().trim();

                        m += TagName + "_" + TagValue + "|";
                    }
                }

                toPsn =m + "NextPSN_"+((String) activity.getParamMap().get("toPSN4"));

                ZcService.setResult(toPsn);
                data = ZcService.fetchZc();
				// 已取得提交结果，成功与否由结果对话框显示
				success = 1;

			} catch (Exception e) {
				e.printStackTrace();
				success = 0;
			}
		}
		return data;
	}

	/**
	 * The TaskCallback entry point; it runs fetchResult, so the service call matches whatever step
	 * was set before the LoadingDialog was created.
	 */
	@Override
	public final Object getResult() {
		return fetchResult();
	}

	/**
	 * Chooses the first stage from toItem, isZBXB and toType in the parameter map; toItem and
	 * isZBXB must be present, since they are trimmed before any check. && binds tighter than ||,
	 * so the direct path runs for a single non-empty toItem or whenever isZBXB is "1". Example:
	 * "A", or "A;" since split drops the trailing empty part, goes on; "A;B" or "" starts step 0
	 * to fetch the step list.
	 */
	@Override
	public final void onClick(View v) {
		String curItem = (String) activity.getParamMap().get("toItem");curItem=curItem.trim();
		String isZBXB = (String) activity.getParamMap().get("isZBXB");isZBXB=isZBXB.trim();

		// 设置环节
		if (curItem.split(";").length == 1 && !"".equals(curItem) || "1".equals(isZBXB)) {
			activity.getParamMap().put("toItem", curItem);

			// 不是主办协办的情况
			if (!"1".equals(isZBXB)) {
				// 处理类型
				String type = (String) activity.getParamMap().get("toType");
				type=type.trim();

				// End markers skip person selection and go straight to confirmation.
				if ("<结束>".equals(curItem) || "<协办结束>".equals(curItem)) {
					this.showConfirmDialog();
				} else {
					// 打开人员选择
					if ("1".equals(type)) {
						// Type 1 picks people: "$$$", the value saveSelectedPersons writes when
						// all three parts are empty, opens the category picker; any other value
						// opens the special-member list.
						String psn = (String) activity.getParamMap().get("toPSN4");
                        psn=psn.trim();
						if (psn.equals("$$$")) {
							this.step = 1;// 抓取工作组(分类)
							this.mode = 1;

							// 弹出等待对话框，等待结果返回
							loadingDialog = new LoadingDialog(this.activity, this);
							loadingDialog.showLoadingDialog();
						} else {
							this.step = 4;// 代理环节（无分类）
							this.mode = 4;

							// 弹出等待对话框，等待结果返回
							loadingDialog = new LoadingDialog(this.activity, this);
							loadingDialog.showLoadingDialog();
						}
					}

					else if ("2".equals(type)) {
						this.showConfirmDialog();

					} else if ("3".equals(type)) {
						// Type 3 copies goPSN into toPSN and type 4 copies hid_PSN into toItem,
						// and both then confirm; any other type does nothing.
						String psn = (String) activity.getParamMap().get("goPSN");
                        psn=psn.trim();
						this.activity.getParamMap().put("toPSN", psn);
						this.showConfirmDialog();
					} else if ("4".equals(type)) {
						String psn = (String) activity.getParamMap().get("hid_PSN");
                        psn=psn.trim();
						this.activity.getParamMap().put("toItem", psn);
						this.showConfirmDialog();
					}
				}
			} else {

				// 提交数据
				this.showConfirmDialog();
			}

		} else {
			// 抓取环节列表
			this.step = 0;
			// 弹出等待对话框，等待结果返回
			loadingDialog = new LoadingDialog(this.activity, this);
			loadingDialog.showLoadingDialog();
		}
	}

}
