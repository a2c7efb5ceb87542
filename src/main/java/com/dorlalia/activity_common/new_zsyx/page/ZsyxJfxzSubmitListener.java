/*
 * Receives a successful submit response for ZsyxJfxzActivity, closes the loading dialog, and
 * forwards the response string to handleSubmitResult.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 缴费须知提交成功
 */
final class ZsyxJfxzSubmitListener implements Response.Listener {
    final ZsyxJfxzActivity activity;
    private final LoadingDialogHelper requestHelper;

    ZsyxJfxzSubmitListener(ZsyxJfxzActivity ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        // The dialog is closed before the activity handles the result, so it does not stay up if
        // that handler throws.
        requestHelper.dismissLoading();
        activity.handleSubmitResult(result);
    }
}
