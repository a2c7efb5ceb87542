/*
 * On a list tap in GetFdyZsbxActivity, stores the tapped ListItem's key in pendingText and opens
 * GetFdyZsbxDetailActivity, passing year as xn, term as xq_m and the key as yhxh.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;

final class ZsbxItemClickListener implements AdapterView.OnItemClickListener {
    final GetFdyZsbxActivity activity;

    ZsbxItemClickListener(GetFdyZsbxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View arg1,
                            int position, long arg3) {
        // The item is read from the activity's listView, not from adapterView, and the cast needs
        // ListItem entries.
        ListItem tempStr = (ListItem) activity.listView.getItemAtPosition(position);
        activity.pendingText = tempStr.getKey();
        Intent intent = new Intent(activity, GetFdyZsbxDetailActivity.class);
        intent.putExtra("xn", activity.year);
        intent.putExtra("xq_m", activity.term);
        intent.putExtra("yhxh", activity.pendingText);
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
