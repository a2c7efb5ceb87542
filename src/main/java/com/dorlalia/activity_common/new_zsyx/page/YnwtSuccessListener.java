/*
 * Handles a successful Volley response for Home_YNWT by closing the loading dialog and passing the
 * response body to showList.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class YnwtSuccessListener implements Response.Listener {
    final Home_YNWT activity;
    private final LoadingDialogHelper loadingHelper;

    YnwtSuccessListener(Home_YNWT activity, LoadingDialogHelper loadingHelper) {
        this.activity = activity;
        this.loadingHelper = loadingHelper;
    }

    @Override
    public final void onResponse(Object response) {
        String data = (String) response;
        loadingHelper.dismissLoading();
        // showList is static and takes the activity explicitly, along with the raw response
        // string.
        Home_YNWT.showList(activity, data);
    }
}
