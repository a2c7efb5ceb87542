/*
 * Remembers the JSON text of the last selected list item in m_data. On click it opens
 * GetZxxxSendMessageDetailActivity with that text as the "data" extra, then finishes the current
 * activity. Selection and click communicate only through m_data, so a click before any selection
 * passes null.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

import org.json.JSONObject;

final class SendMessageListClickListener implements View.OnClickListener,
		ItemSelectListener {
	final GetSendMessageListActivity activity;

	SendMessageListClickListener(GetSendMessageListActivity sendmessagelist) {
		activity = sendmessagelist;
	}

	@Override
	public final void onItemSelected(ListItem listItem) {
		// getData must return a JSONObject, otherwise the cast throws ClassCastException.
		m_data = ((JSONObject) listItem.getData()).toString();

	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent(activity.context,
				GetZxxxSendMessageDetailActivity.class);
		String message = "m_data=" + m_data;
		i.putExtra("data", m_data);
		// The detail screen is launched first and the host is finished after, so the list screen
		// leaves the back stack once the detail opens.
		AppUtils2.openActivityOrAlert((Activity) activity.context, i);
		((Activity)activity.context).finish();

	}

	/**
	 * Last selected item's JSON text, null until onItemSelected first runs.
	 */
	private String m_data;

}
