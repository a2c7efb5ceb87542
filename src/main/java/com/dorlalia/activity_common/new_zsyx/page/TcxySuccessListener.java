/*
 * Handles a successful Volley response for Home_TCXY by closing the loading dialog and handing the
 * response body to showAlumniList.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class TcxySuccessListener implements Response.Listener {
    final Home_TCXY activity;
    private final LoadingDialogHelper loadingHelper;

    TcxySuccessListener(Home_TCXY activity, LoadingDialogHelper loadingHelper) {
        this.activity = activity;
        this.loadingHelper = loadingHelper;
    }

    @Override
    public final void onResponse(Object response) {
        String data = (String) response;
        // The dialog is dismissed before the list is built, so it is already closed when
        // showAlumniList runs on the data.
        loadingHelper.dismissLoading();
        Home_TCXY.showAlumniList(activity, data);
    }
}
