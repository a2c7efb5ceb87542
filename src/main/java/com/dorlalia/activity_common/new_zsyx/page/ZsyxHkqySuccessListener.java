/*
 * On a successful Volley response, closes the loading dialog and passes the response text to
 * ZsyxHkqyActivity.showContent.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 户口迁移信息加载成功
 */
final class ZsyxHkqySuccessListener implements Response.Listener {
    final ZsyxHkqyActivity activity;
    private final LoadingDialogHelper requestHelper;

    ZsyxHkqySuccessListener(ZsyxHkqyActivity ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a String; another body type fails this cast before the dialog is
        // dismissed.
        String result = (String) response;
        requestHelper.dismissLoading();
        activity.showContent(result);
    }
}
