/*
 * Handler for the list screen. Selecting an item stores its key in the activity's detailId. A
 * click sets mode to "detail", puts a new LoadingDialog in the activity's loader field and shows
 * it, without reading detailId itself.
 */
package com.dorlalia.activity_common.wsbx;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class DcljlItemClickListener implements View.OnClickListener, ItemSelectListener {
    final GetDcljlActivity activity;

    public DcljlItemClickListener(GetDcljlActivity getdcljlactivity) {
    	this.activity = getdcljlactivity;
    }

    @Override
    public final void onItemSelected(ListItem listitem) {
        this.activity.detailId = listitem.getKey();
    }

    @Override
    public final void onClick(View view) {
    	this.activity.mode = "detail";
    	this.activity.loader = new LoadingDialog(this.activity);
    	this.activity.loader.showLoadingDialog();
    }
}
