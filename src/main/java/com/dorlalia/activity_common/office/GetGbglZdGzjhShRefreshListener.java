/*
 * Refresh callback for GetGbglZdGzjhShActivity. Each refresh sets the activity's action to
 * "action_getlist" and shows a new LoadingDialog bound to the activity.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.util.LoadingDialog;

final class GetGbglZdGzjhShRefreshListener implements RefreshCallback {
    final GetGbglZdGzjhShActivity activity;

    GetGbglZdGzjhShRefreshListener(GetGbglZdGzjhShActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.action = "action_getlist";
        activity.loadingDialog = new LoadingDialog(activity.context, activity);
        activity.loadingDialog.showLoadingDialog();
    }
}
