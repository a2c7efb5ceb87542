/*
 * Builds the teacher menu grid. For a chosen entry, it fetches that entry's data and opens the
 * matching screen. The constructor fills a GridView with campus menu items and hands clicks to a
 * listener built with this page. As a TaskCallback, getResult picks a static service call by
 * menuId and returns its JSON string. onComplete then reads the loader's result and passes it to
 * the activity for the same menuId. menuId and dataLoader are shared by both callbacks and are not
 * assigned in this class, so they must be set before either runs.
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
import com.dorlalia.activity_common.new_ggfw.GeneralTzggActivity;
import com.dorlalia.activity_common.new_ggfw.GetAddressListActivity;
import com.dorlalia.activity_common.new_ggfw.GetCalendarActivity;
import com.dorlalia.activity_common.new_ggfw.GetMessageActivity;
import com.dorlalia.activity_common.new_ggfw.GetMobileRepairActivity;
import com.dorlalia.activity_common.new_ggfw.GetScheduleActivity;
import com.dorlalia.activity_common.new_ggfw.GetSchoolNotifyActivity;
import com.dorlalia.activity_common.new_ggfw.GetSchoolPicActivity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Tsjy_Activity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Tz_Activity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Xw_Activity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Ykt_Jy_Activity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Ykt_Ye_Activity;
import com.dorlalia.service.calendar.SemesterDropdown;
import com.dorlalia.service.campus.DepartmentDirectory;
import com.dorlalia.service.campus.JournalService;
import com.dorlalia.service.campus.NoticeList;
import com.dorlalia.service.campus.SchoolInfoService;
import com.dorlalia.service.campus.SchoolPicService;
import com.dorlalia.service.campus.TimetableTypes;
import com.dorlalia.service.campus.ajax.CardBalance;
import com.dorlalia.service.campus.ajax.TsRecordQuery;
import com.dorlalia.service.repair.RepairDeptService;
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
 * 教职工应用页面的功能列表
 */
public final class TeacherMenuPage implements TaskCallback {

	/**
	 * Loader whose getResult() onComplete reads, via toString(), as the payload for every screen
	 * it opens; it must be non-null before onComplete runs.
	 */
	LoadingDialog dataLoader;
	
	/**
	 * Used as the adapter and dialog context and cast to Activity to start screens, so it must be
	 * an Activity.
	 */
	Context context;
	
	/**
	 * Points at this page itself.
	 */
	TaskCallback callback;
	
	/**
	 * Key of the selected entry. Both callbacks compare it against string literals with equals, so
	 * a null id matches nothing: no fetch, then the under-construction dialog.
	 */
	String menuId;

	public TeacherMenuPage(Context context, View container) {
		this.context = context;
		this.callback = this;
		
		// The view passed in must be a GridView, or this cast throws ClassCastException.
		GridView gridView = (GridView) container;
		
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String,Object>>();
		CampusMenuItems.addCampusMenuItems(data);//加载通用校园功能的数据
		gridView.setAdapter(new MenuAdapter(this.context, data));
		
		// Item clicks go to a listener that receives this page.
		gridView.setOnItemClickListener(new TeacherMenuPageItemClickListener(this));
	}

	@Override
	public Object getResult() {
		// Returns the current entry's JSON string, or an empty string when menuId matches no
		// branch or the fetch throws.
		return loadMenuData();
	}

	@Override
	public void onComplete() {
		if("menu_tea_id_xlcx".equals(menuId)) {//校历查询
			// Both school-code paths open the calendar screen with the same data extra.
			if(NetworkClient.schoolCode.equals("12105")) {
				Intent i = new Intent(context, GetCalendarActivity.class);
				i.putExtra("data", dataLoader.getResult().toString());
				AppUtils2.openActivityOrAlert((Activity) context, i);
				
			}else {
				Intent i = new Intent(context, GetCalendarActivity.class);
				i.putExtra("data", dataLoader.getResult().toString());
				AppUtils2.openActivityOrAlert((Activity) context, i);
			}
			
		}else if("menu_tea_id_xntxl".equals(menuId)){
			Intent i = new Intent(context, GetAddressListActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_tea_id_xcskb".equals(menuId)){
			Intent i = new Intent(context, GetScheduleActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_tea_id_xxtz".equals(menuId)){
			// Unlike the other entries, the message list is started with startActivityForResult
			// and request code 0, so the hosting activity's onActivityResult receives its result.
			Intent i = new Intent(context, GetMessageActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			((Activity) context).startActivityForResult(i, 0);
			
		}else if("menu_tea_id_zsbx".equals(menuId)){
			Intent i = new Intent(context, GetMobileRepairActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_tea_id_xyjj".equals(menuId)){
			Intent intent_xyjj = new Intent((Activity) context, GeneralTzggActivity.class);
			// The college profile uses the generic notice screen, which takes title, content,
			// publisher, time, url and type extras instead of raw data.
			String data = dataLoader.getResult().toString();
			String title = "";// 公告标题
			String content = "";// 公告内容
			try {
				// 取得json里面的第一个json对象
				JSONArray array = new JSONArray(data);
				// An empty array or text that is not a JSON array throws JSONException before the
				// title is set, leaving title and content empty. The screen still opens, with
				// empty text.
				JSONObject o = array.getJSONObject(0);
				// 读取json 字段的值赋给变量
				title = "学院简介";
				content = o.getString("content");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			intent_xyjj.putExtra("title", title);
			intent_xyjj.putExtra("content", content);
			intent_xyjj.putExtra("fbr", "");
			intent_xyjj.putExtra("sj", "");
			intent_xyjj.putExtra("url", NetworkClient.casServerUrl);
			intent_xyjj.putExtra("ggtype", "xyjj");
			AppUtils2.openActivityOrAlert((Activity)context, intent_xyjj);
			
		}else if("menu_tea_id_xyfg".equals(menuId)){
			Intent i = new Intent(context, GetSchoolPicActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_tea_id_xnxx".equals(menuId)){
			Intent i = new Intent(context, GetSchoolNotifyActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			// The xnxx and xngg entries open the same notify screen; the type extra tells it which
			// list it shows.
			i.putExtra("type", "xnxx");
			AppUtils2.openActivityOrAlert((Activity) context, i);
			
		}else if("menu_tea_id_xngg".equals(menuId)){
			Intent i = new Intent(context, GetSchoolNotifyActivity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			i.putExtra("type", "xngg");
			AppUtils2.openActivityOrAlert((Activity) context, i);
		}else if("menu_tea_id_cdzy_xw".equals(menuId)){
			Intent i = new Intent(context, Cdzy_Xw_Activity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
		}
		else if("menu_tea_id_cdzy_tz".equals(menuId)){
			Intent i = new Intent(context, Cdzy_Tz_Activity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
		}
		else if("menu_tea_id_cdzy_tsjy".equals(menuId)){
			Intent i = new Intent(context, Cdzy_Tsjy_Activity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
		}
		else if("menu_tea_id_cdzy_ykt_ye".equals(menuId)){
			Intent i = new Intent(context, Cdzy_Ykt_Ye_Activity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
		}
		else if("menu_tea_id_cdzy_ykt_jyjl".equals(menuId)){
			Intent i = new Intent(context, Cdzy_Ykt_Jy_Activity.class);
			i.putExtra("data", dataLoader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, i);
		}
		else {
			// Any other id, including null, shows a non-cancelable dialog whose only button is
			// handled by a listener built with this page.
			new AlertDialog.Builder(context)
					.setTitle("功能正在建设中")
					.setMessage("功能正在建设中！")
					.setCancelable(false)
					.setPositiveButton("确定", new TeacherMenuDialogListener(this))
					.show();
			
		}
		
	}
	
	/**
	 * 加载菜单功能的数据
	 * 
	 * @return 数据的JSON字符串
	 */
	private String loadMenuData() {
		// Starts empty, so unknown ids and caught failures both return an empty string.
		String result = "";
		try{
			if ("menu_tea_id_xlcx".equals(menuId)) {//校历查询
				result = SemesterDropdown.getSemesterOptions();

			}else if("menu_tea_id_xntxl".equals(menuId)) {//校内通讯录
				result = DepartmentDirectory.loadDepartmentAddresses();
				
			}else if("menu_tea_id_xcskb".equals(menuId)) {//课表
				result = TimetableTypes.loadTimetableTypes();
				
			}else if("menu_tea_id_xxtz".equals(menuId)) {
				// The notice list is loaded for the logged-in user, whose id is set on NoticeList
				// first.
				NoticeList.setLoginId(UserSession.getLoginId());
				result = NoticeList.loadNoticeList();
			}else if("menu_tea_id_zsbx".equals(menuId)){//住宿报修
				result=RepairDeptService.loadDepts();
			} else if("menu_tea_id_xyjj".equals(menuId)){//学院简介
				result = SchoolInfoService.fetchSchoolInfo();
			} else if("menu_tea_id_xyfg".equals(menuId)){//学院风光
				result = SchoolPicService.fetchSchoolPics();
			} else if("menu_tea_id_xnxx".equals(menuId)){//校内信息
				// Login id and type list are set just before each fetch; the xnxx and xngg
				// branches differ only in their semicolon-separated type lists.
				JournalService.setLoginId("webmaster");
				JournalService.setTypes("jxky;mtbb;ryhj;twrd;zsjy");
				result = JournalService.fetchJournals();
			} else if("menu_tea_id_xngg".equals(menuId)){//校内公告
				JournalService.setLoginId("webmaster");
				JournalService.setTypes("jzgJWXX;jzgTZGG;jzgXNXW;xngg");
				result = JournalService.fetchJournals();
			}
			else if("menu_tea_id_cdzy_tsjy".equals(menuId)){
				// Records are queried with the login id as the person code.
				TsRecordQuery.setPersonCode(UserSession.getLoginId());
				result = TsRecordQuery.getRecords();
			}
			else if("menu_tea_id_cdzy_ykt_ye".equals(menuId)){
				// The balance lookup is keyed by the logged-in user's id, set before the call.
				CardBalance.setLoginId(UserSession.getLoginId());
				result = CardBalance.getBalance();
			}
			else if("menu_tea_id_cdzy_ykt_jyjl".equals(menuId)){
				// No request is made for transaction records; onComplete passes this empty string
				// as the data extra.
				result = "";
			}
		} catch (Exception e) {
			// Any service exception is printed and swallowed. result is assigned only when a call
			// returns, so a failure yields an empty string instead of an exception.
			e.printStackTrace();
		}
		return result;
	}


}
