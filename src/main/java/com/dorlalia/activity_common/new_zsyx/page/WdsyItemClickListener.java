/*
 * Remembers the last selected list item as a JSON string and, on click, opens
 * Home_WDSY_DetailActivity with that string as the data extra. onItemSelected has to run first;
 * otherwise the extra is null.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

import org.json.JSONObject;

final class WdsyItemClickListener implements View.OnClickListener, ItemSelectListener {
    private String json;
    final Home_WDSY activity;

    WdsyItemClickListener(Home_WDSY activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ListItem data) {
        // getData must return a JSONObject, or the cast throws ClassCastException.
        json = ((JSONObject) data.getData()).toString();
    }

    @Override
    public final void onClick(View v) {
        // The context is cast to Activity before startActivity, so it must be an Activity
        // instance.
        Intent getActivity = new Intent(activity.context, Home_WDSY_DetailActivity.class);
        getActivity.putExtra("data", json);
        ((Activity) activity.context).startActivity(getActivity);
    }
}
