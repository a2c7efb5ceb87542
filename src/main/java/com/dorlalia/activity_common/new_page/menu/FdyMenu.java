/*
 * Builds a grid menu filtered by the user's permissions and, once an item is picked, fetches that
 * item's data and opens its screen with it. The constructor reads the session's user-info JSON and
 * adds one grid cell for each permission key whose value is the string "1". It then attaches a
 * click listener built around this object. As a TaskCallback, getResult runs the query for the
 * current selectedId, and onComplete sends the same id to an activity, passing the loader's result
 * as the "data" extra. Both callbacks need selectedId set before they run, and onComplete also
 * needs loader set; this class never assigns either of them.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_fdygz.GetBjkbActivity;
import com.dorlalia.activity_common.new_fdygz.GetJyzdActivity;
import com.dorlalia.activity_common.new_fdygz.GetRcxqActivity;
import com.dorlalia.activity_common.new_fdygz.WjtfjlActivityQuery;
import com.dorlalia.activity_common.new_fdygz.WjtfjlHomeActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdyBjgzydActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdyCfxxActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdyJfxxActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdyJlxxActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdyPkdaActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdyQgzxActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdySthdActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdyStxxActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdyXsdaActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdyYgzjhActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdyZsbxActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdyZsxxActivity;
import com.dorlalia.activity_common.new_wdsw.GetFdyZxjActivity;
import com.dorlalia.service.calendar.ClubQuery;
import com.dorlalia.service.calendar.MyClassQuery;
import com.dorlalia.service.calendar.UnitQuery;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the menu builder and the task callback, so the grid, the data query and the
 * navigation all share the fields below.
 */
public final class FdyMenu implements TaskCallback {

	/**
	 * Serves as the adapter context, the intent source and the dialog owner; onComplete casts it
	 * to Activity, so it must be an Activity instance or that cast throws ClassCastException.
	 */
	Context context;
	TaskCallback callback;
	/**
	 * Compared against the itemId strings the constructor stores; null or any id not listed makes
	 * fetchItemData return "" and onComplete show the under-construction dialog.
	 */
	String selectedId;
	/**
	 * onComplete calls toString on this loader's getResult in every navigation branch, so the
	 * loader must be non-null and return a non-null result before one of those branches runs.
	 */
	LoadingDialog loader;
	
	public FdyMenu(Context context, View view) {
		this.context = context;
		this.callback = this;
		
		// The passed view is cast directly, so anything other than a GridView throws
		// ClassCastException here.
		GridView gv = (GridView) view;
        List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();

        // Flags are keyed TE5001 and up. Only a value equal to the String "1" turns an item on;
        // "1".equals on an Integer 1 is false, so a numeric flag counts as off.
        JSONObject tempUserRoles=UserSession.current.getUserInfo();
		// Each key has its own try because JSONObject.get throws JSONException when a key is
		// absent; a missing key drops only that one item and the rest of the menu is still built.
		try {
			if ("1".equals(tempUserRoles.get("TE5001"))) {
				// 班级课表
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        // itemId links a cell to its branch in fetchItemData and onComplete, so it must
		        // match the strings compared there exactly.
		        item4.put("itemId", "menu_fdy_id_bjkb");
		        item4.put("itemImage", R.drawable.fdy_bjkb);
		        item4.put("itemText", "班级课表");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			// Same pattern as above: the item is added only when the flag is "1", otherwise it is
			// left out and the next key is checked.
			if ("1".equals(tempUserRoles.get("TE5002"))) {
				// 违纪突发记录 
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_wjtfjl");
		        item4.put("itemImage", R.drawable.fdy_wjtfjl);
		        item4.put("itemText", "违纪突发记录");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			if ("1".equals(tempUserRoles.get("TE5003"))) {
				// 住宿信息
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_zsxx");
		        item4.put("itemImage", R.drawable.fdy_zsxx);
		        item4.put("itemText", "住宿信息");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			if ("1".equals(tempUserRoles.get("TE5004"))) {
				// 住宿表现
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_zsbx");
		        item4.put("itemImage", R.drawable.fdy_zsbx);
		        item4.put("itemText", "住宿表现");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			if ("1".equals(tempUserRoles.get("TE5005"))) {
				// 人才需求
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_rcxq");
		        item4.put("itemImage", R.drawable.fdy_rcxq);
		        item4.put("itemText", "人才需求");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			if ("1".equals(tempUserRoles.get("TE5006"))) {
				// 就业指导
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_jyzd");
		        item4.put("itemImage", R.drawable.fdy_jyzd);
		        item4.put("itemText", "就业指导");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			if ("1".equals(tempUserRoles.get("TE5007"))) {
				// 学生档案
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_xsda");
		        // Items from here on mostly reuse the stu_ drawables, so the image does not always
		        // match the fdy_ naming used above.
		        item4.put("itemImage", R.drawable.xsda);
		        item4.put("itemText", "学生档案");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			if ("1".equals(tempUserRoles.get("TE5008"))) {
				//奖励信息
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        // Insertion order alone sets grid position; the SimpleAdapter shows the maps in
		        // the order they were added to data.
		        item4.put("itemId", "menu_fdy_id_jlxx");
		        item4.put("itemImage", R.drawable.stu_jlxx);
		        
		        item4.put("itemText", "奖励信息");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		
		try {
			if ("1".equals(tempUserRoles.get("TE5009"))) {
				// 处分信息
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_cfxx");
		        item4.put("itemImage", R.drawable.stu_cfxx);
		        item4.put("itemText", "处分信息");
		       
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			if ("1".equals(tempUserRoles.get("TE5010"))) {
				// 缴费
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_jfxx");
		        item4.put("itemImage", R.drawable.stu_jfxx);
		        item4.put("itemText", "交费信息");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			if ("1".equals(tempUserRoles.get("TE5013"))) {
				// 助学金
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_zxj");
		        item4.put("itemImage", R.drawable.stu_zxj);
		        item4.put("itemText", "助学金");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		
		try {
			if ("1".equals(tempUserRoles.get("TE5014"))) {
				// 勤工助学
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_qgzx");
		        item4.put("itemImage", R.drawable.stu_qgzx);
		       
		        item4.put("itemText", "勤工助学");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		
		// TE5016 is checked before TE5015, and TE5012 after both, so grid order does not follow
		// the key numbers. For example, a user flagged for TE5015, TE5016 and TE5012 sees 社团活动,
		// 社团信息, 贫困档案 in that order.
		try {
			if ("1".equals(tempUserRoles.get("TE5016"))) {
				// 社团活动
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_sthd");
		        item4.put("itemImage", R.drawable.stu_sthd);
		        
		        item4.put("itemText", "社团活动");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			if ("1".equals(tempUserRoles.get("TE5015"))) {
				// 社团信息
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_stxx");
		        item4.put("itemImage", R.drawable.stu_stxx);
		      
		        item4.put("itemText", "社团信息");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			if ("1".equals(tempUserRoles.get("TE5012"))) {
				// 贫困档案
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_pkda");
		        // This cell uses the same icon as 社团信息, so the two differ only by their text.
		        item4.put("itemImage", R.drawable.stu_stxx);
		      
		        item4.put("itemText", "贫困档案");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			if ("1".equals(tempUserRoles.get("TE5017"))) {
				// 班级工作要点  
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_bjgzyd");
		        // The 班级工作要点 and 月工作计划 items below also reuse that icon.
		        item4.put("itemImage", R.drawable.stu_stxx);
		      
		        item4.put("itemText", "班级工作要点");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			if ("1".equals(tempUserRoles.get("TE5018"))) {
				// 月工作计划
		        HashMap<String, Object> item4 = new HashMap<String, Object>();
		        item4.put("itemId", "menu_fdy_id_ygzjh");
		        item4.put("itemImage", R.drawable.stu_stxx);
		      
		        item4.put("itemText", "月工作计划");
		        data.add(item4);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		// Only itemImage and itemText are bound, to R.id.ItemImage and R.id.ItemText in menu_item;
		// itemId stays in each map but is never drawn.
		SimpleAdapter sa = new SimpleAdapter(context, data, R.layout.menu_item, new String[] {"itemImage", "itemText"}, new int[] {R.id.ItemImage, R.id.ItemText});
        gv.setAdapter(sa);

        // The listener is given this instance, the same TaskCallback whose getResult and
        // onComplete act on selectedId.
        gv.setOnItemClickListener(new MenuItemClickListener(this));
	}

	/**
	 * Does the same as onComplete's inline branches but targets GetJyzdActivity; fetchItemData
	 * leaves its data as "" for this id, so whatever loader holds is passed through unchanged.
	 */
	private void openEmploymentGuide() {
		Intent intent = new Intent(context, GetJyzdActivity.class);
		intent.putExtra("data", loader.getResult().toString());
		AppUtils2.openActivityOrAlert((Activity) context, intent);
	}

	/**
	 * Maps selectedId to a blocking query. Most ids fetch the current user's classes via
	 * MyClassQuery with the session user id; rcxq fetches units and stxx fetches clubs. jyzd and
	 * unknown ids fetch nothing. For example, "menu_fdy_id_rcxq" returns UnitQuery.queryUnits(),
	 * and "menu_fdy_id_xsda" returns queryMyClasses(userId).
	 */
	private String fetchItemData() {
		// The starting "" is what callers get both when no branch matches and when a query throws.
		String data = "";
		try {
			if ("menu_fdy_id_bjkb".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_wjtfjl".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_zsxx".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_zsbx".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_rcxq".equals(selectedId)) {
				data = UnitQuery.queryUnits();
			}else if ("menu_fdy_id_jyzd".equals(selectedId)) {
				// 就业指导：页面自行查询，onComplete 中打开
			}else if ("menu_fdy_id_xsda".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_jlxx".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_cfxx".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_jfxx".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_zxj".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_qgzx".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_sthd".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_stxx".equals(selectedId)) {
				data =  ClubQuery.queryClubs();
			}else if ("menu_fdy_id_pkda".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_wjtfsj".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_bjgzyd".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}else if ("menu_fdy_id_ygzjh".equals(selectedId)) {
				data = MyClassQuery.queryMyClasses(UserSession.current.getUserId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Sends selectedId to its screen. Every navigation branch puts loader.getResult().toString()
	 * into the "data" extra and opens the intent through AppUtils2.openActivityOrAlert with
	 * context cast to Activity. Ids with no branch, including null, fall through to the
	 * under-construction dialog.
	 */
	@Override
	public void onComplete() {
		if ("menu_fdy_id_bjkb".equals(selectedId)) {
			Intent intent = new Intent(context, GetBjkbActivity.class);
			// The target activity receives the result only as a String, so any structure must be
			// rebuilt from "data" on the other side.
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_wjtfjl".equals(selectedId)) {
			Intent intent = new Intent(context, WjtfjlHomeActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_zsxx".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdyZsxxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_zsbx".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdyZsbxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_rcxq".equals(selectedId)) {
			Intent intent = new Intent(context, GetRcxqActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_jyzd".equals(selectedId)) {
			// Delegates to the helper instead of building the intent inline; the outcome matches
			// the other branches apart from the target class.
			openEmploymentGuide();
		}else if ("menu_fdy_id_xsda".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdyXsdaActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_jlxx".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdyJlxxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_cfxx".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdyCfxxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_jfxx".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdyJfxxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_zxj".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdyZxjActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_qgzx".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdyQgzxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_sthd".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdySthdActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_stxx".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdyStxxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_pkda".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdyPkdaActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_wjtfsj".equals(selectedId)) {
			// This id reaches WjtfjlActivityQuery, not WjtfjlHomeActivity, which the
			// menu_fdy_id_wjtfjl branch opens.
			Intent intent = new Intent(context, WjtfjlActivityQuery.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_bjgzyd".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdyBjgzydActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_fdy_id_ygzjh".equals(selectedId)) {
			Intent intent = new Intent(context, GetFdyYgzjhActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
        }else {
			// Because setCancelable(false) is set, back presses and taps outside cannot dismiss
			// this dialog; only the 确定 button, handled by a BuildingDialogListener built on this,
			// closes it.
			new AlertDialog.Builder(context)
				.setTitle("功能正在建设中")
				.setMessage("功能正在建设中！")
				.setCancelable(false)
				.setPositiveButton("确定", new BuildingDialogListener(this))
				.show();
		}
	}

	/**
	 * Runs the selected query in whatever thread calls it and returns its String, which is "" when
	 * there is nothing to fetch or the query fails.
	 */
	@Override
	public Object getResult() {
		return fetchItemData();
	}

}
