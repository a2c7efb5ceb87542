/*
 * Select-then-click flow for GetFdyZxjActivity. onItemSelected keeps the chosen key in extraText,
 * the same field ZxjItemClickListener writes, and a click opens GetFdyZxjDetailActivity with year,
 * term and that key as xn, xq_m and yhxh.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class ZxjSelectListener implements View.OnClickListener,
        ItemSelectListener {
    final GetFdyZxjActivity activity;

    public ZxjSelectListener(GetFdyZxjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ListItem tempStr) {
        activity.extraText = tempStr.getKey();
    }

    @Override
    public void onClick(View v) {
        // The key sent is the latest one stored by either listener, so a list tap after a
        // selection replaces it.
        Intent intent = new Intent(activity, GetFdyZxjDetailActivity.class);
        intent.putExtra("xn", activity.year);
        intent.putExtra("xq_m", activity.term);
        intent.putExtra("yhxh", activity.extraText);
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
