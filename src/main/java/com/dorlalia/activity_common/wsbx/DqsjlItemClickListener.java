/*
 * Handler for the list screen. Selecting an item stores its key in the activity's selectedId. A
 * click sets mode to "detail", puts a new LoadingDialog in the activity's task field and shows it,
 * without reading selectedId itself.
 */
package com.dorlalia.activity_common.wsbx;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class DqsjlItemClickListener implements View.OnClickListener, ItemSelectListener {
    final GetDqsjlActivity activity;

    public DqsjlItemClickListener(GetDqsjlActivity getdqsjlactivity) {
    	this.activity = getdqsjlactivity;
    }

    @Override
    public final void onItemSelected(ListItem listitem) {
        this.activity.selectedId = listitem.getKey();
    }

    @Override
    public final void onClick(View view) {
    	this.activity.mode = "detail";
    	this.activity.task = new LoadingDialog(this.activity);
    	this.activity.task.showLoadingDialog();
    }
}
