/*
 * Remembers the last selected question item as a JSON string and, on click, asks Home_YNWT to load
 * that article with it. If nothing was selected yet, loadArticle receives null.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

import org.json.JSONObject;

final class YnwtClickListener implements View.OnClickListener, ItemSelectListener {
    private String json;
    final Home_YNWT activity;

    YnwtClickListener(Home_YNWT activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ListItem data) {
        // getData must return a JSONObject, or the cast throws ClassCastException.
        json = ((JSONObject) data.getData()).toString();
    }

    @Override
    public final void onClick(View v) {
        activity.loadArticle(activity.context, json);
    }
}
