/*
 * Builds the OA grid menu, loads data for the tapped item and then opens the matching screen. The
 * page is its own TaskCallback. The item listener sets menuId and action and creates dataLoader
 * with this callback. getResult fetches data through loadOaData, and onComplete reads the loader's
 * result to pick an activity. The shared fields menuId, action and dataLoader, plus OaMenu's
 * static counts, carry state between these steps. When action is "action_msgcount", both methods
 * take the count path, and onComplete refills the grid instead of opening anything.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.adapter.MenuAdapter;
import com.dorlalia.activity_common.office.GetDbgzActivity;
import com.dorlalia.activity_common.office.GetDbgzActivity_new;
import com.dorlalia.activity_common.office.GetGbglActivity;
import com.dorlalia.activity_common.office.GetHdapActivity;
import com.dorlalia.activity_common.office.GetHyapActivity;
import com.dorlalia.activity_common.office.GetLcjkActivity;
import com.dorlalia.activity_common.office.GetNbgzCgxActivity;
import com.dorlalia.activity_common.office.GetNbgzlcActivity;
import com.dorlalia.activity_common.office.GetOaTzggActivity;
import com.dorlalia.activity_common.office.GetOaZxunActivity;
import com.dorlalia.activity_common.office.GetRcapActivity;
import com.dorlalia.activity_common.office.GetYbgzActivity;
import com.dorlalia.activity_common.office.GetYbgz_syyxy_main_Activity;
import com.dorlalia.activity_common.office.GetYzfActivity;
import com.dorlalia.activity_common.office.GetZbapActivity;
import com.dorlalia.activity_common.office.GetZbgzActivity;
import com.dorlalia.activity_common.office.GetZgzzdapActivity;
import com.dorlalia.activity_common.office.GetZxxxActivity;
import com.dorlalia.activity_common.office.OaContactSeacherActivity;
import com.dorlalia.activity_common.oa.dcdb.GetDcdbHomeActivity;
import com.dorlalia.service.supervision.SummaryService;
import com.dorlalia.service.workflow.CgxListRequest;
import com.dorlalia.service.workflow.DutyList;
import com.dorlalia.service.workflow.ExpenseItemList;
import com.dorlalia.service.workflow.HdapService;
import com.dorlalia.service.workflow.MeetingList;
import com.dorlalia.service.workflow.MeetingListService;
import com.dorlalia.service.workflow.MessageCount;
import com.dorlalia.service.workflow.TodayTaskQuery;
import com.dorlalia.service.workflow.TodoList;
import com.dorlalia.service.workflow.WorkflowList;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OA应用页面的菜单功能页
 */
final public class OaMenuPage implements TaskCallback {
	/**
	 * The container view passed to the constructor, cast to GridView.
	 */
	private GridView gridView;
	/**
	 * The tapped item's id, which chooses the branch in both loadOaData and onComplete.
	 */
	String menuId;
	/**
	 * Cast to Activity whenever a screen is opened, so it must be an Activity.
	 */
	Context context;
	TaskCallback callback;
	/**
	 * Set by the item listener; onComplete reads its result.
	 */
	LoadingDialog dataLoader;
	/**
	 * "action_msgcount" selects the count path, and the item listener resets it to "".
	 */
	String action = "";

	public OaMenuPage(Context context, View container) {
		this.context = context;
		this.callback = this;
		// A container that is not a GridView throws ClassCastException here.
		this.gridView = (GridView)container;
		setupGrid();//设置OA应用的九宫格图标
		// The grid is filled first, and the count task starts only after that.
		new MessageCountTask(this).execute("");
	}

	/**
	 * 设置OA应用的菜单功能按钮
	 */
	void setupGrid() {
		// Each call builds a new list and adapter. onComplete calls this again after updating
		// OaMenu.pendingCount.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String,Object>>();
		OaMenu.addOaMenuItems(data);//数据放入九宫格
		MenuAdapter gridAdapter = new MenuAdapter(this.context, data);
		gridView.setAdapter(gridAdapter);
		// A fresh item listener is attached every time the grid is rebuilt.
		gridView.setOnItemClickListener(new OaMenuItemClickListener(this));
	}

	
	/**
	 * 加载所选功能的数据
	 */
	@Override
	public Object getResult() {
		return loadOaData();
	}

	/**
	 * 数据加载完成后，根据用户选择的功能不同执行不同的动作
	 */
	@Override
	public void onComplete() {
		//根据用户选择通过菜单项的ID判断功能
		if(action.equals("action_msgcount")) {//获取用户的消息条数
			// The count result is a JSON array whose first object holds "sl". For example,
			// [{"sl":"3"}] gives 3, while [] or unparsable JSON gives 0.
			String data = (String)dataLoader.getResult();
			try {
				JSONArray array = new JSONArray(data);
				if (array.length() > 0) {
					OaMenu.pendingCount = Integer.valueOf(array.getJSONObject(0).getString("sl"));
				}else {
					OaMenu.pendingCount = 0;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				OaMenu.pendingCount = 0;
			}
			
			setupGrid();//重新为九宫格填充数据
		}else if("menu_oa_id_nbgz".equals(menuId)) {//内部工作
			// loadOaData makes the same check to choose between CgxListRequest and WorkflowList,
			// so the fetched data matches the activity opened here.
			if(AppUtils2.isUnrestrictedUser()){
				
				Intent i = new Intent(context, GetNbgzCgxActivity.class);
				// The loaded string goes to the activity as the "data" extra. For ids that
				// loadOaData fetches nothing for, such as ybgz or lcjk, this is "".
				i.putExtra("data", dataLoader.getResult().toString());
				AppUtils2.openActivityOrAlert((Activity) context, i);
				
			}else{
			
				Intent i = new Intent(context, GetNbgzlcActivity.class);
				i.putExtra("data", dataLoader.getResult().toString());
				AppUtils2.openActivityOrAlert((Activity) context, i);
			}
			
		}else if("menu_oa_id_dbgz".equals(menuId)) {//待办工作
			
			if(AppUtils2.isUnrestrictedUser()){
				
				Intent i = new Intent(context, GetDbgzActivity_new.class);
				i.putExtra("data", dataLoader.getResult().toString());
				AppUtils2.openActivityOrAlert((Activity) context, i);
				
			}else{
			
				Intent i = new Intent(context, GetDbgzActivity.class);
				i.putExtra("data", dataLoader.getResult().toString());
				AppUtils2.openActivityOrAlert((Activity) context, i);
			}
			
		}else if("menu_oa_id_rcap".equals(menuId)) {//日程安排
			Intent i = new Intent(context, GetRcapActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_oa_id_hyap".equals(menuId)) {//会议安排
			Intent i = new Intent(context, GetHyapActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_oa_id_hdap".equals(menuId)) {//活动安排
			Intent i = new Intent(context, GetHdapActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_oa_id_zbap".equals(menuId)) {//值班安排
			Intent i = new Intent(context, GetZbapActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_oa_id_tztg".equals(menuId)) {//通知通告
			if(NetworkClient.schoolCode.equals("12105")) {
				Intent i = new Intent(context, GetOaTzggActivity.class);
				i.putExtra("data", dataLoader.getResult().toString());
				AppUtils2.openActivityOrAlert((Activity) context, i);
				
			}else {
				Intent i = new Intent(context, GetOaTzggActivity.class);
				i.putExtra("data", dataLoader.getResult().toString());
				AppUtils2.openActivityOrAlert((Activity) context, i);
			}
			
		}else if("menu_oa_id_zgzzdap".equals(menuId)) {
			Intent i = new Intent(context, GetZgzzdapActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_oa_id_zxxx".equals(menuId)) {//在线学习
			Intent i = new Intent(context, GetZxxxActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_oa_id_ybgz".equals(menuId)) {
			// The code is trimmed first, so " 00578 " also matches.
			if(NetworkClient.schoolCode.trim().equals("00578")) {
				Intent i = new Intent(context, GetYbgz_syyxy_main_Activity.class);
				i.putExtra("data", dataLoader.getResult().toString());
				AppUtils2.openActivityOrAlert((Activity) context, i);
			}else {
				Intent i = new Intent(context, GetYbgzActivity.class);
				i.putExtra("data", dataLoader.getResult().toString());
				AppUtils2.openActivityOrAlert((Activity) context, i);
			}
			
		}else if("menu_oa_id_gbgl".equals(menuId)) {
			Intent i = new Intent(context, GetGbglActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_oa_id_lcjk".equals(menuId)) {//流程监控
			Intent i = new Intent(context, GetLcjkActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_oa_id_dcdb".equals(menuId)) {
			Intent i = new Intent(context, GetDcdbHomeActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_oa_id_zaib".equals(menuId)) {
			Intent i = new Intent(context, GetZbgzActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_oa_id_yizf".equals(menuId)) {
			Intent i = new Intent(context, GetYzfActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
		}else if("menu_oa_id_txl".equals(menuId)) {//通讯录
			Intent i = new Intent(context, OaContactSeacherActivity.class);
			// The contact search gets the fixed string "123", because loadOaData has no branch for
			// this id.
			i.putExtra("data", "123");
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if(menuId.contains("menu_oa_id_TE12_ZX")) {
			
			String pic = menuId;
			String content = menuId;
			
			Intent i = new Intent(context, GetOaZxunActivity.class);
			i.putExtra("data", content);
			AppUtils2.openActivityOrAlert((Activity) context, i);
		}else {
			// Any other id shows a dialog that cannot be cancelled and can only be closed with its
			// confirm button.
			new AlertDialog.Builder(context)
					.setTitle("功能正在建设中")
					.setMessage("功能正在建设中！")
					.setCancelable(false)
					.setPositiveButton("确定", new OaMenuDialogListener(this))
					.show();
		}
		
	}
	
	
	/**
	 * 加载菜单功能的数据
	 * 
	 * @return 数据的JSON字符串
	 */
	private String loadOaData() {
		// Starts as "", so an unmatched id or a thrown exception returns "".
		String result = "";
		try {
			if(action.equals("action_msgcount")) {//调用接口获取消息的条数
				// Each service gets the login id through its static setter just before its fetch
				// call.
				MessageCount.setLoginId(UserSession.getLoginId());
				result = MessageCount.getCount();
				String str="action_msgcount="+result;
				
				// This inner try keeps a summary failure from discarding the count already stored
				// in result.
				try {
					String fh = SummaryService.fetchSummary();
					
					String jbcl = "";
					String fhdb = "";
					String ldyj = "";
					try {
						JSONArray array = new JSONArray(fh);
						if (array.length() > 0) {
							JSONObject o = array.getJSONObject(0);
							jbcl = o.getString("jbcl");
							fhdb = o.getString("fhdb");
							ldyj = o.getString("ldyj");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					// The three summary fields are added together. For example, "2", "1" and "4"
					// give supervisionCount 7. If the array is empty, the fields stay "",
					// Integer.valueOf throws, and the exception is caught below, leaving
					// supervisionCount unchanged.
					int temp = Integer.valueOf(jbcl) + Integer.valueOf(fhdb);
					OaMenu.supervisionCount = temp + Integer.valueOf(ldyj);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			} else if("menu_oa_id_nbgz".equals(menuId)) {//内部工作
				// This must match the check in onComplete so that the fetched list suits the
				// opened activity.
				if(AppUtils2.isUnrestrictedUser()){
					CgxListRequest.setLoginId(UserSession.getLoginId());
					result = CgxListRequest.getCgxList();
				}else{
					WorkflowList.setLoginId(UserSession.getLoginId());
					result = WorkflowList.loadWorkflowList();
				}
				
			} else if("menu_oa_id_dbgz".equals(menuId)) {//待办工作
				TodoList.setLoginId(UserSession.getLoginId());
				result = TodoList.getList();
				
			} else if("menu_oa_id_rcap".equals(menuId)) {//日程安排
				MeetingList.setLoginId(UserSession.getLoginId());
				result = MeetingList.loadMeetingList();
				
			} else if("menu_oa_id_hyap".equals(menuId)) {//会议安排
				MeetingListService.setLoginId(UserSession.getLoginId());
				result = MeetingListService.loadList();
				
				
			} else if("menu_oa_id_hdap".equals(menuId)) {//活动安排
				HdapService.setLoginId(UserSession.getLoginId());
				result = HdapService.queryHdap();
				
			} else if("menu_oa_id_zbap".equals(menuId)) {//值班安排
				DutyList.setLoginId(UserSession.getLoginId());
				result = DutyList.query();
				
			} else if("menu_oa_id_ybgz".equals(menuId)) {
				
			} else if("menu_oa_id_gbgl".equals(menuId)) {
				
			} else if("menu_oa_id_lcjk".equals(menuId)) {//流程监控
				
			} else if("menu_oa_id_dcdb".equals(menuId)) {
				
			} else if("menu_oa_id_zaib".equals(menuId)) {
				TodayTaskQuery.setLoginId(UserSession.getLoginId());
				result = TodayTaskQuery.queryTodayTasks();
				
			} else if("menu_oa_id_yizf".equals(menuId)) {
				ExpenseItemList.setLoginId(UserSession.getLoginId());
				result = ExpenseItemList.query();
			}
		} catch (Exception e) {
			// Any service failure is only logged, and the method returns whatever result held at
			// that point.
			e.printStackTrace();
		}
		return result;
	}
	
	
}
