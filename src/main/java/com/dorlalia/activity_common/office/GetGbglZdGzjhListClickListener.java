/*
 * Routes button clicks on GetGbglZdGzjhListActivity by view tag. A tag starting with "bt_tj" opens
 * GetGbglTjZdGzjhActivity, and one starting with "bt_ck" opens GetGbglZdGzjhMxListActivity. Both
 * pass the activity's totalNum as the "data" extra through AppUtils2.openActivityOrAlert. Other
 * tags and item selections do nothing.
 */
package com.dorlalia.activity_common.office;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class GetGbglZdGzjhListClickListener implements View.OnClickListener, ItemSelectListener {
    final GetGbglZdGzjhListActivity activity;

    public GetGbglZdGzjhListClickListener(GetGbglZdGzjhListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ListItem listItem) {

    }

    @Override
    public final void onClick(View view) {
        // The tests run in order on the trimmed tag, and the view must carry a non-null tag.
        if (view.getTag().toString().trim().startsWith("bt_tj")) {
            Intent intent = new Intent(activity, GetGbglTjZdGzjhActivity.class);
            intent.putExtra("data", activity.totalNum);
            AppUtils2.openActivityOrAlert(activity, intent);
        } else if (view.getTag().toString().trim().startsWith("bt_ck")) {
            Intent intent = new Intent(activity, GetGbglZdGzjhMxListActivity.class);
            intent.putExtra("data", activity.totalNum);
            AppUtils2.openActivityOrAlert(activity, intent);
        }
    }
}
