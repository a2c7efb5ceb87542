/*
 * Single-tap form of the detail navigation. Tapping a GetFdyJfxxActivity row stores its key in
 * selection and opens GetFdyJfxxDetailActivity with year, term and that key.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;

final class FdyJfxxItemClickListener implements
        AdapterView.OnItemClickListener {

    FdyJfxxItemClickListener(final GetFdyJfxxActivity activity) {
        this.activity = activity;
    }
    
    final GetFdyJfxxActivity activity;
    

    @Override
    public final void onItemClick(AdapterView adapter, View view, int position,
            long id) {
        ListItem item = (ListItem) activity.listView
                .getItemAtPosition(position);
        // selection is set before the intent is built, so the extras always carry the tapped row's
        // key; the value also stays on the activity afterwards.
        activity.selection = item.getKey();
        Intent intent = new Intent(activity,
                GetFdyJfxxDetailActivity.class);
        intent.putExtra("xn", activity.year);
        intent.putExtra("xq_m", activity.term);
        intent.putExtra("yhxh", activity.selection);
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
