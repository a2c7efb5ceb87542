/*
 * Runs a contact search screen. Two stacked spinners pick a grouping mode (department, work group
 * or custom group) and then a group, a keyword box narrows the search, and matching people are
 * listed; tapping a person loads their details and opens a detail screen. Every load uses a
 * LoadingDialog built on this activity: action is set first, getResult then runs fetchData for
 * that action, and onComplete handles loader.getResult() in the matching branch. onCreate starts
 * with action-group, whose onComplete creates the spinners, list, tip view and search box that
 * every later load reads, so it must finish before reloadGroup, loadDetail or resetSearch run.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSpinnerView;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.service.workflow.DbgzZfGroupService;
import com.dorlalia.service.workflow.PersonnelInfoService;
import com.dorlalia.service.workflow.PersonnelListService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录Activity
 */

public class OaContactSeacherActivity extends KingoActivity {

	/**
	 * groupList holds the three fixed grouping modes and dropList the groups parsed from the
	 * server for the current mode; they feed the first and second spinner.
	 */
	private List groupList = new ArrayList();
	private List dropList = new ArrayList();
	private ListView listView;

	private ListSpinnerView firstSelector;
	private ListSpinnerView secondSelector;
	
	com.dorlalia.activity_common.adapter.DropDownAdapter adapter; // 通讯录列表显示适配器
	/**
	 * Person rows from the latest list query; fetchData's default branch sets it and showResults
	 * reads it during the same load.
	 */
	private JSONArray dataArray=null;
	private ImageButton backButton;

	private int position = 0; // 下拉框选中位置
	Context context;
	LoadingDialog loader;
	int selectedPosition = 0;
	String pendingText = "";
	/**
	 * Chooses the branch in both fetchData and onComplete; any value other than action-group,
	 * action-detail and action-group-xiala (resetSearch uses action-end) runs the person list
	 * query.
	 */
	String action = "";
	/**
	 * Grouping mode sent to the group query; it must hold the chosen mode before reloadGroup
	 * starts its load.
	 */
	String groupCode = "";
 private LinearLayout topArea,tipView;
 static String TAG="OaContactSeacherActivity";
 private View searchView;// 模糊查询视图
 /**
  * Person code sent to the detail query; it must be set before loadDetail.
  */
 String detailId="";
		/**
		 * 解析字典数据
		 * 
		 * @param data
		 *            JSON字符串
		 * @return 返回下拉框列表
		 */
		private static List parseItems(String data) {
			// Each row becomes an item with dm as key, mc as title and remark, and its index as
			// position, e.g. [{dm:'01',mc:'A'}] gives key 01, title A, position 0. A parse error
			// is caught and the items built so far are returned, so an empty or bad string gives
			// an empty list and a bad third row keeps the first two.
			List items = new ArrayList();

			try {
				JSONArray itemArray = new JSONArray(data);

				String key, value;
				JSONObject itemObject;
				for (int i = 0; i < itemArray.length(); i++) {
					itemObject = itemArray.getJSONObject(i);

					key = itemObject.get("dm").toString().trim();
					value = itemObject.get("mc").toString().trim();

					ListItem item = new ListItem();
					item.setKey(itemObject.get("dm").toString().trim());
					item.setTitle(itemObject.get("mc").toString().trim());
					item.setRemark(itemObject.get("mc").toString().trim());
					      item.setPosition(""+i);
					items.add(item);
				}

				return items;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return items;
		}

		// 切换分组后重新加载下拉框数据
		static void reloadGroup(OaContactSeacherActivity activity) {
			// Setting action before showLoadingDialog makes fetchData run the group query with
			// groupCode; a new LoadingDialog replaces loader, so onComplete reads this load's
			// result.
			activity.action = "action-group-xiala";
			activity.loader = new LoadingDialog(activity.context, activity);
			activity.loader.showLoadingDialog();
		}

		// 加载所选人员的详情
		static void loadDetail(OaContactSeacherActivity activity) {
			// Same pattern as reloadGroup: fetchData queries detailId and onComplete opens the
			// detail screen with the result.
			activity.action = "action-detail";
			activity.loader = new LoadingDialog(activity.context, activity);
			activity.loader.showLoadingDialog();
		}

		/**
		 * 获取按部门、工作组、自定义联系组下拉框列表
		 * 
		 */
		private static 	List defaultGroups() {
			// Keys 0, 1 and 2 are the type codes later read from the first spinner and sent to
			// PersonnelListService; each position matches the list index.
			List items = new ArrayList();

			ListItem dept = new ListItem();
			dept.setKey("0");
			dept.setTitle("按部门");
			dept.setRemark("按部门");
			dept.setPosition("0");
			
			ListItem team = new ListItem();
			team.setKey("1");
			team.setTitle("按工作组");
			team.setRemark("按工作组");
			team.setPosition("1");

			ListItem custom = new ListItem();
			custom.setKey("2");
			custom.setTitle("按自定义联系组");
			custom.setRemark("按自定义联系组");
			custom.setPosition("2");
			
			
			items.add(dept);
			items.add(team);
			items.add(custom);
			return items;
		}
 @Override
public final Object getResult() {
	// Returns the raw JSON text that fetchData gets for the current action.
	return fetchData();
}
	private String fetchData() {
		// In the group and detail branches a caught error leaves ret empty, so onComplete parses
		// an empty string into an empty spinner list or passes an empty string to the detail
		// screen.
		String ret = "";

		if (action.equals("action-group")) {
			// 获取组下拉框数据
			groupList = defaultGroups();
			// 获取第一个组的数据
			DbgzZfGroupService.setType("0");
			DbgzZfGroupService.setLoginId(UserSession.getLoginId());
			try {
				ret = DbgzZfGroupService.queryZfGroup();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else if(action.equals("action-detail")){// 加载人员详情
			PersonnelInfoService.setDm(detailId);
			try {
				ret = PersonnelInfoService.queryPersonnelInfo();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else if (action.equals("action-group-xiala")) {
			// 获取组下拉框数据
			groupList = defaultGroups();
			// 获取所选组的数据
			DbgzZfGroupService.setType(groupCode);
			DbgzZfGroupService.setLoginId(UserSession.getLoginId());
			try {
				ret = DbgzZfGroupService.queryZfGroup();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else {
			// Reads the keys of the current spinner choices; both spinners exist only after the
			// action-group onComplete has run.
			String selectedValue = ((ListItem) firstSelector.getValue()).getKey();
			String selectedValue2 = ((ListItem) secondSelector.getValue()).getKey();
			dataArray = null;
			try {
				PersonnelListService.setType(selectedValue);
				PersonnelListService.setDm(selectedValue2);
				// The search box is looked up on the current searchView, which the group-change
				// branch replaces; adding "" turns the Editable into a String, and an empty box
				// sends an empty keyword.
				EditText edt=(EditText) searchView.findViewById(R.id.ev_input);
				PersonnelListService.setGjc(edt.getText()+"");
				ret = PersonnelListService.queryPersonnelList();
				// Any network or JSON failure falls back to an empty array, so dataArray is not
				// null at the return and showResults shows the empty tip.
				dataArray = new JSONArray(ret);
			} catch (JSONException e) {
				e.printStackTrace();
				try {
					dataArray = new JSONArray("[]");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			} catch (IOException e) {
				e.printStackTrace();
				try {
					dataArray = new JSONArray("[]");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
			ret=dataArray.toString();
		}

		return ret;
	}
	public final void clearList() {
		// Hides the tip and swaps in an empty adapter, so old results disappear while the next
		// query runs.
		tipView.setVisibility(View.GONE);
		 List<ListItem> data = new  ArrayList();
		adapter = new DropDownAdapter(this, data, selectedPosition);
		listView.setAdapter(adapter);	
	}
	public final void resetSearch() {
		clearList();
		// action-end matches no named branch, so fetchData runs the person list query and
		// onComplete calls showResults.
		action = "action-end";
		loader = new LoadingDialog(context, this);
		loader.showLoadingDialog();
	}
	/**
	 * Each row becomes an item keyed by dm, titled "mc   [gw]bm" and carrying its whole JSON
	 * object, e.g. {dm:'7',mc:'Li',gw:'T',bm:'D'} gives "Li   [T]D"; a row missing any of these
	 * fields is skipped. A null or empty array only shows the tip and leaves the adapter that
	 * clearList set.
	 */
	private void showResults() {
		List<ListItem> data = new ArrayList<ListItem>();
		String n = "";
		if (dataArray != null && dataArray.length() > 0) {
			tipView.setVisibility(View.GONE);
			for (int i = 0; i < dataArray.length(); i++) {
				try {
					n = dataArray.getJSONObject(i).getString("dm").trim();
					String mc = dataArray.getJSONObject(i).getString("mc").trim();
					String gw = dataArray.getJSONObject(i).getString("gw").trim();
					String bm = dataArray.getJSONObject(i).getString("bm").trim();
					ListItem listItem = new ListItem();
					listItem.setKey(n);
				    listItem.setTitle(mc+"   ["+gw+"]"+bm);
					listItem.setData(dataArray.getJSONObject(i));
					data.add(listItem);
				} catch (Exception e) {
					e.toString();
				}
			}
			adapter = new DropDownAdapter(this, data, selectedPosition);
			listView.setSelection(selectedPosition);
			listView.setOnItemClickListener(new ContactSeacherItemClickListener(OaContactSeacherActivity.this));
			listView.setAdapter(adapter);
		} else {
			tipView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化视图
	 */
	@Override
	public final void onComplete() {
		// The first load builds the screen: the result fills the second spinner, and views are
		// found and added in the order first spinner, second spinner, search box.
		if (action.equals("action-group")) {
			// 填充当前组及第一个组的设置
			dropList = parseItems(loader.getResult().toString());
			 backButton = (ImageButton) findViewById(R.id.TitleBackBtn);
	            backButton.setOnClickListener(new ResultConfirmClickListener(OaContactSeacherActivity.this));
			Calendar calendar = Calendar.getInstance();// 当作一个参照点
			int today = calendar.get(Calendar.DAY_OF_WEEK);// 今天星期几
			int thisWeek = calendar.get(Calendar.WEEK_OF_YEAR);// 这周第几周
			topArea = (LinearLayout) findViewById(R.id.kxjs_topArea);
			listView = (ListView) findViewById(R.id.kxjs_lv_table);
			tipView=(LinearLayout) findViewById(R.id.ksap_tip);
			ContactLoadCallback loadCallback = new ContactLoadCallback(OaContactSeacherActivity.this);
			ContactSelectCallback selectCallback = new ContactSelectCallback(OaContactSeacherActivity.this);
			
			topArea.setOrientation(LinearLayout.VERTICAL);
		    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    firstSelector = new ListSpinnerView(OaContactSeacherActivity.this, groupList, selectCallback);
			secondSelector = new ListSpinnerView(context, dropList, loadCallback);
		    topArea.addView(firstSelector.getRootView(), layoutParams);
		    topArea.addView(secondSelector.getRootView(), layoutParams);
		    
		    // 添加搜索框布局
		    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		    // Inflated with no parent; the layout params passed to addView set its size.
		    searchView = inflater.inflate(R.layout.edit_seacher,  null);
		    topArea.addView(searchView, layoutParams);
		    
		    // 查询按钮点击事件
		    searchView.findViewById(R.id.btn_seacher).setOnClickListener(new ContactDetailClickListener(OaContactSeacherActivity.this));
		} else if(action.equals("action-detail")){
			Intent intent = new Intent();
			intent.setClass(context, OaContactSeacherDetailActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			context.startActivity(intent);
		}else if(action.equals("action-group-xiala")) {
			// 下拉切换后刷新数据
			dropList = parseItems(loader.getResult().toString());
			ContactRefreshCallback refreshCallback = new ContactRefreshCallback(OaContactSeacherActivity.this);
			secondSelector = new ListSpinnerView(context, dropList, refreshCallback);
			topArea.removeAllViews();
		    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    topArea.addView(firstSelector.getRootView(), layoutParams);
		    topArea.addView(secondSelector.getRootView(), layoutParams);
		    
		    // 添加搜索框
		    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		    searchView = inflater.inflate(R.layout.edit_seacher,  null);
		    topArea.addView(searchView, layoutParams);
		    
		    // 查询按钮点击事件
		    searchView.findViewById(R.id.btn_seacher).setOnClickListener(new ContactDetailClickListenerAlt(OaContactSeacherActivity.this));
		}else {
			// The person list is drawn from dataArray, which fetchData filled during this same
			// load.
			Map items = new HashMap();
			items.put("data", loader.getResult().toString());
		     // 显示人员列表
			showResults();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The title is set before setContentView, and context is saved for the LoadingDialog and
		// the detail Intent.
		titleView.setText("通讯录");
		setContentView(R.layout.new_wdjx_kxjs);

		// 保存Context对象
		context = this;
		
		// 设置待处理操作
		action = "action-group";
		// 启动后台线程读取数据
		loader = new LoadingDialog(context, this);
		loader.showLoadingDialog();
	}
}
