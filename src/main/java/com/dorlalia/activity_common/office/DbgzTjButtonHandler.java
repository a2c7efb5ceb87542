/*
 * Drives the submit button of a to-do work item as a staged state machine. onClick reads the
 * activity's parameter map and either confirms submission directly or picks a stage, then starts a
 * LoadingDialog with this handler as its TaskCallback. getResult runs runRequest, which saves the
 * custom form fields, calls the service for the current stage and sets resultCode. onComplete
 * builds the matching dialog and may advance the stage and start another request, so stage 1
 * chains into 2 and 2 into 3. Chosen people accumulate in selectionMap, keyed "category@group",
 * and saveSelectedMembers flattens them into the toPSN4 parameter that the final stage 100 request
 * submits.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.StringUtil;
import com.dorlalia.util.TaskCallback;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import com.dorlalia.service.workflow.DbgzZfhjService;
import com.dorlalia.service.workflow.DbgzZfGroupService;
import com.dorlalia.service.workflow.DbgzZfGroupMemberService;
import com.dorlalia.service.workflow.DbgzZfSpecialMemberService;
import com.dorlalia.service.workflow.TodoSubmit;
import com.dorlalia.service.workflow.DbgzZcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DbgzTjButtonHandler implements OnClickListener, TaskCallback {
	/**
	 * Selects both the request runRequest makes and the branch onComplete takes: 0 transfer nodes,
	 * 1 save then open the member picker, 2 groups of a category, 3 members of a group, 4 special
	 * members, 100 final submit; any other value makes runRequest return "" and leaves resultCode
	 * unchanged.
	 */
	int stage;
	/**
	 * Set together with stage in onClick, to 1 or 4; saveSelectedMembers reads it to decide which
	 * selectionMap keys feed toPSN4, and with any other value a non-empty selectionMap yields
	 * "$$$".
	 */
	int mode;
	/**
	 * Replaced for every request; onComplete reads the reply back through task.getResult(), so it
	 * has to be the LoadingDialog that just finished.
	 */
	LoadingDialog task;
	CodeItem categoryItem;
	String categoryDm;
	CodeItem deptItem;
	String groupDm;
	String groupMc;
	Button categoryButton;
	Button deptButton;
	private ListView specialList;
	EditText specialSearch, memberSearch;
	protected EditText filterInput;
	private Button specialCancel, memberCancel;
	CheckBox specialSelectAll, selectAllCheck;
	View dialogView;
	RadioGroup radioGroup;
	GetZbgzDealActivity activity;
	LayoutInflater inflater;
	/**
	 * 1 when the last runRequest succeeded, 0 when the form was empty, saving failed or the
	 * service threw; onComplete checks it before anything else.
	 */
	private int resultCode;
	protected ListView mainList, secondaryList;
	ListView memberList;
	protected DropDownAdapter mainAdapter, secondaryAdapter;
	protected int mainCount, secondaryCount;
	private RelativeLayout categoryLayout, deptLayout;
	private LayoutInflater layoutInflater;
	View headerView, footerView;
	private EditText searchInput;
	/**全局变量，存放选中人的JSON集合*/
	Map selectionMap;
	/**
	 * ListItems of whichever list was filled last, group members or special members;
	 * restoreCheckedState matches selection keys against it by index.
	 */
	List memberItems;
	/**
	 * Rebuilt by each populate call; its checkedMap is keyed by row index and holds the checked
	 * rows.
	 */
	CheckBoxAdapter memberAdapter;
	static String TAG = "DbgzTjButtonHandler";
	/**
	 * The activity is cast to GetZbgzDealActivity, so any other Activity throws ClassCastException
	 * here; selectionMap is created once and lives as long as this handler, so choices survive
	 * across dialogs.
	 */
	public DbgzTjButtonHandler(Activity activity) {
		this.activity = (GetZbgzDealActivity) activity;
		layoutInflater = LayoutInflater.from((Activity)this.activity);
		selectionMap = new HashMap();
	}

	/**
	 * ListView填充内容<br / >
	 */
	private void populateMemberList(String json) {

		// An empty adapter is bound before parsing so that, if the JSON is malformed, the list is
		// still bound and reads as empty, which hides the search box below.
		memberItems = new ArrayList();
		memberAdapter = new CheckBoxAdapter(activity, memberItems);
		memberList.setAdapter(memberAdapter);
		searchInput = (EditText) dialogView.findViewById(R.id.txl_ck_seacher);
		try {
			JSONArray jsonArray = new JSONArray(json);
			if (jsonArray.length() > 0) {
				// 将JSON数组中的数据，逐个取出，并添加到items对象中
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					ListItem item = new ListItem();
					item.setKey(jsonObject.get("dm").toString().trim());
					item.setTitle(jsonObject.get("mc").toString().trim());
					item.setTitle(jsonObject.get("mc").toString().trim());
					item.setPosition("" + i);
					memberItems.add(item);
				}
			}
			// Rebinding replaces the placeholder; the click listener is given this exact adapter,
			// so it is set after the rebind.
			memberAdapter = new CheckBoxAdapter(activity, memberItems);
			memberList.setAdapter(memberAdapter);
			memberList.setOnItemClickListener(new CheckedItemClickListener(
					this, memberAdapter));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 添加输入框的监听事件
		searchInput.addTextChangedListener(new SearchTextWatcherMap(this,
				activity, "CheckBoxAdapter"));
		
		// An empty group (for example the "[]" passed when a category has no groups) hides the
		// search box rather than offering a filter over nothing.
		if (memberList.getAdapter().isEmpty()) {
			searchInput.setVisibility(View.GONE);
		} else {
			searchInput.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * ListView填充内容<br / >
	 */
	private void populateSpecialList(String json) {
		// Same parsing as populateMemberList but for the special-member list; it reuses
		// memberItems and memberAdapter, replacing what the group picker put there, and on
		// malformed JSON specialList gets no new adapter.
		memberItems = new ArrayList();

		try {
			memberItems = new ArrayList();
			JSONArray jsonArray = new JSONArray(json);
			if (jsonArray.length() > 0) {
				// 将JSON数组中的数据，逐个取出，并添加到items对象中
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					ListItem item = new ListItem();
					item.setKey(jsonObject.get("dm").toString().trim());
					item.setTitle(jsonObject.get("mc").toString().trim());
					item.setTitle(jsonObject.get("mc").toString().trim());
					item.setPosition("" + i);
					memberItems.add(item);
				}
			}
			memberAdapter = new CheckBoxAdapter(activity, memberItems);
			specialList.setAdapter(memberAdapter);
			specialList
					.setOnItemClickListener(new DbgzTjSpecialItemClickListener(
							this));
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns a JSON array of {dm, mc} objects into ListItems with key dm, title mc and position i.
	 * Any exception stops parsing silently and returns what was built so far: if element 2 of five
	 * lacks "mc", the result holds elements 0 and 1; text that is not a JSON array gives an empty
	 * list.
	 */
	private static List parseItems(String json) {
		List items = new ArrayList();
		try {
			// 实例化JSON数组
			JSONArray jsonArray = new JSONArray(json);
			if (jsonArray.length() > 0) {
				// 将JSON数组中的数据，逐个取出，并添加到items对象中
				for (int i = 0; i < jsonArray.length(); i++) {

					String dm = jsonArray.getJSONObject(i).getString("dm").trim();
					String mc = jsonArray.getJSONObject(i).getString("mc").trim();

					ListItem item = new ListItem();
					item.setKey(dm);
					item.setTitle(mc);
					item.setTitle(mc);
					item.setPosition("" + i);
					items.add(item);
				}
			}
		} catch (Exception e) {
			e.toString();
		}
		return items;
	}

	/**
	 * Runs the request for the current stage and returns the raw service reply, or "" when nothing
	 * was fetched; success is reported only through resultCode. Stages 0, 1 and 100 first save the
	 * custom form through checkCustomFormFilled, and stages 0 and 1 stop with resultCode 0 when it
	 * returns false.
	 */
	private String runRequest() {
		String data = "";
		if (stage == 0) {
			// 保存自定义表单内容
			boolean isSaved = checkCustomFormFilled();
			if (isSaved) {
				String lcdm = ((String) activity.getParamMap().get("hidLCDM"))
						.trim();
				String hjdm = ((String) activity.getParamMap().get("hidHJDM"))
						.trim();

				try {
					// The service is configured through static setters, so both setters have to
					// run before the query.
					DbgzZfhjService.setLcdm(lcdm);
					DbgzZfhjService.setHjdm(hjdm);
					data = DbgzZfhjService.queryZfhj();
					resultCode = 1;
				} catch (Exception e) {
					e.printStackTrace();
					resultCode = 0;
				}
			} else {
				resultCode = 0;
			}
		} else if (stage == 1) {
			// 保存自定义表单内容
			boolean isSaved = checkCustomFormFilled();
			if (isSaved) {
				try {
					// 0表示按部门查询人员信息
					DbgzZfGroupService.setType("0");
					data = DbgzZfGroupService.queryZfGroup();
					resultCode = 1;
				} catch (Exception e) {
					e.printStackTrace();
					resultCode = 0;
				}
			} else {
				resultCode = 0;
			}
		} else if (stage == 2) {
			try {
				// categoryItem is the category chosen in the member dialog; stage 1's onComplete
				// sets it to the first fixed category before starting this stage.
				String type = categoryItem.getCode();
				DbgzZfGroupService.setLoginId(UserSession.getLoginId());
				DbgzZfGroupService.setType(type);
				data = DbgzZfGroupService.queryZfGroup();
				resultCode = 1;
			} catch (Exception e) {
				e.printStackTrace();
				resultCode = 0;
			}
		} else if (stage == 3) {
			try {
				String type = categoryItem.getCode();
				// deptItem is the group picked from the stage 2 list; its code is sent as dm
				// together with the category type.
				String dm = deptItem.getCode();
				DbgzZfGroupMemberService.setType(type);
				DbgzZfGroupMemberService.setDm(dm);
				data = DbgzZfGroupMemberService.queryZfGroupMember();
				resultCode = 1;
			} catch (Exception e) {
				e.printStackTrace();
				resultCode = 0;
			}
		} else if (stage == 4) {
			try {
				String toItem = ((String) activity.getParamMap().get("toItem"))
						.trim();// 起草人的下一个执行环节
				String createPSN = ((String) activity.getParamMap().get(
						"hid_PSN")).trim();// 流程发起人
				DbgzZfSpecialMemberService.setNextItem(toItem);
				DbgzZfSpecialMemberService.setCreatePSN(createPSN);
				data = DbgzZfSpecialMemberService.querySpecialMember();
				resultCode = 1;
			} catch (Exception e) {
				e.printStackTrace();
				resultCode = 0;
			}

		} else if (stage == 100) {
			try {
				// 保存自定义表单内容
				boolean isSaved = checkCustomFormFilled();
				String pRecordID =((String) activity.getParamMap()
						.get("pRecordID")).trim() ;
				if (pRecordID.equals("")) {
					if (isSaved) {
						Map params = activity.getParamMap();
						/* 表单提交拼接没做任何改变，提交将paramMap中的值放到newParamMap中 */
						Map newParamMap = new HashMap();
						Iterator resultMapIterator = params.entrySet()
								.iterator();
						while (resultMapIterator.hasNext()) {
							Entry entry = (Entry) resultMapIterator.next();
							String key = ((String) entry.getKey()).trim();
							String value = ((String) entry.getValue()).trim();
							// Every key is trimmed, and every value is trimmed and passed through
							// StringUtil.encode before being copied.
							newParamMap.put(key, StringUtil.encode(value));
							String log = "KEY=" + key + "value=" + value;
						}
						// 添加隐藏域
						newParamMap.put("pRecordID",
								((String) activity.getParamMap()
										.get("pRecordID")).trim());
						// pRecordID (just above) and hidCode are put again as trimmed, unencoded
						// values, overwriting the encoded copies the loop made.
						newParamMap
								.put("hidCode",
										((String) activity.getParamMap()
												.get("hidCode")).trim());

						int children = activity.getFormLayout()
								.getChildCount();
						// Form fields are added after the hidden fields, so a field whose tag
						// equals a parameter name overrides it; only children with a non-empty tag
						// are read, and each must be an EditText or the cast throws and the catch
						// sets resultCode 0.
						for (int index = 0; index < children; index++) {
							View formItem = activity.getFormLayout()
									.getChildAt(index);
							if (formItem.getTag() != null
									&& !("".equals(formItem.getTag()
											.toString().trim()))) {
								EditText editText = (EditText) formItem;// 文本框
								String formItemName = ((EditText) editText)
										.getTag().toString().trim();
								String formItemValue = ((EditText) editText)
										.getText().toString().trim();

								newParamMap.put(formItemName,
										StringUtil.encode(formItemValue));
							}
						}
						String command = AppUtils2.mapServiceUrl("/getDbgzTj.aspx");
						String userCode = NetworkClient.schoolCode;
						// When AppUtils2.isAccessAllowed returns true, the whole map is replaced
						// by ParamEncoder's result before posting.
						if (AppUtils2.isAccessAllowed()) {
							newParamMap = ParamEncoder.encode(newParamMap);
						}
						// 3、发起WebRequest请求
						data = NetworkClient.postResultSet(
								NetworkClient.oaUrl + "/" + command,
								newParamMap);
						resultCode = 1;
					} else {
						resultCode = 0;
					}
				} else {
					if (isSaved) {
						Map params = activity.getParamMap();
						params.put("pRecordID",
								((String) activity.getParamMap()
										.get("pRecordID")));
						params.put("hidCode",
								((String) activity.getParamMap()
										.get("hidCode")).trim());
						TodoSubmit.setFormData(params);
						data = TodoSubmit.submit();
						resultCode = 1;
					} else {
						resultCode = 0;
					}
				}
			} catch (Exception e) {

				e.printStackTrace();
				resultCode = 0;
			}
		}
		return data;
	}

	/**
	 * 保存自定义表单值<br />
	 */
	private boolean checkCustomFormFilled() {
		// Saves the custom form as a draft and reports whether that worked. Tagged children become
		// "tag_value|" pairs: fields tagged a and b holding x and nothing give "a_x|b_|". No
		// tagged field shows the draft-needed dialog and returns false; otherwise the string goes
		// to DbgzZcService with the intent's dm extra, and only a non-empty reply returns true,
		// while any exception returns false.
		int children = activity.getFormLayout().getChildCount();
		String allValues = "";
		for (int index = 0; index < children; index++) {
			View formItem = activity.getFormLayout().getChildAt(index);
			if (formItem.getTag() != null
					&& !("".equals(formItem.getTag().toString().trim()))) {
				EditText editText = (EditText) formItem;// 文本框
				String formItemName = ((EditText) editText).getTag().toString()
						.trim();
				String formItemValue = ((EditText) editText).getText()
						.toString().trim();
				allValues += formItemName + "_" + formItemValue + "|";
			}
		}
		String log = "自定义表单值：" + allValues;
		if ("".equals(allValues.trim())) {
			new Builder(activity).setTitle("暂存").setMessage("须录入暂存数据！")
					.setCancelable(false)
					.setPositiveButton("确定", new DismissClickListener(this))
					.show();
			return false;
		} else {
			String receiver = (((Activity) activity).getIntent()
					.getStringExtra("dm"));

			boolean is = false;
			try {
				DbgzZcService.setDm(receiver);
				DbgzZcService.setResult(allValues);
				String saveResult = DbgzZcService.queryZc();
				return !("".equals(saveResult));
			} catch (Exception e) {
				e.printStackTrace();
				return is;
			}
		}
	}

	/**
	 * 确认提交<br />
	 */
	final void confirmSubmit() {
		// Shows the final confirmation; both buttons are handled by listeners that receive this
		// handler.
		new Builder(activity).setTitle("确定提交工作？")
				.setPositiveButton("确定", new DbgzTjSubmitConfirmListener(this))
				.setNegativeButton("取消", new DbgzTjSubmitCancelListener(this)).show();
	}

	/**
	 * Re-applies saved choices to the member list of the group named by categoryDm and groupDm.
	 * The list under "category@group" holds maps: a non-empty value in the first map means the
	 * whole group was chosen, so select-all and every row are checked; in later maps each key with
	 * a non-empty value is checked where it equals a row's key. Empty values count as cleared and
	 * are skipped.
	 */
	private void restoreCheckedState() {
		int count = memberItems.size();
		int demo = 0;
		// Cleared first so a group without a saved whole-group choice shows select-all unchecked.
		selectAllCheck.setChecked(false);
		if (!(selectionMap == null || selectionMap.size() <= 0)
				&& selectionMap.get(categoryDm + "@" + groupDm) != null) {

			for (Iterator it = ((List) selectionMap
					.get(categoryDm + "@" + groupDm)).iterator(); it.hasNext();) {
				HashMap map = (HashMap) it.next();
				Set resultSet = map.entrySet();
				for (Iterator iterator = resultSet.iterator(); iterator
						.hasNext();) {
					Entry entry = (Entry) iterator.next();
					String key = entry.getKey().toString().trim();
					String value = entry.getValue().toString().trim();
					if ("".equals(value)) {
						continue;
					}
					if (demo == 0) {
						selectAllCheck.setChecked(true);
						// 将结果集中的人员信息设置为选中状态
						for (int i = 0; i < count; i++) {
							memberAdapter.checkedMap.put(i, true);
						}
					} else {

						for (int index = 0; index < count; index++) {

							if (key.equals(((ListItem) memberItems.get(index)).getKey().toString()
									.trim())) {
								memberAdapter.checkedMap.put(index, true);
							}
						}
						memberAdapter.notifyDataSetChanged();
					}
				}
				// demo counts maps, not entries, so every entry of the first map takes the
				// whole-group branch.
				demo++;
			}
		}
	}

	/**
	 * 将选中人员显示到转交人员输入框<br />
	 */
	static void showSelectedMembers(DbgzTjButtonHandler handler) {
		// Shows chosen names in memberSearch as "name;" pairs. In each entry's list the first map
		// is the whole-group choice and later maps are single members; each kind is deduplicated
		// against its own seen string across all entries. Example: "0@1" -> [{1:"Dept
		// A"},{m1:"M1"}] and "1@5" -> [{5:"Group B"},{m1:"M1"}] give Dept A, Group B and M1 once,
		// in HashMap iteration order.
		if (handler.selectionMap != null && handler.selectionMap.size() > 0) {
			String names = "";
			String firstSeen = "";
			String otherSeen = "";
			for (Iterator entryIterator = handler.selectionMap.entrySet()
					.iterator(); entryIterator.hasNext();) {
				Entry entry = (Entry) entryIterator.next();
				// Reset for each entry, since every entry's list starts with its own whole-group
				// map.
				int demo = 0;
				for (Iterator it = ((List) entry.getValue()).iterator(); it
						.hasNext();) {
					HashMap map = (HashMap) it.next();
					for (Iterator iterator = map.entrySet().iterator(); iterator
							.hasNext();) {
						Entry member = (Entry) iterator.next();
						String value = member.getValue().toString().trim();
						if ("".equals(value)) {
							continue;
						}
						if (demo == 0) {
							if (firstSeen.indexOf(value + ";") == -1) {
								names += value + ";";
							}
							firstSeen += value + ";";
						} else {
							if (otherSeen.indexOf(value + ";") == -1) {
								names += value + ";";
							}
							otherSeen += value + ";";
						}
					}
					demo++;
				}
			}
			handler.memberSearch.setText(names);
		}
	}

	/**
	 * 将选中人员显示到特定人员输入框<br />
	 */
	static void showSelectedSpecialMembers(DbgzTjButtonHandler handler) {
		// Same display for the special-member box, but all values share one seen string, so a name
		// already shown is not repeated whichever map holds it; an empty selectionMap leaves the
		// box untouched.
		if (handler.selectionMap != null && handler.selectionMap.size() > 0) {
			String names = "";
			String seen = "";
			for (Iterator entryIterator = handler.selectionMap.entrySet()
					.iterator(); entryIterator.hasNext();) {
				Entry entry = (Entry) entryIterator.next();
				for (Iterator it = ((List) entry.getValue()).iterator(); it
						.hasNext();) {
					HashMap map = (HashMap) it.next();
					for (Iterator iterator = map.entrySet().iterator(); iterator
							.hasNext();) {
						Entry member = (Entry) iterator.next();
						String value = member.getValue().toString().trim();
						if ("".equals(value)) {
							continue;
						}
						if (seen.indexOf(value + ";") == -1) {
							names += value + ";";
						}
						seen += value + ";";
					}
				}
			}
			handler.specialSearch.setText(names);
		}
	}

	/**
	 * 将选中人员的代码拼接后存入toPSN4<br />
	 */
	static void saveSelectedMembers(DbgzTjButtonHandler handler) {
		// Flattens selectionMap into toPSN4 as members$groups$departments$, writing codes (map
		// keys) rather than names. In mode 1, "0@" entries give their first map's codes to the
		// department part, "1@" or "2@" entries give theirs to the group part, and later maps go
		// to members; mode 4 puts every code under "0@" keys into members. Example, mode 1: "0@7"
		// -> [{7:"D"},{u2:"U"}] and "1@9" -> [{9:"G"}] give "u2;$9;$7;$".
		if (handler.selectionMap != null && handler.selectionMap.size() > 0) {
			String members = "";
			String groupMembers = "";
			String deptMembers = "";
			String specialSeen = "";
			Set entries = handler.selectionMap.entrySet();
			if (handler.mode == 1) {
				// memberSeen is shared by department and group entries, so a member chosen under
				// both is written once.
				String memberSeen = "";
				String deptSeen = "";
				String groupSeen = "";
				for (Iterator entryIterator = entries.iterator(); entryIterator
						.hasNext();) {
					Entry entry = (Entry) entryIterator.next();
					String entryKey = (String) entry.getKey();
					if (entryKey.indexOf("0@") >= 0) {
						int demo = 0;
						for (Iterator it = ((List) entry.getValue()).iterator(); it
								.hasNext();) {
							HashMap map = (HashMap) it.next();
							for (Iterator iterator = map.entrySet().iterator(); iterator
									.hasNext();) {
								Entry member = (Entry) iterator.next();
								String key = member.getKey().toString().trim();
								if ("".equals(member.getValue().toString().trim())) {
									continue;
								}
								if (demo == 0) {
									if (deptSeen.indexOf(key + ";") == -1) {
										deptMembers += key + ";";
									}
									deptSeen += key + ";";
								} else {
									if (memberSeen.indexOf(key + ";") == -1) {
										members += key + ";";
									}
									memberSeen += key + ";";
								}
							}
							demo++;
						}
						continue;
					}
					if (entryKey.indexOf("1@") < 0 && entryKey.indexOf("2@") < 0) {
						continue;
					}
					int demo = 0;
					for (Iterator it = ((List) entry.getValue()).iterator(); it
							.hasNext();) {
						HashMap map = (HashMap) it.next();
						for (Iterator iterator = map.entrySet().iterator(); iterator
								.hasNext();) {
							Entry member = (Entry) iterator.next();
							String key = member.getKey().toString().trim();
							if ("".equals(member.getValue().toString().trim())) {
								continue;
							}
							if (demo == 0) {
								if (groupSeen.indexOf(key + ";") == -1) {
									groupMembers += key + ";";
								}
								groupSeen += key + ";";
							} else {
								if (memberSeen.indexOf(key + ";") == -1) {
									members += key + ";";
								}
								memberSeen += key + ";";
							}
						}
						demo++;
					}
				}
			} else if (handler.mode == 4) {
				for (Iterator entryIterator = entries.iterator(); entryIterator
						.hasNext();) {
					Entry entry = (Entry) entryIterator.next();
					if (((String) entry.getKey()).indexOf("0@") < 0) {
						continue;
					}
					for (Iterator it = ((List) entry.getValue()).iterator(); it
							.hasNext();) {
						HashMap map = (HashMap) it.next();
						for (Iterator iterator = map.entrySet().iterator(); iterator
								.hasNext();) {
							Entry member = (Entry) iterator.next();
							String key = member.getKey().toString().trim();
							if ("".equals(member.getValue().toString().trim())) {
								continue;
							}
							if (specialSeen.indexOf(key + ";") == -1) {
								members += key + ";";
							}
							specialSeen += key + ";";
						}
					}
				}
			}
			// Written only when selectionMap is non-empty; otherwise toPSN4 keeps its earlier
			// value. With no non-empty value found it becomes "$$$", the value onClick checks for.
			handler.activity.getParamMap().put("toPSN4",
					members + "$" + groupMembers + "$" + deptMembers + "$");
		}
	}

	/**
	 * Runs after each request and builds the UI for the stage that produced it; a failed read of
	 * task.getResult() leaves data as "". Stages 1 and 2 start the next request themselves, so a
	 * click that starts stage 1 runs stages 1, 2 and 3 in turn when the first category has groups.
	 */
	@Override
	public final void onComplete() {

		if (resultCode == 1) {
			String data = "";
			try {
				data = task.getResult().toString().trim();
			} catch (Exception e) {
			}
			if (this.stage == 0) {

				// Each node in the stage 0 reply becomes a radio button with the name as text and
				// the code as tag; an empty array leaves the layout empty and radioGroup keeps its
				// previous value.
				dialogView = layoutInflater.inflate(R.layout.oa_dbgz_tj, null);
				LinearLayout linearLayout = (LinearLayout) dialogView
						.findViewById(R.id.oa_dbgz_tj);
				linearLayout.removeAllViews();
				ScrollView sv = new ScrollView(activity);
				try {
					// 实例化JSON数组
					JSONArray jsonArray = new JSONArray(data);
					if (jsonArray.length() > 0) {
						radioGroup = new RadioGroup(activity);
						// 将JSON数组中的数据，逐个取出，并添加到items对象中
						for (int i = 0; i < jsonArray.length(); i++) {

							JSONObject obj = jsonArray.getJSONObject(i);
							String mc = obj.getString("mc").trim();
							String dm = obj.getString("dm").trim();
							RadioButton radioButton = new RadioButton(
									(Activity)activity);
							radioButton.setText(mc);
							radioButton.setTag(dm);
							radioGroup.addView(radioButton);
						}
						sv.addView(radioGroup);
						linearLayout.addView(sv);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				new Builder(activity)
						.setTitle("转交环节")
						.setView(dialogView)
						.setPositiveButton("保存",
								new TransferNodeConfirmListener(this))
						.setNegativeButton("返回", new DbgzTjTransferNodeCancelListener(this))
						.show();
			} else if (this.stage == 1) {

				dialogView = layoutInflater.inflate(
						R.layout.oa_dbgz_zfgroup_seacher, null);
				memberSearch = (EditText) dialogView
						.findViewById(R.id.oa_dbgz_zfText);
				memberCancel = (Button) dialogView
						.findViewById(R.id.oa_dbgz_zfText_cancel);
				selectAllCheck = (CheckBox) dialogView
						.findViewById(R.id.oa_dbgz_checkBox_all_item);
				memberList = (ListView) dialogView
						.findViewById(R.id.oa_dbgz_checkBox_items);
				categoryLayout = (RelativeLayout) dialogView
						.findViewById(R.id.oa_dbgz_pop_seacher_catogory);
				TextView menu_text = (TextView) categoryLayout
						.findViewById(R.id.menu_1_cat);
				menu_text.setText("分类");
				// The three categories are fixed here rather than fetched: codes 0 by department,
				// 1 by work group, 2 by custom contact group; these codes become the prefix of
				// every selectionMap key.
				String typemc = "[{'dm':'0','mc':'按部门'},{'dm':'1','mc':'按工作组'},{'dm':'2','mc':'按自定义联系组'}]";
				// 解析JSON数据，保存到parseItems的列表中
				List parseItems = DbgzTjButtonHandler
						.parseItems(typemc);
				if (parseItems.size() > 0) {
					categoryItem = new CodeItem();
					categoryItem
							.setCode(((ListItem) parseItems
									.get(0)).getKey());
					categoryItem
							.setName(((ListItem) parseItems
									.get(0)).getTitle());
				}
				// 下拉选择框的内容显示
				categoryButton = (Button) categoryLayout
						.findViewById(R.id.xEditDropdownlistDisplay_cat);
				// Parsing the fixed string yields three items, so categoryItem is set before its
				// name is read.
				categoryButton.setText(categoryItem.getName());
				// 设置当前的执行类型
				stage = 2;
				// 从web服务中获取数据
				task = new LoadingDialog(activity, this);
				// Its completion reuses dialogView, which is why the layout is inflated above
				// before this request starts.
				task.start();

				// 设置按钮的事件监听
				categoryButton
						.setOnClickListener(new OpenDropDownListener(this,
								parseItems));
				// 取消按钮 清空输入框
				memberCancel.setOnClickListener(new ResetSelectionListener(
						this));

				new Builder(activity)
						.setTitle("转交人员")
						.setView(dialogView)
						.setPositiveButton("保存",
								new ConfirmRefreshListener(this))
						.setNegativeButton("返回",
								new DbgzTjClearAndCancelListener(this))
						.show();
			} else if (this.stage == 2) {
				// Works on the dialogView inflated in stage 1, filling its department dropdown
				// with the groups of the current category.
				deptLayout = (RelativeLayout) dialogView
						.findViewById(R.id.oa_dbgz_pop_seacher);
				TextView menu_text = (TextView) deptLayout
						.findViewById(R.id.menu_1_dep);
				menu_text.setText("部门");
				List parseItems = DbgzTjButtonHandler
						.parseItems(data);
				// deptItem starts blank so the button shows an empty name when the category has no
				// groups; then an empty member list is shown and no stage 3 request is made.
				deptItem = new CodeItem("", "");
				if (parseItems.size() > 0) {
					deptItem
							.setCode(((ListItem) parseItems
									.get(0)).getKey());
					deptItem
							.setName(((ListItem) parseItems
									.get(0)).getTitle());
				} else {
					populateMemberList("[]");
				}
				deptButton = (Button) deptLayout
						.findViewById(R.id.xEditDropdownlistDisplay_dep);
				deptButton.setText(deptItem.getName());
				if (parseItems.size() > 0) {
					// Only a non-empty list advances to stage 3, which fetches the members of the
					// first group.
					this.stage = 3;
					task = new LoadingDialog(activity, this);
					task.start();
				}
				// 设置按钮的事件监听
				deptButton
						.setOnClickListener(
								new OpenSecondDropDownListener(
										this, parseItems));
			} else if (this.stage == 3) {
				// The selection key is built from these codes, for example category 1 and group 9
				// give "1@9"; an empty list is stored the first time a group is shown so a list
				// exists under its key.
				categoryDm = categoryItem.getCode();
				groupDm = deptItem.getCode();
				groupMc = deptItem.getName();
				String log = "groupDm======="
						+ this.groupDm + "groupMc==" + this.groupMc;
				if (selectionMap.get(categoryDm + "@" + groupDm) == null) {
					List members = new ArrayList();
					selectionMap.put(categoryDm + "@" + groupDm, members);
				}
				populateMemberList(data);
				selectAllCheck
						.setOnClickListener(new DbgzTjGroupSelectAllListener(
								this));
				// Called after populateMemberList because it checks rows of the adapter that call
				// just created.
				restoreCheckedState();
			} else if (this.stage == 4) {
				dialogView = layoutInflater.inflate(
						R.layout.oa_dbgz_zfspecialmember, null);
				specialSearch = (EditText) dialogView
						.findViewById(R.id.oa_dbgz_zfSpecialText);

				specialCancel = (Button) dialogView
						.findViewById(R.id.oa_dbgz_zfSpecialText_cancel);
				specialSelectAll = (CheckBox) dialogView
						.findViewById(R.id.oa_dbgz_checkBox_special_all_item);
				specialList = (ListView) dialogView
						.findViewById(R.id.oa_dbgz_checkBox_special_items);
				// Special members are all stored under the single key "0@", which
				// saveSelectedMembers reads in mode 4.
				if (selectionMap.get("0@") == null) {
					List zfMembers = new ArrayList();
					selectionMap.put("0@", zfMembers);
				}
				populateSpecialList(data);
				specialCancel
						.setOnClickListener(new DbgzTjSpecialClearListener(
								this));
				specialSelectAll
						.setOnClickListener(new DbgzTjSpecialSelectAllListener(this));
				new Builder(activity)
						.setTitle("转交人员")
						.setView(dialogView)
						.setPositiveButton("保存",
								new RefreshListener(this))
						.setNegativeButton("返回",
								new ClearSelectionClickListener(
										this)).show();
			} else if (this.stage == 100) {
				// A reply of "1" means success; any other text, including "" from a failed read,
				// shows failure.
				new Builder(activity)
						.setTitle(
								"提交工作"
										+ ("1".equals(data) ? "成功！"
												: "失败"))
						.setPositiveButton(
								"返回",
								new CancelAndFinishClickListener(
										this)).show();
			}
		} else {
			// For stages 0 and 1 the draft-needed dialog is shown for any failure, including a
			// service exception; failures in stages 2, 3 and 4 show nothing.
			if (this.stage < 2) {
				new Builder(activity).setTitle("暂存")
						.setMessage("须录入暂存数据！").setCancelable(false)
						.setPositiveButton("确定", new IgnoreClickListener(this))

						.show();
			} else if (this.stage == 100) {
				new Builder(activity).setTitle("提交工作失败")
						.setPositiveButton("返回", null).show();
			}
		}
	}

	/**
	 * 间接或直接调用POST方法
	 */
	@Override
	public final Object getResult() {
		// Called through TaskCallback; each call sends the request for the current stage again.
		return runRequest();
	}

	/**
	 * Routes the click by parameters; the map must hold toItem and isZBXB or the trim calls throw.
	 * A single node (no ";" and not empty) or isZBXB "1" takes a direct path; otherwise stage 0
	 * fetches nodes to choose from. Example: "A;B" splits into two and "" fails the empty test, so
	 * both start stage 0.
	 */
	@Override
	public final void onClick(View view) {
		
		String toItem = ((String) activity.getParamMap().get("toItem")).trim();
		String isZBXB = ((String) activity.getParamMap().get("isZBXB")).trim();
		// && binds tighter than ||, so isZBXB "1" takes this branch whatever toItem holds.
		if (toItem.split(";").length == 1 && !"".equals(toItem)
				|| "1".equals(isZBXB)) {
			activity.getParamMap().put("toItem", toItem);
			if (!"1".equals(isZBXB)) {
				String toType = ((String) activity.getParamMap().get("toType"))
						.trim();
				// The end markers need no person, so they go straight to confirmation.
				if ("<结束>".equals(toItem) || "<协办结束>".equals(toItem)) {
					confirmSubmit();
				}
				// 单人执行环节
				else if ("1".equals(toType)) {
					//单起草人自由选人加 当单人时是否选人要判断下
					String toPSN4 = ((String) activity.getParamMap()
							.get("toPSN4")).trim();
					
					// "$$$" is what saveSelectedMembers writes when it collects no code; it opens
					// the group picker in mode 1, and any other value opens the special-member
					// list in mode 4.
					if(toPSN4.equals("$$$")){
						stage = 1;
						mode = 1;
						task = new LoadingDialog(activity, this);
						task.start();
					}else{
					// 执行选人
					stage = 4;
					mode = 4;
					task = new LoadingDialog(activity, this);
					task.start();
					}
				}
				// 普通人员转交
				else if ("2".equals(toType)) {
					confirmSubmit();
				} else if ("3".equals(toType)) {
					// toType 3 copies goPSN into toPSN and toType 4 copies hid_PSN into toItem
					// before confirming; a toType outside 1 to 4 does nothing.
					activity.getParamMap()
							.put("toPSN",
									((String) activity.getParamMap().get("goPSN"))
											.trim());
					confirmSubmit();
				} else if ("4".equals(toType)) {
					activity.getParamMap()
							.put("toItem",
									((String) activity.getParamMap().get("hid_PSN"))
											.trim());
					confirmSubmit();
				}
			} else {
				// isZBXB "1" skips the toType checks and confirms directly.
				confirmSubmit();
			}
		} else {
			stage = 0;
			task = new LoadingDialog(activity, this);
			task.start();
		}
	}

}
