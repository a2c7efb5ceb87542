/*
 * Drives the submit flow of a pending-work item: a click decides whether to query the possible
 * next steps, let the user pick recipients, or go straight to a confirm dialog. Each server call
 * goes through a LoadingDialog that receives this handler as its TaskCallback. getResult runs
 * requestData for the current mode and records resultCode, and onComplete reads the loader's reply
 * and builds the dialog for that same mode. The mode field is the state that links them:
 * onComplete moves it from 1 to 2 and, when groups exist, to 3, chaining the category, group and
 * member queries. selectionMap keeps chosen people across dialogs until buildToPsn4 folds them
 * into the toPSN4 parameter.
 */
package com.dorlalia.activity_common.office;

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

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.DbgzZcService;
import com.dorlalia.service.workflow.DbgzZfGroupMemberService;
import com.dorlalia.service.workflow.DbgzZfGroupService;
import com.dorlalia.service.workflow.DbgzZfSpecialMemberService;
import com.dorlalia.service.workflow.DbgzZfhjService;
import com.dorlalia.service.workflow.TodoSubmit;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.util.TaskCallback;
import com.dorlalia.net.crypto.ParamEncoder;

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
 * 对应于Android端待办工作提交的点击事件。用于处理选择转交环节的“单击”事件，用于实现本组件的业务逻辑。
 */
public final class DbgzTransferHandler implements android.view.View.OnClickListener, TaskCallback {
	static String TAG = "DbgzTjButtonHandler";
	protected ListView firstListView;
	protected ListView secondListView;
	private EditText searchInput;
	protected DropDownAdapter firstAdapter;
	protected DropDownAdapter secondAdapter;
	Button departmentButton;
	private RelativeLayout departmentLayout;
	/**
	 * Group chosen in the second dropdown; its code is the dm sent in mode 3 and becomes groupDm,
	 * part of the selectionMap key.
	 */
	CodeItem department;
	Button categoryButton;
	private RelativeLayout categoryLayout;
	/**
	 * Category chosen in the first dropdown; it defaults to the first hard-coded entry (code 0)
	 * when the recipient dialog opens, and its code is the type sent in modes 2 and 3.
	 */
	CodeItem category;
	/**
	 * Shared by the group list and the special list, so it belongs to whichever setup method ran
	 * last; restoreChecks writes into its checkedMap.
	 */
	CheckBoxAdapter adapter;// 部门里的人员列表
	/**
	 * Rows of the list now shown, in reply order; restoreChecks matches dm codes against their
	 * keys by index.
	 */
	List items;
	// 上下文的Activity对象，在构造器中初始化之
	GetDbgzDealActivity activity;
	private LayoutInflater inflater;// 布局索引器
	/**
	 * 1 after a request succeeded and 0 otherwise; set in requestData and read in onComplete.
	 */
	private int resultCode;// 查询选择环节服务时，无论成功还是失败，都要根据结果码给出提示
	/**
	 * Besides 0, 1 and 100, modes 2, 3 and 4 query the groups of a category, the members of a
	 * group, and the special members.
	 */
	int mode;// 用于控制请求服务的模式：为0表示查询转交环节，为1表示查询转交人员组，为100表示提交工作
	/**
	 * Set to 1 or 4 together with mode in onClick and left alone by the chained queries, so
	 * buildToPsn4 still knows which dialog the selections came from.
	 */
	int subMode;
	/**
	 * Replaced for every request; onComplete takes the reply text from the current instance.
	 */
	LoadingDialog loader;
	/**
	 * Each value is a List of HashMaps from dm to mc; the first map of a list stands for the whole
	 * department or group, and entries with an empty mc are skipped when read. The special-member
	 * dialog uses the single key 0@. Created once in the constructor, so choices survive reopening
	 * the dialogs.
	 */
	Map selectionMap;// 保存各组已选的人员，键为“分类@组”
	String groupDm;// 临时保存
	String groupMc;// 临时保存
	String categoryDm;// 临时保存
	protected EditText unusedSearchInput;
	protected int firstIndex;
	protected int secondIndex;
	LayoutInflater layoutInflater;
	View contentView;
	View spareView;
	/**
	 * Inflated in modes 1 and 4 (and 0); the mode 2 and 3 steps look up their views in the layout
	 * from mode 1, so they only work after it.
	 */
	View dialogView;// 临时对话框view
	RadioGroup radioGroup;// 单选框组件
	ListView listView;// 组内人员列表
	CheckBox allCheckBox;// 全选
	EditText selectedNamesText;// 回显
	private ListView specialListView;// 转交环节下，转交人员呈现
	CheckBox specialAllCheckBox;// 转交环节下，全选
	EditText specialSelectedText;// 转交环节下，已选
	private Button specialCancelButton;
	private Button cancelButton;

	/**
	 * The activity must be a GetDbgzDealActivity or the cast fails.
	 */
	public DbgzTransferHandler(Activity activity) {
		// 容器Activity总是事先给出的
		this.activity = (GetDbgzDealActivity) activity;
		// 初始化布局索引器
		this.inflater = LayoutInflater.from(this.activity);
		// 初始化数据Map
		this.selectionMap = new HashMap();
	}

	/**
	 * 设置组列表
	 */
	private void setupGroupList(String dwxx) {
		// An adapter is set before parsing, so the isEmpty check below finds one even when the
		// JSON fails to parse.
		this.items = new ArrayList();
		this.adapter = new CheckBoxAdapter(activity, items);
		listView.setAdapter(adapter);
		searchInput = (EditText) dialogView.findViewById(R.id.txl_ck_seacher);
		try {
			// Expects objects with dm and mc; for example [{dm:'u1',mc:'张三'}] gives one row with
			// key u1, title and remark 张三 and position 0. A missing field throws and ends parsing.
			JSONArray jsonArray = new JSONArray(dwxx);
			if (jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					ListItem item = new ListItem();
					item.setKey(jsonObject.get("dm").toString().trim());
					item.setTitle(jsonObject.get("mc").toString().trim());
					item.setRemark(jsonObject.get("mc").toString().trim());
					item.setPosition(i + "");
					items.add(item);
				}
			}
			adapter = new CheckBoxAdapter(activity, items);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new ItemToggleListener(this, adapter));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// 设置搜索框事件处理
		searchInput.addTextChangedListener(new SearchTextWatcherThird(this, activity, "CheckBoxAdapter"));

		// The search box shows only when there are rows to filter; after setupGroupList("[]") for
		// a category with no groups it is hidden.
		if (listView.getAdapter().isEmpty()) {
			searchInput.setVisibility(View.GONE);
		} else {
			searchInput.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置特殊步骤的组列表
	 */
	private void setupSpecialList(String dwxx) {
		// Same row format as setupGroupList, but rows fill the special-member list and clicks go
		// to DealItemClickListener; on a parse error no new adapter is set.
		this.items = new ArrayList();
		try {
			this.items = new ArrayList();
			JSONArray jsonArray = new JSONArray(dwxx);
			if (jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					ListItem item = new ListItem();
					item.setKey(jsonObject.get("dm").toString().trim());
					item.setTitle(jsonObject.get("mc").toString().trim());
					item.setRemark(jsonObject.get("mc").toString().trim());
					item.setPosition(i + "");
					items.add(item);
				}
			}
			this.adapter = new CheckBoxAdapter(activity, items);
			specialListView.setAdapter(adapter);
			specialListView.setOnItemClickListener(new DealItemClickListener(this));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 将JSON数组解析为列表项
	 * 
	 * @param combindmc
	 *            含有代码(dm)和名称(mc)的JSON数组
	 */
	private static List parseItems(String combindmc) {
		// getString throws on a missing dm or mc; every exception is swallowed and the rows read
		// so far are returned, so a bad reply yields a shorter or empty list.
		List leveOneItems = new ArrayList();
		try {
			JSONArray jsonArray = new JSONArray(combindmc);
			if (jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					String dm = jsonArray.getJSONObject(i).getString("dm").trim();
					String mc = jsonArray.getJSONObject(i).getString("mc").trim();
					ListItem levelOneItem = new ListItem();
					levelOneItem.setKey(dm);
					levelOneItem.setTitle(mc);
					levelOneItem.setRemark(mc);
					levelOneItem.setPosition(i + "");
					leveOneItems.add(levelOneItem);
				}
			}
		} catch (Exception e) {
			e.toString();
		}
		return leveOneItems;
	}

	/**
	 * 请求相关服务
	 */
	private String requestData() {
		// Returns the raw reply, or an empty string when nothing was fetched; resultCode tells
		// onComplete which. The services take their inputs through static setters, so each setter
		// must run before its query call.
		String jsonString = "";
		if (mode == 0) {
			// 请求模块1--1：查询可能转交的环节，并显示在对话框中（依赖于表单是否合法，基于同步方式）
			if (this.validateTempForm()) {
				// hidLCDM and hidHJDM must be present, since the trim runs outside the try block.
				String lcdm = ((String) activity.getParamMap().get("hidLCDM")).trim();
				String hjdm = ((String) activity.getParamMap().get("hidHJDM")).trim();
				try {
					DbgzZfhjService.setLcdm(lcdm);
					DbgzZfhjService.setHjdm(hjdm);
					jsonString = DbgzZfhjService.queryZfhj();
					resultCode = 1;
				} catch (Exception e) {
					e.printStackTrace();
					resultCode = 0;
				}
			} else {
				resultCode = 0;
			}
		} else if (mode == 1) {
			// 请求模块2--1：查询可能转交的人员组
			if (this.validateTempForm()) {
				try {
					DbgzZfGroupService.setType("0");
					jsonString = DbgzZfGroupService.queryZfGroup();
					resultCode = 1;
				} catch (Exception e) {
					e.printStackTrace();
					resultCode = 0;
				}
			} else {
				resultCode = 0;
			}
		} else if (mode == 2) {
			try {
				// Reads the category that mode 1's onComplete preselected or the category listener
				// changed.
				String category = this.category.getCode();
				String message = "type==2 ID=" + category;
				DbgzZfGroupService.setLoginId(UserSession.getLoginId());
				DbgzZfGroupService.setType(category);
				jsonString = DbgzZfGroupService.queryZfGroup();
				resultCode = 1;

			} catch (Exception e) {
				e.printStackTrace();
				resultCode = 0;
			}
		} else if (mode == 3) {
			try { // type:0是按部门：1为按工作组；2为自定义,dm为各自的具体ID编号
				// Needs both dropdown selections; mode 2's onComplete sets department before
				// switching to this mode.
				String typeDM = category.getCode();
				String dm = department.getCode();
				DbgzZfGroupMemberService.setType(typeDM);
				DbgzZfGroupMemberService.setDm(dm);
				jsonString = DbgzZfGroupMemberService.queryZfGroupMember();
				resultCode = 1;
			} catch (Exception e) {
				e.printStackTrace();
				resultCode = 0;
			}
		} else if (mode == 4) {
			try {
				String toItem = ((String) activity.getParamMap().get("toItem")).trim();
				String lrr = ((String) activity.getParamMap().get("hid_PSN")).trim();
				DbgzZfSpecialMemberService.setNextItem(toItem);
				DbgzZfSpecialMemberService.setCreatePSN(lrr);
				jsonString = DbgzZfSpecialMemberService.querySpecialMember();
				resultCode = 1;
			} catch (Exception e) {
				e.printStackTrace();
				resultCode = 0;
			}
		} else if (mode == 100) {
			// 请求模块3--1：提交工作(根据ID不同有两种逻辑：1.递交正在审批的业务；2.递交报存的业务)
			try {
				boolean isPass = this.validateTempForm();
				String ID = ((String) activity.getParamMap().get("pRecordID")).trim();
				if (!ID.equals("")) {
					if (isPass) {
						Map parameters = activity.getParamMap();
						parameters.put("pRecordID", (String) activity.getParamMap().get("pRecordID"));
						String recordId = "" + (String) activity.getParamMap().get("pRecordID");
						parameters.put("hidCode", ((String) activity.getParamMap().get("hidCode")).trim());
						TodoSubmit.setFormData(parameters);
						jsonString = TodoSubmit.submit();
						resultCode = 1;
					} else {

						resultCode = 0;
					}
				} else {
					if (isPass) {
						Map oldParameters = activity.getParamMap();
						Map newParameters = new HashMap();
						// Every parameter is trimmed and encoded; a null or non-String value
						// throws and ends in resultCode 0 through the catch below.
						Iterator it = oldParameters.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry entry = (Map.Entry) it.next();
							String key = ((String) entry.getKey()).trim();
							String value = ((String) entry.getValue()).trim();
							String newValue=StringUtil.encode(value);
							newParameters.put(key, newValue);
							String entryLog = "KEY=" + key + "value=" + value;
						}
						// Put after the copy loop, so these overwrite the encoded copies with
						// trimmed raw values.
						newParameters.put("pRecordID", ((String) activity.getParamMap().get("pRecordID")).trim());
						newParameters.put("hidCode", ((String) activity.getParamMap().get("hidCode")).trim());
						// 对自定义表单字段进行编码和标记
						LinearLayout list = activity.getFormLayout();
						int count = list.getChildCount();
						for (int i = 0; i < count; i++) {
							View initial = list.getChildAt(i);
							if (null != initial.getTag() && !"".equals(initial.getTag().toString().trim())) {
								EditText initialday = (EditText) initial;
								String zffyz = initialday.getTag().toString().trim();
								String valuez=initialday.getText().toString().trim();
								String newValuez=StringUtil.encode(valuez);
								newParameters.put(zffyz, newValuez);
							}
						}
						if (AppUtils2.isAccessAllowed())
							newParameters = ParamEncoder.encode(newParameters);

						// The page path is mapped through AppUtils2 and appended to the OA base
						// URL; onComplete compares the reply with 1.
						jsonString = NetworkClient.postResultSet(NetworkClient.oaUrl + "/"
								+ AppUtils2.mapServiceUrl("/getDbgzTj.aspx"), newParameters);
						resultCode = 1;
						return jsonString;
					} else {

						resultCode = 0;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultCode = 0;
			}
		}
		return jsonString;
	}

	/**
	 * 验证已录入的临时表单是否合法
	 */
	private boolean validateTempForm() {
		// Joins every tagged child as tag_value| in child order, e.g. tags a and b holding x and
		// nothing give a_x|b_|; each tagged child must be an EditText. With no tagged child a
		// prompt is shown and false returned without a server call; otherwise the string is saved
		// for the intent's dm, any non-empty reply passes and an exception fails.
		boolean pass = false;
		LinearLayout list = activity.getFormLayout();
		int count = list.getChildCount();
		String formVal = "";
		for (int i = 0; i < count; i++) {
			View initial = list.getChildAt(i);
			// 只过滤有tag的字段
			if (null != initial.getTag() && !"".equals(initial.getTag().toString().trim())) {
				EditText initialday = (EditText) initial;
				String zffyz = initialday.getTag().toString().trim();
				String zffymc = initialday.getText().toString().trim();
				formVal = formVal + zffyz + "_" + zffymc + "|";
			}
		}
		String formLog = "自定义表单值：" + formVal;
		if ("".equals(formVal.trim())) {
			new android.app.AlertDialog.Builder(activity).setTitle("暂存").setMessage("须录入暂存数据！").setCancelable(false)
					.setPositiveButton("确定", new DbgzTransferZcEmptyDialogListener(this)).show();
		} else {
			String dm = activity.getIntent().getStringExtra("dm");
			try {
				DbgzZcService.setDm(dm);
				DbgzZcService.setResult(formVal);
				String JieGuo = DbgzZcService.queryZc();
				pass = !"".equals(JieGuo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return pass;
	}

	final void confirmSubmit() {
		// The outcome is left to the two listeners, which each receive this handler.
		new AlertDialog.Builder(activity).setTitle("确定提交工作？").setPositiveButton("确定", new ConfirmSubmitListener(this))
				.setNegativeButton("取消", new ConfirmCancelListener(this)).show();
	}

	/**
	 * 恢复已选项
	 */
	private void restoreChecks() {
		// Reapplies the saved choices of the current categoryDm@groupDm list. selectedSize counts
		// maps already read, so only the first map, standing for the whole group, ticks select-all
		// and every row; later maps tick rows whose key equals their dm. For example
		// [{D1:部门A},{u1:张三}] ticks all rows, while [{D1:''},{u1:张三}] ticks only u1.
		int selectedSize = 0;
		allCheckBox.setChecked(false);
		if (selectionMap != null && selectionMap.size() > 0) {
			if (selectionMap.get(categoryDm + "@" + groupDm) != null) {

				// 将选择过的项初始化为已选
				for (Iterator iterator = ((List) selectionMap.get(categoryDm + "@" + groupDm)).iterator(); iterator
						.hasNext();) {

					HashMap selectedItems = (HashMap) iterator.next();

					// 初始化已选
					for (Iterator it = selectedItems.entrySet().iterator(); it.hasNext();) {

						Map.Entry entry = (Map.Entry) it.next();
						String dm = entry.getKey().toString().trim();
						String mc = entry.getValue().toString().trim();
						if (!"".equals(mc)) {
							if (0 == selectedSize) {
								allCheckBox.setChecked(true);
								// 全部设置为已选
								for (int j = 0; j < items.size(); j++) {
									adapter.checkedMap.put(j, true);
								}
							} else {
								for (int k = 0; k < items.size(); k++) {
									if (dm.equals(((ListItem) items.get(k)).getKey().toString().trim())) {
										adapter.checkedMap.put(k, true);
									}
								}
								adapter.notifyDataSetChanged();
							}
						}
					}
					selectedSize++;
				}
			}
		}
	}

	/**
	 * 将各组已选人员的名称汇总显示到已选文本框
	 */
	static void showSelectedNames(DbgzTransferHandler handler) {
		// Joins the non-empty names of all lists with ;. First-map names are de-duplicated against
		// other first-map names and member names against member names, so a name used both ways
		// can appear twice. For example 0@D1 holding [{D1:部门A},{u1:张三}] and 1@G1 holding
		// [{G1:组B},{u1:张三}] give 部门A;张三;组B; in HashMap order. An empty map leaves the text
		// unchanged.
		if (handler.selectionMap != null && handler.selectionMap.size() > 0) {
			String names = "";
			String firstNames = "";
			String otherNames = "";
			for (Iterator groups = handler.selectionMap.entrySet().iterator(); groups.hasNext();) {
				Map.Entry group = (Map.Entry) groups.next();
				Iterator iterator = ((List) group.getValue()).iterator();
				int index = 0;
				while (iterator.hasNext()) {
					for (Iterator it = ((HashMap) iterator.next()).entrySet().iterator(); it.hasNext();) {
						Map.Entry entry = (Map.Entry) it.next();
						String mc = entry.getValue().toString().trim();
						if (!"".equals(mc)) {
							if (index == 0) {
								if (firstNames.indexOf(mc + ";") == -1) {
									names = names + mc + ";";
								}
								firstNames = firstNames + mc + ";";
								continue;
							}
							if (otherNames.indexOf(mc + ";") == -1) {
								names = names + mc + ";";
							}
							otherNames = otherNames + mc + ";";
						}
					}
					index++;
				}
			}
			handler.selectedNamesText.setText(names);
		}
	}

	/**
	 * 将特定人员中已选的名称汇总显示到已选文本框
	 */
	static void showSpecialSelectedNames(DbgzTransferHandler handler) {
		// Like showSelectedNames but with a single seen-list, so each non-empty name appears once
		// whatever its position.
		if (handler.selectionMap != null && handler.selectionMap.size() > 0) {
			String names = "";
			String seenNames = "";
			for (Iterator groups = handler.selectionMap.entrySet().iterator(); groups.hasNext();) {
				Map.Entry group = (Map.Entry) groups.next();
				Iterator iterator = ((List) group.getValue()).iterator();
				while (iterator.hasNext()) {
					for (Iterator it = ((HashMap) iterator.next()).entrySet().iterator(); it.hasNext();) {
						Map.Entry entry = (Map.Entry) it.next();
						String mc = entry.getValue().toString().trim();
						if (!"".equals(mc)) {
							if (seenNames.indexOf(mc + ";") == -1) {
								names = names + mc + ";";
							}
							seenNames = seenNames + mc + ";";
						}
					}
				}
			}
			handler.specialSelectedText.setText(names);
		}
	}

	/**
	 * 根据已选项生成转交人员参数toPSN4，格式为“人员$组$部门$”
	 */
	static void buildToPsn4(DbgzTransferHandler handler) {
		// Writes toPSN4 as members$groups$departments$, each part ;-joined dm codes without
		// repeats. In sub-mode 1, keys with 0@ give a department from the first map and members
		// from the rest, and keys with 1@ or 2@ give a group the same way; in sub-mode 4 every
		// chosen code under 0@ is a member. For example 0@D1 holding [{D1:部门A},{u1:张三}] gives
		// u1;$$D1;$, and nothing chosen gives $$$.
		if (handler.selectionMap != null && handler.selectionMap.size() > 0) {
			String members = "";
			String groups = "";
			String departments = "";
			String seenSpecial = "";
			Set entries = handler.selectionMap.entrySet();
			if (handler.subMode == 1) {
				String seenMembers = "";
				String seenDepartments = "";
				String seenGroups = "";
				for (Iterator groupIt = entries.iterator(); groupIt.hasNext();) {
					Map.Entry group = (Map.Entry) groupIt.next();
					if (((String) group.getKey()).indexOf("0@") >= 0) {
						Iterator iterator = ((List) group.getValue()).iterator();
						int index = 0;
						while (iterator.hasNext()) {
							for (Iterator it = ((HashMap) iterator.next()).entrySet().iterator(); it.hasNext();) {
								Map.Entry entry = (Map.Entry) it.next();
								String dm = entry.getKey().toString().trim();
								if (!"".equals(entry.getValue().toString().trim())) {
									// 每组的第一项代表整个部门
									if (index == 0) {
										if (seenDepartments.indexOf(dm + ";") == -1) {
											departments = departments + dm + ";";
										}
										seenDepartments = seenDepartments + dm + ";";
										continue;
									}
									if (seenMembers.indexOf(dm + ";") == -1) {
										members = members + dm + ";";
									}
									seenMembers = seenMembers + dm + ";";
								}
							}
							index++;
						}
						continue;
					}
					// Category codes 1 and 2 match the work-group and custom-group entries of the
					// hard-coded category list.
					if (((String) group.getKey()).indexOf("1@") < 0 && ((String) group.getKey()).indexOf("2@") < 0) {
						continue;
					}
					Iterator iterator = ((List) group.getValue()).iterator();
					int index = 0;
					while (iterator.hasNext()) {
						for (Iterator it = ((HashMap) iterator.next()).entrySet().iterator(); it.hasNext();) {
							Map.Entry entry = (Map.Entry) it.next();
							String dm = entry.getKey().toString().trim();
							if (!"".equals(entry.getValue().toString().trim())) {
								// 每组的第一项代表整个组
								if (index == 0) {
									if (seenGroups.indexOf(dm + ";") == -1) {
										groups = groups + dm + ";";
									}
									seenGroups = seenGroups + dm + ";";
									continue;
								}
								if (seenMembers.indexOf(dm + ";") == -1) {
									members = members + dm + ";";
								}
								seenMembers = seenMembers + dm + ";";
							}
						}
						index++;
					}
				}
			} else if (handler.subMode == 4) {
				for (Iterator groupIt = entries.iterator(); groupIt.hasNext();) {
					Map.Entry group = (Map.Entry) groupIt.next();
					if (((String) group.getKey()).indexOf("0@") >= 0) {
						Iterator iterator = ((List) group.getValue()).iterator();
						while (iterator.hasNext()) {
							for (Iterator it = ((HashMap) iterator.next()).entrySet().iterator(); it.hasNext();) {
								Map.Entry entry = (Map.Entry) it.next();
								String dm = entry.getKey().toString().trim();
								if (!"".equals(entry.getValue().toString().trim())) {
									if (seenSpecial.indexOf(dm + ";") == -1) {
										members = members + dm + ";";
									}
									seenSpecial = seenSpecial + dm + ";";
								}
							}
						}
					}
				}
			}
			handler.activity.getParamMap().put("toPSN4", members + "$" + groups + "$" + departments + "$");
		}
	}

	/**
	 * Builds the UI for the mode whose request just finished; if reading the loader's result
	 * throws, the reply text stays empty.
	 */
	@Override
	public final void onComplete() {
		if (resultCode == 1) {
			String jsonString="";
			try {
				jsonString = loader.getResult().toString().trim();
			} catch (Exception e) {
			}
			JSONArray jsonArray = null;
			if (mode == 0) {
				// Each step becomes a radio button with mc as text and dm as tag; an empty or
				// unparseable reply leaves the dialog body empty and radioGroup not reassigned.
				dialogView = inflater.inflate(R.layout.oa_dbgz_tj, null);
				LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.oa_dbgz_tj);
				linearLayout.removeAllViews();// 清空父布局
				ScrollView scrollView = new ScrollView(activity);
				try {
					jsonArray = new JSONArray(jsonString);
					if (jsonArray.length() > 0) {
						radioGroup = new RadioGroup(activity);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							RadioButton radioButton = new RadioButton(activity);
							radioButton.setText(jsonObject.getString("mc").trim());
							radioButton.setTag(jsonObject.getString("dm").trim());
							radioGroup.addView(radioButton);
						}
						scrollView.addView(radioGroup);
						linearLayout.addView(scrollView);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				new android.app.AlertDialog.Builder(activity).setTitle("转交环节").setView(dialogView)
						.setPositiveButton("保存", new TransferChoiceClickListener(this))
						.setNegativeButton("返回", new DialogCancelListener(this)).show();
			} else if (mode == 1) {
				// The recipient dialog is built from the fixed categories, the first one (code 0)
				// is preselected, and a second loader then fetches that category's groups into
				// this same dialogView.
				dialogView = inflater.inflate(R.layout.oa_dbgz_zfgroup_seacher, null);
				selectedNamesText = (EditText) dialogView.findViewById(R.id.oa_dbgz_zfText);
				cancelButton = (Button) dialogView.findViewById(R.id.oa_dbgz_zfText_cancel);
				allCheckBox = (CheckBox) dialogView.findViewById(R.id.oa_dbgz_checkBox_all_item);
				listView = (ListView) dialogView.findViewById(R.id.oa_dbgz_checkBox_items);

				categoryLayout = (RelativeLayout) dialogView.findViewById(R.id.oa_dbgz_pop_seacher_catogory);
				((TextView) categoryLayout.findViewById(R.id.menu_1_cat)).setText("分类");
				List leveOneItems = parseItems("[{'dm':'0','mc':'按部门'},{'dm':'1','mc':'按工作组'},{'dm':'2','mc':'按自定义联系组'}]");
				if (leveOneItems.size() > 0) {
					this.category = new CodeItem();
					this.category.setCode(((ListItem) leveOneItems.get(0)).getKey());
					this.category.setName(((ListItem) leveOneItems.get(0)).getTitle());
				}
				categoryButton = (Button) categoryLayout.findViewById(R.id.xEditDropdownlistDisplay_cat);
				this.categoryButton.setText(this.category.getName());
				// Changed before the new loader is created, so its request runs the group query.
				mode = 2;// 设置模式为在第一个下拉后直接加载下一个下拉（含数据）
				loader = new LoadingDialog(activity, this);
				loader.showLoadingDialog();
				categoryButton.setOnClickListener(new DbgzTransferCategoryClickListener(this, leveOneItems));
				cancelButton.setOnClickListener(new ClearSelectionListener(this));
				new android.app.AlertDialog.Builder(activity).setTitle("转交人员").setView(dialogView)
						.setPositiveButton("保存", new ConfirmDialogListener(this))
						.setNegativeButton("返回", new ClearAndCancelListener(this)).show();

			} else if (mode == 2) {
				String TAG = DbgzTransferHandler.TAG;
				// The local list shadows the department field, hence this.department below. The
				// first group is preselected; if one exists, mode 3 loads its members, otherwise
				// an empty member list is shown.
				departmentLayout = (RelativeLayout) dialogView.findViewById(R.id.oa_dbgz_pop_seacher);
				((TextView) departmentLayout.findViewById(R.id.menu_1_dep)).setText("部门");
				List department = parseItems(jsonString);
				this.department = new CodeItem("", "");
				if (department.size() > 0) {
					this.department.setCode(((ListItem) department.get(0)).getKey());
					this.department.setName(((ListItem) department.get(0)).getTitle());
				}
				departmentButton = (Button) departmentLayout.findViewById(R.id.xEditDropdownlistDisplay_dep);
				this.departmentButton.setText(this.department.getName());
				if (department.size() > 0) {
					mode = 3;// 设置模式为在第一个下拉后直接加载下一个下拉（含数据）
					loader = new LoadingDialog(activity, this);
					loader.showLoadingDialog();
				} else {
					setupGroupList("[]");
				}
				departmentButton.setOnClickListener(new DropdownDialogOpener(this, department));
			} else if (mode == 3) {
				// The key parts are fixed from the current dropdowns before the list is built, so
				// restoreChecks reads the same key.
				categoryDm = this.category.getCode();
				groupDm = this.department.getCode();
				groupMc = this.department.getName();
				String message = "groupDm=======" + groupDm + "groupMc==" + groupMc;
				// 首次打开该组时，建立空的已选列表
				if (selectionMap.get(categoryDm + "@" + groupDm) == null) {

					// An empty list adds nothing to the name text or to toPSN4 until entries are
					// put in it.
					selectionMap.put(categoryDm + "@" + groupDm, new ArrayList());
				}
				setupGroupList(jsonString);
				// 点击组中的多选框“全选”的时候，实现人员的全选和全消
				allCheckBox.setOnClickListener(new SelectAllListener(this));
				// 从建立的列表中恢复已选
				restoreChecks();
			} else if (mode == 4) {
				// All special members share the single key 0@, which buildToPsn4 reads in sub-mode
				// 4.
				this.dialogView = this.inflater.inflate(R.layout.oa_dbgz_zfspecialmember, null);
				specialSelectedText = (EditText) dialogView.findViewById(R.id.oa_dbgz_zfSpecialText);
				specialCancelButton = (Button) dialogView.findViewById(R.id.oa_dbgz_zfSpecialText_cancel);
				specialAllCheckBox = (CheckBox) dialogView.findViewById(R.id.oa_dbgz_checkBox_special_all_item);
				specialListView = (ListView) dialogView.findViewById(R.id.oa_dbgz_checkBox_special_items);

				if (selectionMap.get("0@") == null) {

					selectionMap.put("0@", new ArrayList());
				}
				setupSpecialList(jsonString);
				specialCancelButton.setOnClickListener(new ClearFormListener(this));
				specialAllCheckBox.setOnClickListener(new SelectAllCheckListener(this));
				new android.app.AlertDialog.Builder(activity).setTitle("转交人员").setView(dialogView)
						.setPositiveButton("保存", new RefreshDialogListener(this))
						.setNegativeButton("返回", new ClearSelectionDismissListener(this)).show();
			} else if (mode == 100) {
				// 根据返回的结果值给出提示：根据返回的JSON判断是否成功地发起了一个流程
				new android.app.AlertDialog.Builder(activity)
						.setTitle("提交工作" + ("1".equals(jsonString) ? "成功！" : "失败"))
						.setPositiveButton("返回", new FinishActivityListener(this)).show();
			}
		} else if (mode < 2) {
			// Modes 0 and 1 both depend on a saved form, so their failures show the empty-form
			// prompt; modes 2 to 4 show nothing on failure.
			new android.app.AlertDialog.Builder(activity).setTitle("暂存").setMessage("须录入暂存数据！")
					.setCancelable(false).setPositiveButton("确定", new PlaceholderClickListener(this)).show();
		} else if (mode == 100) {
			new android.app.AlertDialog.Builder(activity).setTitle("提交工作失败").setPositiveButton("返回", null).show();
		}
	}

	/**
	 * Gives the loader the reply of requestData for the current mode, which also sets resultCode.
	 */
	@Override
	public final Object getResult() {
		return requestData();
	}

	@Override
	public final void onClick(View v) {
		// toItem and isZBXB must be in the parameter map, since a missing value fails at trim. A
		// single step is one non-empty part after splitting on ;: A; counts as one because
		// trailing empty parts are dropped, while A;B counts as two and starts the step query in
		// mode 0.
		String toItem = ((String) activity.getParamMap().get("toItem")).trim();// 获取转交环节编号
		String isZBXB = ((String) activity.getParamMap().get("isZBXB")).trim();
		if ((toItem.split(";").length == 1 && !"".equals(toItem)) || "1".equals(isZBXB)) {
			// 写回去除空白后的转交环节编号
			activity.getParamMap().put("toItem", toItem);
			if (!"1".equals(isZBXB)) {
				String type = ((String) activity.getParamMap().get("toType")).trim();
				// End steps need no recipient and go straight to confirmation.
				if (("<结束>".equals(toItem)) || ("<协办结束>".equals(toItem))) {
					this.confirmSubmit();
				} else {
					// toType 1 lets the user pick people, 2 confirms as is, 3 copies goPSN into
					// toPSN, 4 puts hid_PSN into toItem; any other value does nothing.
					if ("1".equals(type)) {
						// 尚未选人时按组查询转交人员，否则查询特定转交人员
						if (((String) activity.getParamMap().get("toPSN4")).trim().equals("$$$")) {
							this.mode = 1;
							this.subMode = 1;
							this.loader = new LoadingDialog(activity, this);
							this.loader.showLoadingDialog();
						} else {
							this.mode = 4;
							this.subMode = 4;
							this.loader = new LoadingDialog(activity, this);
							this.loader.showLoadingDialog();
						}
					} else if ("2".equals(type)) {
						this.confirmSubmit();
					} else if ("3".equals(type)) {
						String useridNext = ((String) activity.getParamMap().get("goPSN")).trim();
						activity.getParamMap().put("toPSN", useridNext);
						this.confirmSubmit();
					} else if ("4".equals(type)) {
						String useridNext = ((String) activity.getParamMap().get("hid_PSN")).trim();
						activity.getParamMap().put("toItem", useridNext);
						this.confirmSubmit();
					}
				}
			} else {
				this.confirmSubmit();
			}
		} else {
			// 未确定唯一的转交环节时，先查询可转交的环节
			this.mode = 0;
			this.loader = new LoadingDialog(activity, this);
			this.loader.showLoadingDialog();
		}
	}
}
