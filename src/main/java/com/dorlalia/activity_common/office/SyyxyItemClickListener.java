/*
 * Records the "dm" value of whichever list item was selected last. A view click then launches
 * GetYbgzDealActivity with that value in the "data" extra.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

import org.json.JSONException;
import org.json.JSONObject;

final class SyyxyItemClickListener implements View.OnClickListener,
		ItemSelectListener {
	final GetYbgz_syyxy_Activity activity;
	private String dmCode;

	SyyxyItemClickListener(GetYbgz_syyxy_Activity ybgz_syyxy_activity) {
		activity = ybgz_syyxy_activity;
		// If no item has been selected yet, a click passes "" as data.
		dmCode = "";
	}

	@Override
	public final void onItemSelected(ListItem listItem) {
		try {
			// A JSONException from a missing "dm" key is printed and swallowed, and dmCode keeps
			// its prior value.
			dmCode = ((JSONObject) listItem.getData()).getString("dm");
			String message = "m_data DM=" + dmCode;
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.context, GetYbgzDealActivity.class);
		String message = "m_data=" + dmCode;
		intent.putExtra("data", dmCode);
		AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
	}
}
