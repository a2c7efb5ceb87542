/*
 * Handles a successful Volley response for ZsyxBdCxdActivity by closing the loading dialog and
 * passing the response body to showHjData for display.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class BdCxdSuccessListener implements Response.Listener {
    final ZsyxBdCxdActivity activity;
    private final LoadingDialogHelper loadingHelper;

    BdCxdSuccessListener(ZsyxBdCxdActivity activity, LoadingDialogHelper loadingHelper) {
        this.activity = activity;
        this.loadingHelper = loadingHelper;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast expects the request to deliver its body as a String; any other type throws
        // ClassCastException before the dialog is dismissed.
        String data = (String) response;
        loadingHelper.dismissLoading();
        activity.showHjData(data);
    }
}
