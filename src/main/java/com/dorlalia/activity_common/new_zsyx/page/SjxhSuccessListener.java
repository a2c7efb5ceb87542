/*
 * Takes a successful Volley string response for ZsyxSjxhActivity, closes the loading dialog and
 * passes the body unchanged to handleSubmitResponse.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class SjxhSuccessListener implements Response.Listener {
    final ZsyxSjxhActivity activity;
    private final LoadingDialogHelper helper;

    SjxhSuccessListener(ZsyxSjxhActivity activity, LoadingDialogHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override // com.android.volley.x
    public final void onResponse(Object obj) {
        // The response must be a String; any other payload type throws ClassCastException here.
        String str = (String) obj;
        str.toString();
        helper.dismissLoading();
        activity.handleSubmitResponse(str);
    }
}
