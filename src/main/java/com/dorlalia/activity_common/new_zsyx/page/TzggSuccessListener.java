/*
 * Handles a successful Volley response for Home_TZGG by closing the loading dialog and passing the
 * response body to showList.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class TzggSuccessListener implements Response.Listener {
    final Home_TZGG activity;
    private final LoadingDialogHelper loadingHelper;

    TzggSuccessListener(Home_TZGG activity, LoadingDialogHelper loadingHelper) {
        this.activity = activity;
        this.loadingHelper = loadingHelper;
    }

    @Override
    public final void onResponse(Object response) {
        String data = (String) response;
        loadingHelper.dismissLoading();
        // showList is static and takes the activity explicitly, with the raw response string as
        // the list data.
        Home_TZGG.showList(activity, data);
    }
}
