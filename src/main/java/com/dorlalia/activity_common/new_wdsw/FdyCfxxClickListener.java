/*
 * Serves GetFdyCfxxActivity in two roles. As an ItemSelectListener it stores the chosen item's key
 * in extraText, and as a click listener it opens GetFdyCfxxDetailActivity for that key with the
 * activity's year and term.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class FdyCfxxClickListener implements View.OnClickListener,
        ItemSelectListener {

    public FdyCfxxClickListener(final GetFdyCfxxActivity activity) {
        this.activity = activity;
        
    }
    
    final GetFdyCfxxActivity activity;

    @Override
    public final void onItemSelected(ListItem item) {
        activity.extraText = item.getKey();
    }

    @Override
    public final void onClick(View v) {
        // onItemSelected must run first; otherwise yhxh carries whatever extraText held before,
        // possibly null.
        Intent intent = new Intent(activity,
                GetFdyCfxxDetailActivity.class);
        intent.putExtra("xn", activity.year);
        intent.putExtra("xq_m", activity.term);
        intent.putExtra("yhxh", activity.extraText);
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
