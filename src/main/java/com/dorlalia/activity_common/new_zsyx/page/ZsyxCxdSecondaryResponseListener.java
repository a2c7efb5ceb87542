/*
 * Volley success callback for the ZsyxCxd fee query: it takes the raw string reply, closes the
 * loading dialog, then passes the reply to the activity's showFeeInfo.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * Secondary response listener for ZsyxCxdActivity
 */
final class ZsyxCxdSecondaryResponseListener implements Response.Listener {
    final ZsyxCxdActivity activity;
    private final LoadingDialogHelper requestHelper;

    ZsyxCxdSecondaryResponseListener(ZsyxCxdActivity ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects a String reply, as a StringRequest delivers; any other type throws.
        String result = (String) response;
        result.toString();
        requestHelper.dismissLoading();
        activity.showFeeInfo(result);
    }
}
