/*
 * Volley success callback for the ZsyxCsyp submit request: it takes the raw string reply, closes
 * the loading dialog, then hands the reply to the activity's handleSubmitResult.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * Primary response listener for ZsyxCsypActivity
 */
final class ZsyxCsypPrimaryResponseListener implements Response.Listener {
    final ZsyxCsypActivity activity;
    private final LoadingDialogHelper requestHelper;

    ZsyxCsypPrimaryResponseListener(ZsyxCsypActivity ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects a String reply, as a StringRequest delivers; any other type throws.
        String result = (String) response;
        result.toString();
        requestHelper.dismissLoading();
        activity.handleSubmitResult(result);
    }
}
