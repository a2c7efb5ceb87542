/*
 * Select-then-click flow for GetFdyZsxxActivity. onItemSelected saves the chosen key in
 * pendingText, and a click opens GetFdyZsxxDetailActivity with that key as yhxh, so the selection
 * must come first.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class ZsxxSelectListener implements View.OnClickListener,
        ItemSelectListener {
    final GetFdyZsxxActivity activity;

    public ZsxxSelectListener(GetFdyZsxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ListItem tempStr) {
        activity.pendingText = tempStr.getKey();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GetFdyZsxxDetailActivity.class);
        // Before any selection, this sends the activity's current pendingText; the tap listener
        // for this screen never sets that field.
        intent.putExtra("yhxh", activity.pendingText);
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
