/*
 * After a successful Volley response, closes the loading dialog and passes the response string to
 * ZsyxLstdActivity.onInfoLoaded.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 绿色通道信息加载成功
 */
final class ZsyxSuccessListener implements Response.Listener {
    final ZsyxLstdActivity activity;
    private final LoadingDialogHelper requestHelper;

    ZsyxSuccessListener(ZsyxLstdActivity ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        // A non-String response throws ClassCastException here, before the dialog is dismissed.
        String result = (String) response;
        requestHelper.dismissLoading();
        activity.onInfoLoaded(result);
    }
}
