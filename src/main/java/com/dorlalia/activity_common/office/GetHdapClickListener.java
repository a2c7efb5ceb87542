/*
 * Stores the key of the selected list item in GetHdapActivity's dmCode and, on any click, shows a
 * new LoadingDialog built from the activity. Selection and click are independent, so a click
 * before any selection leaves dmCode as the activity already had it.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class GetHdapClickListener implements View.OnClickListener, ItemSelectListener {
    final GetHdapActivity activity;

    public GetHdapClickListener(GetHdapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ListItem listItem) {
        activity.dmCode = listItem.getKey();
    }


    @Override
    public final void onClick(View view) {
        activity.loadingDialog = new LoadingDialog(activity);
        activity.loadingDialog.showLoadingDialog();
    }
}
