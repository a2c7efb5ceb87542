/*
 * Volley success callback for the ZsyxBdqk submit request: it takes the raw string reply, closes
 * the loading dialog, then hands the reply to the activity's handleSubmitResult.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * Primary submit response listener for ZsyxBdqkActivity
 */
final class ZsyxBdqkPrimaryResponseListener implements Response.Listener {
    final ZsyxBdqkActivity activity;
    private final LoadingDialogHelper requestHelper;

    ZsyxBdqkPrimaryResponseListener(ZsyxBdqkActivity ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects a String reply, as a StringRequest such as ZsyxBdqkRequest delivers;
        // any other type throws.
        String result = (String) response;
        result.toString();
        requestHelper.dismissLoading();
        activity.handleSubmitResult(result);
    }
}
