/*
 * Routes button clicks on GetGbglYdGzjhListActivity by the view's tag. A tag starting with "bt_tj"
 * opens DayMainActivity, and one starting with "bt_ck" opens GetGbglYdGzjhMxListActivity. Each
 * passes the activity's keyword as the "data" extra through AppUtils2.openActivityOrAlert. Other
 * tags and list item selections do nothing.
 */
package com.dorlalia.activity_common.office;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.activity_common.oa.selectdays_calendar.DayMainActivity;
import com.dorlalia.util.AppUtils2;

public final class GetGbglYdGzjhListClickListener implements View.OnClickListener, ItemSelectListener {
    final GetGbglYdGzjhListActivity activity;

    public GetGbglYdGzjhListClickListener(GetGbglYdGzjhListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ListItem listItem) {

    }

    @Override
    public final void onClick(View view) {
        // The tag is trimmed before the prefix test, so " bt_tj2" still matches. Every view using
        // this listener needs a non-null tag.
        if (view.getTag().toString().trim().startsWith("bt_tj")) {
            Intent intent = new Intent(activity, DayMainActivity.class);
            intent.putExtra("data", activity.keyword);
            AppUtils2.openActivityOrAlert(activity, intent);
        } else if (view.getTag().toString().trim().startsWith("bt_ck")) {
            Intent intent = new Intent(activity, GetGbglYdGzjhMxListActivity.class);
            intent.putExtra("data", activity.keyword);
            AppUtils2.openActivityOrAlert(activity, intent);
        }
    }
}
