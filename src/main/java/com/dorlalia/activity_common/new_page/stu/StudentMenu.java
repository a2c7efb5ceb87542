/*
 * Builds the student function grid from permission flags in the signed-in user's info, then runs
 * the chosen item through a load-and-open cycle. The constructor adds one adapter row for each
 * enabled flag and installs StudentMenuItemClickListener. A click stores the row's itemId in
 * selectedItemId and starts a LoadingDialog whose callback is this object. getResult maps that id
 * to a backend query and returns its string. onComplete maps the same id to a detail activity,
 * passing the loader's result as the "data" extra, or shows a notice for an unmatched id; both
 * read selectedItemId, so the listener must set it before creating the loader.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_fdygz.GetJyzdActivity;
import com.dorlalia.activity_common.new_fdygz.GetRcxqActivity;
import com.dorlalia.activity_common.new_wdsw.GetCfxxActivity;
import com.dorlalia.activity_common.new_wdsw.GetJfxxActivity;
import com.dorlalia.activity_common.new_wdsw.GetJlxxActivity;
import com.dorlalia.activity_common.new_wdsw.GetPkzzActivity;
import com.dorlalia.activity_common.new_wdsw.GetQgzxActivity;
import com.dorlalia.activity_common.new_wdsw.GetReceiveActivity;
import com.dorlalia.activity_common.new_wdsw.GetSthdActivity;
import com.dorlalia.activity_common.new_wdsw.GetStxxActivity;
import com.dorlalia.activity_common.new_wdsw.GetSztzhdActivity;
import com.dorlalia.activity_common.new_wdsw.GetSztzhdcjActivity;
import com.dorlalia.activity_common.new_wdsw.GetXsdaActivity;
import com.dorlalia.activity_common.new_wdsw.GetZsbxActivity;
import com.dorlalia.activity_common.new_wdsw.GetZsxxActivity;
import com.dorlalia.activity_common.new_wdsw.GetZxdkActivity;
import com.dorlalia.service.calendar.ClubQuery;
import com.dorlalia.service.calendar.EnrollmentStatusQuery;
import com.dorlalia.service.calendar.TermStatusQuery;
import com.dorlalia.service.calendar.UnitQuery;
import com.dorlalia.service.student.DormRoomService;
import com.dorlalia.service.student.LoanService;
import com.dorlalia.service.student.PunishmentRecordFetcher;
import com.dorlalia.service.student.RewardRecordFetcher;
import com.dorlalia.service.student.StudentRecordQuery;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own TaskCallback, so one instance both builds the menu and supplies the query and
 * completion steps for every click.
 */
public final class StudentMenu implements TaskCallback {
	/**
	 * Replaced by the click listener on each selection other than the fh id; it is null until the
	 * first such click, so onComplete and openEmploymentGuide must not run before one.
	 */
	LoadingDialog loader;
	Context context;
	/**
	 * Id of the last clicked row, written by the click listener; getResult and onComplete both
	 * branch on it, and a later click overwrites it.
	 */
	String selectedItemId;
	/**
	 * Set to this instance in the constructor and kept as a field so the listener can hand it to
	 * the LoadingDialog.
	 */
	TaskCallback callback;

	/**
	 * viewStudentInfo must be a GridView, or the cast below throws ClassCastException.
	 */
	public StudentMenu(Context context, final View viewStudentInfo) {
		this.context = context;
		callback = this;
		
		// 往数据List添加项, 构造菜单选项SimpleAdapter的数据
		GridView gv_stu_func = (GridView) viewStudentInfo;
		// Each row holds itemId, used for dispatch, plus itemImage and itemText, which the adapter
		// shows; rows appear in the grid in the order the flag checks run.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		// Each item is added only when its flag's value equals the string "1".
		JSONObject userInfo = UserSession.getUserInfo();
		
		try {
			// JSONObject.get throws JSONException for an absent key, so a missing flag is caught
			// and its item skipped; a non-string value such as the number 1 also fails the equals
			// test and hides the item.
			if ("1".equals(userInfo.get("XS1301"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_jlxx");
				item.put("itemImage", R.drawable.stu_jlxx);
				item.put("itemText", "奖励信息");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		// Each check has its own try block, so one missing key does not stop the remaining items
		// from being added.
		try {
			if ("1".equals(userInfo.get("XS1302"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_cfxx");
				item.put("itemImage", R.drawable.stu_cfxx);
				item.put("itemText", "处分信息");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		try {
			if ("1".equals(userInfo.get("XS1303"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_xfxf");
				item.put("itemImage", R.drawable.stu_xfxf);
				item.put("itemText", "学分学费");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		
		try {
			if ("1".equals(userInfo.get("XS1305"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_zsxx");
				item.put("itemImage", R.drawable.stu_zsxx);
				item.put("itemText", "住宿信息");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		try {
			if ("1".equals(userInfo.get("XS1306"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_zsbx");
				item.put("itemImage", R.drawable.stu_zsbx);
				item.put("itemText", "住宿表现");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		try {
			if ("1".equals(userInfo.get("XS1307"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_jfxx");
				item.put("itemImage", R.drawable.stu_jfxx);
				item.put("itemText", "交费信息");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		try {
			if ("1".equals(userInfo.get("XS1308"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_xsda");
				item.put("itemImage", R.drawable.stu_xsda);
				item.put("itemText", "学生档案");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		try {
			if ("1".equals(userInfo.get("XS1309"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_zxj");
				item.put("itemImage", R.drawable.stu_zxj);
				item.put("itemText", "助学金");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		try {
			if ("1".equals(userInfo.get("XS1310"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_qgzx");
				item.put("itemImage", R.drawable.stu_qgzx);
				item.put("itemText", "勤工助学");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		
		try {
			if ("1".equals(userInfo.get("XS1311"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_pkzz");
				item.put("itemImage", R.drawable.stu_pkzz);
				item.put("itemText", "贫困资助");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		try {
			if ("1".equals(userInfo.get("XS1312"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_zxdk");
				item.put("itemImage", R.drawable.stu_zxdk);
				item.put("itemText", "助学贷款");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		try {
			if ("1".equals(userInfo.get("XS1313"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_stxx");
				item.put("itemImage", R.drawable.stu_stxx);
				item.put("itemText", "社团信息");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		try {
			if ("1".equals(userInfo.get("XS1314"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_sthd");
				item.put("itemImage", R.drawable.stu_sthd);
				item.put("itemText", "社团活动");
				data.add(item);
			}
		} catch (JSONException e) {
			
		}
		
		try {
			if ("1".equals(userInfo.get("XS1315"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_sztzhd");
				item.put("itemImage", R.drawable.stu_sztzhd);
				item.put("itemText", "素质拓展活动");
				data.add(item);
			}
		} catch (JSONException e) {
			// From here the catch blocks print the stack trace rather than ignoring it; either way
			// the item is left out and later checks still run.
			e.printStackTrace();
		}
		
		try {
			if ("1".equals(userInfo.get("XS1316"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_sztzhdcj");
				item.put("itemImage", R.drawable.stu_sztzhdcj);
				item.put("itemText", "素质拓展成绩");
				data.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The rcxq and jyzd items reuse fdy drawables and open pages from the new_fdygz package.
		try {
			if ("1".equals(userInfo.get("XS1317"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_rcxq");
				item.put("itemImage", R.drawable.fdy_rcxq);
				item.put("itemText", "人才需求");
				data.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			if ("1".equals(userInfo.get("XS1318"))) {// 就业指导
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_jyzd");
				item.put("itemImage", R.drawable.fdy_jyzd);
				item.put("itemText", "就业指导");
				data.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 在viewStudentInfo绑定GridView数据源及事件响应处理
		SimpleAdapter adapter = new SimpleAdapter(context, data, R.layout.menu_item,
				new String[] { "itemImage", "itemText" }, new int[] { R.id.ItemImage,
						R.id.ItemText });
		// Only itemImage and itemText are bound to views; itemId stays in the row map, where the
		// click listener reads it back through getItemAtPosition.
		gv_stu_func.setAdapter(adapter);
		// The listener keeps a reference to this menu and writes its package-private fields
		// directly.
		gv_stu_func.setOnItemClickListener(new StudentMenuItemClickListener(this));
	}

	/**
	 * Like the other branches, it forwards loader.getResult() as the "data" string; for this id,
	 * the matching branch of this class's getResult leaves result as the empty string.
	 */
	private void openEmploymentGuide() {
		Intent intent = new Intent(context, GetJyzdActivity.class);
		intent.putExtra("data", loader.getResult().toString());
		AppUtils2.openActivityOrAlert((Activity) context, intent);
	}

	@Override
	public final void onComplete() {
		if ("menu_stu_id_jlxx".equals(selectedItemId)) {
			// 奖励信息
			Intent intent = new Intent(context, GetJlxxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			// openActivityOrAlert receives context cast to Activity, so a menu built with a
			// non-Activity context fails here with ClassCastException.
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_stu_id_cfxx".equals(selectedItemId)) {
			// 处分信息
			Intent intent = new Intent(context, GetCfxxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_stu_id_xfxf".equals(selectedItemId)) {
			// 学分学费
		}else if ("menu_stu_id_zsxx".equals(selectedItemId)) {
			// 住宿信息
			Intent intent = new Intent(context, GetZsxxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_stu_id_zsbx".equals(selectedItemId)) {
			// 住宿表现
			Intent intent = new Intent(context, GetZsbxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_stu_id_jfxx".equals(selectedItemId)) {
			// 交费信息
			Intent intent = new Intent(context, GetJfxxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_stu_id_xsda".equals(selectedItemId)) {
			// 学生档案
			Intent intent = new Intent(context, GetXsdaActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_stu_id_zxj".equals(selectedItemId)) {
			// 助学金
			Intent intent = new Intent(context, GetReceiveActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if ("menu_stu_id_qgzx".equals(selectedItemId)) {
			// 勤工助学
			Intent intent = new Intent(context, GetQgzxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}
		
		else if ("menu_stu_id_pkzz".equals(selectedItemId)) {
			// 贫困资助
			Intent intent = new Intent(context, GetPkzzActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}
		else if ("menu_stu_id_zxdk".equals(selectedItemId)) {
			// 助学贷款
			Intent intent = new Intent(context, GetZxdkActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}
		else if ("menu_stu_id_stxx".equals(selectedItemId)) {
			// 社团信息
			Intent intent = new Intent(context, GetStxxActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}
		else if ("menu_stu_id_sthd".equals(selectedItemId)) {
			// 社团活动
			Intent intent = new Intent(context, GetSthdActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}
		else if ("menu_stu_id_sztzhd".equals(selectedItemId)) {
			// 素质拓展活动
			Intent intent = new Intent(context, GetSztzhdActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}
		else if ("menu_stu_id_sztzhdcj".equals(selectedItemId)) {
			// 素质拓展成绩
			Intent intent = new Intent(context, GetSztzhdcjActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}
		else if ("menu_stu_id_rcxq".equals(selectedItemId)) {
			// 人才需求
			Intent intent = new Intent(context, GetRcxqActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}
		else if ("menu_stu_id_jyzd".equals(selectedItemId)) { // 就业指导
			openEmploymentGuide();
		}
		
		else {
			// Reached when selectedItemId matches none of the branches above, including null. The
			// dialog cannot be cancelled and closes only through its button, whose listener
			// receives this menu.
			new AlertDialog.Builder(context).setTitle("功能正在建设中")
			.setMessage("功能正在建设中！")
			.setCancelable(false)
			.setPositiveButton("确定", new StudentMenuDialogListener(this))
			.show();
		}
	}

	@Override
	public final Object getResult() {
		// Starts as the empty string, which is returned for the xfxf and jyzd ids, for an
		// unmatched id, and when a query throws before assigning.
		String result = "";
		
		try {
			if ("menu_stu_id_jlxx".equals(selectedItemId)) {
				// These services take the login id through a static setter and a fetch call with
				// no argument, so the setter must run first.
				RewardRecordFetcher.setLoginId(UserSession.getLoginId());
				result = RewardRecordFetcher.fetch();			
			} else if ("menu_stu_id_cfxx".equals(selectedItemId)) {
				PunishmentRecordFetcher.setLoginId(UserSession.getLoginId());
				result = PunishmentRecordFetcher.fetch();
			} else if ("menu_stu_id_xfxf".equals(selectedItemId)) {
				// 学分学费
			} else if ("menu_stu_id_zsxx".equals(selectedItemId)) {
				DormRoomService.setLoginId(UserSession.getLoginId());
				result = DormRoomService.getDormRoomInfo();
			} else if ("menu_stu_id_zsbx".equals(selectedItemId)) {
				// The zsbx, qgzx, sthd, sztzhd and sztzhdcj ids all make this identical call with
				// the login id.
				result = EnrollmentStatusQuery.queryEnrollmentStatus(UserSession.getLoginId());
			} else if ("menu_stu_id_jfxx".equals(selectedItemId)) {
				// 交费信息
				result = TermStatusQuery.queryTermStatus(UserSession.getLoginId());
			} else if ("menu_stu_id_xsda".equals(selectedItemId)) {
				// 学生档案
				StudentRecordQuery.setLoginId(UserSession.getLoginId());
				result = StudentRecordQuery.queryStudentRecord();
				
			} else if ("menu_stu_id_zxj".equals(selectedItemId)) {
				// TermStatusQuery is likewise shared by the jfxx, zxj and pkzz ids.
				result = TermStatusQuery.queryTermStatus(UserSession.getLoginId());
			} else if ("menu_stu_id_qgzx".equals(selectedItemId)) {
				// 勤工助学
				result = EnrollmentStatusQuery.queryEnrollmentStatus(UserSession.getLoginId());
			}else if ("menu_stu_id_pkzz".equals(selectedItemId)) {
				// 贫困资助
				result = TermStatusQuery.queryTermStatus(UserSession.getLoginId());
			}else if ("menu_stu_id_zxdk".equals(selectedItemId)) {
				// 助学贷款
				LoanService.setLoginId(UserSession.getLoginId());
				// ClubQuery and UnitQuery, used below for stxx and rcxq, take no login id
				// argument.
				result = LoanService.getLoanInfo();
			}else if ("menu_stu_id_stxx".equals(selectedItemId)) {
				// 社团信息
				result = ClubQuery.queryClubs();
			}else if ("menu_stu_id_sthd".equals(selectedItemId)) {
				// 社团活动
				result = EnrollmentStatusQuery.queryEnrollmentStatus(UserSession.getLoginId());
			}else if ("menu_stu_id_sztzhd".equals(selectedItemId)) {
				// 素质拓展活动
				result = EnrollmentStatusQuery.queryEnrollmentStatus(UserSession.getLoginId());
			}else if ("menu_stu_id_sztzhdcj".equals(selectedItemId)) {
				// 素质拓展成绩
				result = EnrollmentStatusQuery.queryEnrollmentStatus(UserSession.getLoginId());
			}else if ("menu_stu_id_rcxq".equals(selectedItemId)) {
				// 人才需求
				result = UnitQuery.queryUnits();
			}else if ("menu_stu_id_jyzd".equals(selectedItemId)) { // 就业指导
				// 页面自行查询，onComplete 中打开
			}
		} catch (Exception e) {
			// Any exception from a query is only printed; result keeps its last value, normally
			// still the empty string.
			e.printStackTrace();
		}
		return result;
	}
}
