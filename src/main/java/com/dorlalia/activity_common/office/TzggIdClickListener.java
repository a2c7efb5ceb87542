/*
 * Keeps the JSON data of the last selected item and, on click, copies its "id" into the activity,
 * then opens the notice detail.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

import org.json.JSONException;
import org.json.JSONObject;

final class TzggIdClickListener implements View.OnClickListener, ItemSelectListener {
    private JSONObject json;
	final GetOaTzggActivity activity;

    TzggIdClickListener(GetOaTzggActivity tzggActivity) {
        activity = tzggActivity;
    }

	@Override
	public final void onItemSelected(ListItem item) {
        json = (JSONObject) item.getData();
	}
	
	@Override
	public final void onClick(View widget) {
        try {
            activity.selectedId = json.getString("id");
        } catch (JSONException e) {
            // If "id" is missing, the error is only printed and the detail opens with the previous
            // selectedId.
            e.printStackTrace();
        }
        GetOaTzggActivity.openNoticeDetail(activity);
	}
}
