/*
 * Handles a successful Volley response for Home_WDSY by closing the loading dialog and passing the
 * response body to showList.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class WdsySuccessListener implements Response.Listener {
    final Home_WDSY activity;
    private final LoadingDialogHelper loadingHelper;

    WdsySuccessListener(Home_WDSY activity, LoadingDialogHelper loadingHelper) {
        this.activity = activity;
        this.loadingHelper = loadingHelper;
    }

    @Override
    public final void onResponse(Object response) {
        String data = (String) response;
        loadingHelper.dismissLoading();
        // The dialog is already dismissed when showList runs on the raw response string.
        Home_WDSY.showList(activity, data);
    }
}
