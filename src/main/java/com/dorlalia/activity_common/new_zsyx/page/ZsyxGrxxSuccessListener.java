/*
 * Handles a successful Volley response for ZsyxGrxxActivity's submit: it closes the loading
 * dialog, then hands the response text to onSubmitResult.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 个人信息提交成功
 */
final class ZsyxGrxxSuccessListener implements Response.Listener {
    final ZsyxGrxxActivity activity;
    private final LoadingDialogHelper requestHelper;

    ZsyxGrxxSuccessListener(ZsyxGrxxActivity ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        // The request must deliver a String body; any other type throws ClassCastException here.
        String result = (String) response;
        requestHelper.dismissLoading();
        activity.onSubmitResult(result);
    }
}
