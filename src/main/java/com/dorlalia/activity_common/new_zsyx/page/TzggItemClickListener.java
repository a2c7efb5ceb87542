/*
 * Stores the selected notice item's JSON both locally and in Home_TZGG.cachedData, then on click
 * asks the activity to load that article using the stored string.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

import org.json.JSONObject;

final class TzggItemClickListener implements View.OnClickListener, ItemSelectListener {
    private String json;
    final Home_TZGG activity;

    TzggItemClickListener(Home_TZGG activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ListItem data) {
        json = ((JSONObject) data.getData()).toString();
        // Copying the string into cachedData makes the same selection readable from Home_TZGG
        // itself.
        activity.cachedData = json;
    }

    @Override
    public final void onClick(View v) {
        System.gc();
        activity.loadArticle(activity.context, json);
    }
}
