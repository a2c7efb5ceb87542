/*
 * Builds the account grid menu of up to three entries and handles their actions together with its
 * listener classes. The constructor fills a SimpleAdapter and attaches
 * AccountMenuItemClickListener, which stores the tapped id in selectedItemId. The logout entry
 * goes to showLogoutConfirm, while the other entries create a LoadingDialog with this object as
 * its callback. onComplete then reads that loader's result and opens the matching activity. The
 * package-private fields are the state shared with those listener classes.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.activity_common.LoginAfterFeedbackActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.UpdatePasswordActivity;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class AccountMenu implements TaskCallback {
	/**
	 * Set by the click listener for each non-logout tap; onComplete reads its result, so it must
	 * be assigned before onComplete runs.
	 */
	LoadingDialog loader;
	Context context;
	String selectedItemId;
	TaskCallback callback;

	public AccountMenu(Context context, final View viewPersonInfo) {
		this.context = context;
		callback = this;
		
		// 往数据List添加项, 构造菜单选项SimpleAdapter的数据
		GridView gv_stu_func = (GridView) viewPersonInfo;
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();		
		
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("itemId", "menu_stu_id_xgmm");
		item.put("itemImage", R.drawable.xgmm);
		item.put("itemText", "修改密码");
		data.add(item);
		
		// The feedback entry is left out only when the school code is exactly "14379", leaving
		// password and logout; any other code gets all three items in that order.
		if(!NetworkClient.schoolCode.equals("14379")){
			item = new HashMap<String, Object>();
			item.put("itemId", "menu_stu_id_scwt");
			item.put("itemImage", R.drawable.stu_cfxx);
			item.put("itemText", "反馈问题");
			data.add(item);
		}
		
		item = new HashMap<String, Object>();
		item.put("itemId", "menu_stu_id_tcxt");
		item.put("itemImage", R.drawable.userinfo);
		item.put("itemText", "退出系统");
		data.add(item);
		
		// 在viewPersonInfo绑定GridView数据源及事件响应处理
		SimpleAdapter adapter = new SimpleAdapter(context, data, R.layout.menu_item,
				new String[] { "itemImage", "itemText" }, new int[] { R.id.ItemImage,
						R.id.ItemText });
		gv_stu_func.setAdapter(adapter);
		gv_stu_func.setOnItemClickListener(new AccountMenuItemClickListener(this));
	}

	@Override
	public final void onComplete() {
		// Logout never creates a loader and is not handled here; both branches pass the loader
		// result, as a string, in the extra named "data".
		if ("menu_stu_id_xgmm".equals(selectedItemId)) {
			Intent intent = new Intent(context, UpdatePasswordActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}else if("menu_stu_id_scwt".equals(selectedItemId)){
			Intent intent = new Intent(context, LoginAfterFeedbackActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert((Activity) context, intent);
		}
	}

	@Override
	public final Object getResult() {
		return "";
	}

	protected final void showLogoutConfirm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		String appName = context.getResources().getString(R.string.app_name);
		
		builder.setTitle("确定退出")
				.setMessage("确定退出" + appName + "？")
				.setPositiveButton("确定", new LogoutConfirmListener(this))
				.setNegativeButton("取消", new CancelClickListener(this))
				.setCancelable(false).show();
	}
}
