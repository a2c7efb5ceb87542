/*
 * List tap handler for GetFdyZxjActivity. The tapped item's key is saved in extraText, and
 * GetFdyZxjDetailActivity is opened with year as xn, term as xq_m and that key as yhxh.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;

final class ZxjItemClickListener implements AdapterView.OnItemClickListener {
    final GetFdyZxjActivity activity;

    ZxjItemClickListener(GetFdyZxjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View arg1,
                            int position, long arg3) {
        // The item is read from classListView, not from adapterView, and entries must be ListItem
        // objects.
        ListItem tempStr = (ListItem) activity.classListView.getItemAtPosition(position);
        activity.extraText = tempStr.getKey();
        Intent intent = new Intent(activity, GetFdyZxjDetailActivity.class);
        intent.putExtra("xn", activity.year);
        intent.putExtra("xq_m", activity.term);
        intent.putExtra("yhxh", activity.extraText);
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
