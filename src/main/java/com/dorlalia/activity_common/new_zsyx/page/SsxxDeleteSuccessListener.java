/*
 * Takes a successful Volley string response for ZsyxSsxxActivity, closes the loading dialog and
 * passes the body unchanged to handleLoadResult.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class SsxxDeleteSuccessListener implements Response.Listener {
    final ZsyxSsxxActivity activity;
    private final LoadingDialogHelper helper;

    SsxxDeleteSuccessListener(ZsyxSsxxActivity activity, LoadingDialogHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override // com.android.volley.x
    public final void onResponse(Object obj) {
        // The response must be a String; any other payload type throws ClassCastException here.
        String str = (String) obj;
        str.toString();
        helper.dismissLoading();
        activity.handleLoadResult(str);
    }
}
