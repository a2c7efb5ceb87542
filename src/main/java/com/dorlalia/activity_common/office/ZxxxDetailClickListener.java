/*
 * Keeps the selected item's JSON as a string and, on click, opens
 * GetZxxxReceiveMessageDetailActivity with it under "data", names the caller under "from_activity"
 * and finishes the current activity.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

final class ZxxxDetailClickListener implements
 View.OnClickListener, ItemSelectListener {
	final GetZxxxActivity activity;
	private String data;
	
	ZxxxDetailClickListener(GetZxxxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(ListItem listItem) {
		// getData must return a JSONObject, or the cast throws ClassCastException.
		data = ((JSONObject) listItem.getData()).toString();
	}
	
	@Override
	public final void onClick(View v) {
		// 进入收件箱详情页面
		Intent intent = new Intent(activity.context, GetZxxxReceiveMessageDetailActivity.class);
		String params = "m_data=" + data;
		// Before any selection data is still null, so the extra is null.
		intent.putExtra("data", data);
		intent.putExtra("from_activity", "GetZxxxActivity");
		((Activity) activity.context).startActivity(intent);
		((Activity) activity.context).finish();
	}
}
