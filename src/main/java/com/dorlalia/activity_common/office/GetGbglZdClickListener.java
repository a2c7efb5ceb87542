/*
 * Remembers the key of the last selected list item on GetGbglZdActivity and, on a button click,
 * opens the screen that key picks. "01" opens GetGbglZdGzjhListActivity, "02" opens
 * GetGbglZdGzjhShActivity and "03" opens GetGbglZdGzjhCxActivity. Each is started through
 * AppUtils2.openActivityOrAlert with the activity's context cast to Activity, so that context must
 * be an Activity.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class GetGbglZdClickListener implements View.OnClickListener, ItemSelectListener {
    final GetGbglZdActivity activity;

    public GetGbglZdClickListener(GetGbglZdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ListItem listItem) {
        activity.label = listItem.getKey();
    }


    @Override
    public final void onClick(View view) {
        // label must be non-null here; any other value opens nothing.
        if (activity.label.equals("01")) {
            Intent intent = new Intent(activity.context, GetGbglZdGzjhListActivity.class);
            AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
        } else if (activity.label.equals("02")) {
            Intent intent = new Intent(activity.context, GetGbglZdGzjhShActivity.class);
            AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
        } else if (activity.label.equals("03")) {
            Intent intent = new Intent(activity.context, GetGbglZdGzjhCxActivity.class);
            AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
        }
    }

}
