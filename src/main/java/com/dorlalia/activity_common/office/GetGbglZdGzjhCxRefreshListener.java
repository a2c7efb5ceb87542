/*
 * Refresh callback attached to the Cx screen's anchor popup. It reaches the activity through the
 * select listener that created it, sets the activity's action to "action_getlist" and shows a new
 * LoadingDialog bound to the activity.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.util.LoadingDialog;

final class GetGbglZdGzjhCxRefreshListener implements RefreshCallback {
    final GetGbglZdGzjhCxSelectListener listener;


    GetGbglZdGzjhCxRefreshListener(GetGbglZdGzjhCxSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onRefresh() {
        listener.activity.action = "action_getlist";
        listener.activity.loadingDialog = new LoadingDialog(listener.activity.context, listener.activity);
        listener.activity.loadingDialog.showLoadingDialog();
    }
}
