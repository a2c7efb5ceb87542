/*
 * After a successful Volley response, closes the loading dialog and passes the response string to
 * ZsyxJxfzActivity.handleSubmitResult.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 军训服装信息加载成功：填充尺码标签
 */
final class ZsyxJxfzLoadListener implements Response.Listener {
    final ZsyxJxfzActivity activity;
    private final LoadingDialogHelper requestHelper;

    ZsyxJxfzLoadListener(ZsyxJxfzActivity ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        // Requires the request to deliver a String; other bodies throw ClassCastException here.
        String result = (String) response;
        requestHelper.dismissLoading();
        activity.handleSubmitResult(result);
    }
}
