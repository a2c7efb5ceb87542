/*
 * On a list tap in GetFdyZsxxActivity, opens GetFdyZsxxDetailActivity with the tapped ListItem's
 * key as the yhxh extra. Unlike the other list listeners, it stores nothing on the activity and
 * passes no year or term.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;

final class ZsxxItemClickListener implements AdapterView.OnItemClickListener {
    final GetFdyZsxxActivity activity;

    ZsxxItemClickListener(GetFdyZsxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View arg1,
                            int position, long arg3) {
        // The item comes from the activity's listView and must be a ListItem.
        ListItem tempStr = (ListItem) activity.listView.getItemAtPosition(position);
        String studentID = tempStr.getKey();
        Intent intent = new Intent(activity, GetFdyZsxxDetailActivity.class);
        intent.putExtra("yhxh", studentID);
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
