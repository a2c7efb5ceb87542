/*
 * Handles a tap on a row of LqJiaoCaiXXActivity's list: it reads the tapped item's data as text,
 * stores it in the activity's remark field and opens LqJiaoCaiXXDetailActivity with it under the
 * extra key data.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;

final class LqJiaoCaiXXItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final LqJiaoCaiXXActivity activity;

    LqJiaoCaiXXItemClickListener(LqJiaoCaiXXActivity jiaocaixxactivity) {
        activity = jiaocaixxactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The item is taken from the activity's lis at the tapped position, not from the
        // adapterview argument.
        ListItem listitem = (ListItem) activity.lis.getItemAtPosition(i);
        // Writing remark here also keeps it for LqJiaoCaiXXClickListener, which sends the same
        // field.
        activity.remark = listitem.getData().toString();
        Intent intent = new Intent(activity, LqJiaoCaiXXDetailActivity.class);
        intent.putExtra("data", activity.remark);
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
