/*
 * Completes ZsyxHycActivity's submit request: after a successful Volley response it closes the
 * loading dialog and passes the text to handleSubmitResult.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 环节提交成功
 */
final class ZsyxHycLoadListener implements Response.Listener {
    final ZsyxHycActivity activity;
    private final LoadingDialogHelper requestHelper;

    ZsyxHycLoadListener(ZsyxHycActivity ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        // Expects a String body; a different response type throws ClassCastException and leaves
        // the dialog open.
        String result = (String) response;
        requestHelper.dismissLoading();
        activity.handleSubmitResult(result);
    }
}
