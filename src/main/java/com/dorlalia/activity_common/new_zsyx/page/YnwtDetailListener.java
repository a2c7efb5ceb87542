/*
 * Handles a Home_YNWT article response: it closes the loading dialog and opens
 * Zsyx_Tzgg_DetailActivity, passing the raw response body unparsed as the data extra, with
 * Home_YNWT as from_activity.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class YnwtDetailListener implements Response.Listener {
    final Home_YNWT activity;
    private final LoadingDialogHelper loadingHelper;

    YnwtDetailListener(Home_YNWT activity, LoadingDialogHelper loadingHelper) {
        this.activity = activity;
        this.loadingHelper = loadingHelper;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast expects a String body; any other type throws before the dialog is dismissed or
        // the screen opens.
        String data = (String) response;
        loadingHelper.dismissLoading();

        Intent getActivity = new Intent(activity.context, Zsyx_Tzgg_DetailActivity.class);
        getActivity.putExtra("data", data);
        getActivity.putExtra("from_activity", "Home_YNWT");
        ((Activity) activity.context).startActivity(getActivity);
    }
}
