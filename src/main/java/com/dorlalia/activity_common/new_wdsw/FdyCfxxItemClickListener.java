/*
 * Single-tap form of the detail navigation. Tapping a GetFdyCfxxActivity row stores its key in
 * extraText and opens GetFdyCfxxDetailActivity with year, term and that key.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;

final class FdyCfxxItemClickListener implements
        AdapterView.OnItemClickListener {

    FdyCfxxItemClickListener(final GetFdyCfxxActivity activity) {
        this.activity = activity;
    }
    
    final GetFdyCfxxActivity activity;
    
    @Override
    public final void onItemClick(AdapterView adapter, View view, int position,
            long id) {
        ListItem item = (ListItem) activity.listView
                .getItemAtPosition(position);
        // extraText is set before the intent is built, so the extras always carry the tapped row's
        // key; the value also stays on the activity afterwards.
        activity.extraText = item.getKey();
        Intent intent = new Intent(activity,
                GetFdyCfxxDetailActivity.class);
        intent.putExtra("xn", activity.year);
        intent.putExtra("xq_m", activity.term);
        intent.putExtra("yhxh", activity.extraText);
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
