/*
 * Fills a grid with up to three card-service entries, one for each of the permission keys TE0301
 * to TE0303 whose value is the string "1". Each entry is a HashMap holding itemId, itemImage and
 * itemText. The adapter shows only the image and text, while itemId drives
 * CampusCardMenuItemClickListener, which routes taps back to this menu. The TaskCallback methods
 * do nothing here.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.activity_common.R;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CampusCardMenu implements TaskCallback {
	private Context context;

	private TaskCallback listener;

	public CampusCardMenu(Context paramContext, View paramView) {
		this.context = paramContext;

		this.listener = this;

		GridView localGridView = ((GridView) paramView);

		ArrayList<HashMap<String, Object>> localArrayList = new ArrayList<HashMap<String, Object>>();

		JSONObject jsonObject = com.dorlalia.model.UserSession.current.getPermissions();
		// One try block covers all three checks. JSONObject.get throws on a missing key, so if
		// TE0301 is absent, TE0302 and TE0303 are never checked and the grid can end up empty.
		try {
			if ("1".equals(jsonObject.get("TE0301"))) {

				HashMap<String, Object> fyjnhashMap = new HashMap<String, Object>();
				fyjnhashMap.put("itemId", "menu_tea_id_fyjn");
				fyjnhashMap.put("itemImage", R.drawable.fyjn);
				fyjnhashMap.put("itemText", "费用交纳");
				localArrayList.add(fyjnhashMap);
			}
			if ("1".equals(jsonObject.get("TE0302"))) {

				HashMap<String, Object> yehashMap = new HashMap<String, Object>();
				yehashMap.put("itemId", "menu_tea_id_yecx");
				yehashMap.put("itemImage", R.drawable.yecx);
				yehashMap.put("itemText", "余额查询");
				localArrayList.add(yehashMap);
			}
			if ("1".equals(jsonObject.get("TE0303"))) {
				HashMap<String, Object> qdcxhashMap = new HashMap<String, Object>();
				qdcxhashMap.put("itemId", "menu_tea_id_qdcx");
				qdcxhashMap.put("itemImage", R.drawable.qdcx);
				qdcxhashMap.put("itemText", "清单查询");
				localArrayList.add(qdcxhashMap);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// The from and to arrays pair up by index: itemImage goes to ItemImage and itemText goes
		// to ItemText.
		SimpleAdapter localSimpleAdapter = new SimpleAdapter(this.context,
				localArrayList, R.layout.menu_item, new String[] {
						"itemImage", "itemText" }, new int[] {
						R.id.ItemImage, R.id.ItemText });

		localGridView.setAdapter(localSimpleAdapter);
		CampusCardMenuItemClickListener localteacherMenuItemClickListener = new CampusCardMenuItemClickListener(this);
		localGridView.setOnItemClickListener(localteacherMenuItemClickListener);

	}

	@Override
	public void onComplete() {

	}

	@Override
	public Object getResult() {
		return null;
	}

	public void showUnderConstruction() {
		// The dialog cannot be cancelled, so it closes only through its positive button, whose
		// listener is given this menu.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle("功能正在建设中").setMessage("功能正在建设中！").setCancelable(false)
				.setPositiveButton("确定", new UnderConstructionDialogListener(this));
		builder.show();
	}

}
