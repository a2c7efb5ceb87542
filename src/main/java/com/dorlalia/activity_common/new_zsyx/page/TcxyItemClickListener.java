/*
 * Remembers the last selected list item as a JSON string and, on click, opens
 * Zsyx_Tzgg_DetailActivity with that string as the data extra. onItemSelected has to run before
 * onClick; if no item was selected yet, the data extra is null.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

import org.json.JSONObject;

final class TcxyItemClickListener implements View.OnClickListener, ItemSelectListener {
    private String json;
    final Home_TCXY activity;

    TcxyItemClickListener(Home_TCXY activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ListItem data) {
        // getData must return a JSONObject; any other type makes the cast throw
        // ClassCastException.
        json = ((JSONObject) data.getData()).toString();
    }

    @Override
    public final void onClick(View v) {
        // activity.context is cast to Activity before startActivity, so it must be an Activity
        // instance or the click throws.
        Intent getActivity = new Intent(activity.context, Zsyx_Tzgg_DetailActivity.class);
        getActivity.putExtra("data", json);
        getActivity.putExtra("from_activity", "GetZxxxActivity");
        ((Activity) activity.context).startActivity(getActivity);
    }
}
