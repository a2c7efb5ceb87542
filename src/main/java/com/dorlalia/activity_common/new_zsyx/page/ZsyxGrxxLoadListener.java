/*
 * Handles a successful personal info request: takes the response as a String, dismisses the
 * loading indicator, then hands the text to ZsyxGrxxActivity.showGrxx.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 个人信息加载成功
 */
final class ZsyxGrxxLoadListener implements Response.Listener {
    final ZsyxGrxxActivity activity;
    private final LoadingDialogHelper requestHelper;

    ZsyxGrxxLoadListener(ZsyxGrxxActivity ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        requestHelper.dismissLoading();
        activity.showGrxx(result);
    }
}
