/*
 * Keeps the JSON of the last selected list item and, on click, stores its "id" as the activity's
 * detailId and loads that detail.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

import org.json.JSONException;
import org.json.JSONObject;

final class TzggPublishListIdClickListener implements View.OnClickListener, ItemSelectListener {
    private JSONObject json;
	final GetOaTzggPublishListActivity activity;

    TzggPublishListIdClickListener(GetOaTzggPublishListActivity tzggPublishListActivity) {
        activity = tzggPublishListActivity;
    }
	
	@Override
	public final void onItemSelected(ListItem item) {
        // onItemSelected must run before onClick, because the click reads this field.
        json = (JSONObject) item.getData();
	}
	
	@Override
	public final void onClick(View widget) {
        try {
            activity.detailId = json.getString("id");
        } catch (JSONException e) {
            // If "id" is missing, the error is only printed and loadDetail runs with the previous
            // detailId.
            e.printStackTrace();
        }
        activity.loadDetail();
	}
}
