/*
 * On a successful Volley response, closes the loading dialog and passes the response text to
 * ZsyxJxfzActivity.showPageData.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 军训服装提交成功
 */
final class ZsyxJxfzSuccessListener implements Response.Listener {
    final ZsyxJxfzActivity activity;
    private final LoadingDialogHelper requestHelper;

    ZsyxJxfzSuccessListener(ZsyxJxfzActivity ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        // Closing the dialog before showPageData runs keeps it from staying up if that call
        // throws.
        requestHelper.dismissLoading();
        activity.showPageData(result);
    }
}
