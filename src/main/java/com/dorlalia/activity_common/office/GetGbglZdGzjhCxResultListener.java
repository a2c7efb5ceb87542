/*
 * Selection callback for GetGbglZdGzjhCxActivity. Unless onReturn is true, it sets the activity's
 * action to "action_getlist" and shows a fresh LoadingDialog built from the activity's context and
 * the activity itself.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.util.LoadingDialog;

final class GetGbglZdGzjhCxResultListener implements SelectionCallback {

    final GetGbglZdGzjhCxActivity activity;

    GetGbglZdGzjhCxResultListener(GetGbglZdGzjhCxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(Object source, boolean onReturn) {
        if (!onReturn) {
            activity.action = "action_getlist";
            activity.loadingDialog = new LoadingDialog(activity.context, activity);
            activity.loadingDialog.showLoadingDialog();
        }
    }
}
