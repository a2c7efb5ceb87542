/*
 * Serves LqJiaoCaiXXActivity as both an item-selection listener and a view click listener.
 * Selecting an item stores its data as text in the activity's remark field, and a later click
 * opens LqJiaoCaiXXDetailActivity with that text under the extra key data.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class LqJiaoCaiXXClickListener
        implements android.view.View.OnClickListener, ItemSelectListener {

    public LqJiaoCaiXXClickListener(LqJiaoCaiXXActivity jiaocaixxactivity) {
        activity = jiaocaixxactivity;
    }

    @Override
    public final void onItemSelected(ListItem listitem) {
        // getData must return non-null here, or toString throws.
        activity.remark = listitem.getData().toString();
    }

    @Override
    public final void onClick(View view) {
        // A click before any selection sends whatever remark already held.
        Intent intent = new Intent(activity, LqJiaoCaiXXDetailActivity.class);
        intent.putExtra("data", activity.remark);
        AppUtils2.openActivityOrAlert(activity, intent);
    }

    final LqJiaoCaiXXActivity activity;
}
