/*
 * Hides the Home_WDSY loading dialog when a Volley request fails; the VolleyError itself is not
 * inspected or shown.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class WdsyErrorListener implements Response.ErrorListener {
    final Home_WDSY activity;
    private final LoadingDialogHelper loadingHelper;
    private final Context context;

    WdsyErrorListener(Home_WDSY activity, LoadingDialogHelper loadingHelper, Context context) {
        this.activity = activity;
        this.loadingHelper = loadingHelper;
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Without this call the loading dialog would stay visible after a network or server
        // failure.
        loadingHelper.hideLoading();
    }
}
