/*
 * Serves GetFdyJfxxActivity in two roles. As an ItemSelectListener it stores the chosen item's key
 * in selection, and as a click listener it opens GetFdyJfxxDetailActivity for that key with the
 * activity's year and term.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class FdyJfxxClickListener implements View.OnClickListener,
        ItemSelectListener {

    public FdyJfxxClickListener(final GetFdyJfxxActivity activity) {
        this.activity = activity;
        
    }
    
    final GetFdyJfxxActivity activity;

    @Override
    public final void onItemSelected(ListItem item) {
        activity.selection = item.getKey();
    }

    @Override
    public final void onClick(View v) {
        // onItemSelected must run first; otherwise yhxh carries whatever selection held before,
        // possibly null.
        Intent intent = new Intent(activity,
                GetFdyJfxxDetailActivity.class);
        intent.putExtra("xn", activity.year);
        intent.putExtra("xq_m", activity.term);
        intent.putExtra("yhxh", activity.selection);
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
