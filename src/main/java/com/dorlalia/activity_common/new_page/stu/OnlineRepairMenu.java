/*
 * Builds the online-repair grid menu, which holds at most one entry, and attaches
 * OnlineRepairMenuItemClickListener to it. Whether that entry appears depends on the logged-in
 * user's info from UserSession. The TaskCallback methods do nothing here, and
 * showUnderConstructionDialog is the only action the listener can trigger.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class OnlineRepairMenu implements TaskCallback {
	private Context context;
	private TaskCallback callback;
	
	public OnlineRepairMenu(Context context, final View viewOnlineRepair) {
		this.context = context;
		callback = this;
		
		GridView gv_stu_func = (GridView) viewOnlineRepair;
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		JSONObject userInfo = UserSession.getUserInfo();
		
		try {
			// Only the string "1" matches; a numeric 1 or any other value leaves the grid empty.
			// JSONObject.get throws when the key is absent, and the catch then also leaves the
			// grid empty.
			if ("1".equals(userInfo.get("XS0501"))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("itemId", "menu_stu_id_wsbx");
				item.put("itemImage", R.drawable.wsbx);
				item.put("itemText", "网上报修");
				data.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		SimpleAdapter adapter = new SimpleAdapter(context, data, R.layout.menu_item,
				new String[] { "itemImage", "itemText" }, new int[] { R.id.ItemImage,
						R.id.ItemText });
		gv_stu_func.setAdapter(adapter);
		
		gv_stu_func.setOnItemClickListener(new OnlineRepairMenuItemClickListener(this));
	}

	@Override
	public final void onComplete() {
		// nothing to do.
	}

	@Override
	public final Object getResult() {
		// nothing to return.
		return null;
	}

	/**
	 * Not cancelable, so the dialog closes only through its button.
	 */
	public final void showUnderConstructionDialog() {
		new AlertDialog.Builder(context).setTitle("功能正在建设中")
		.setMessage("功能正在建设中！")
		.setCancelable(false)
		.setPositiveButton("确定", new OnlineRepairDialogListener(this))
		.show();
	}
}
