/*
 * Handles a successful operator list request: takes the response as a String, dismisses the
 * loading indicator, then passes the text to ZsyxSjxhActivity.handleOperatorResponse.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 运营商号码列表加载成功
 */
final class OperatorListSuccessListener implements Response.Listener {
    final ZsyxSjxhActivity activity;
    private final LoadingDialogHelper requestHelper;

    OperatorListSuccessListener(ZsyxSjxhActivity ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        requestHelper.dismissLoading();
        activity.handleOperatorResponse(result);
    }
}
