/*
 * Handles a failed request for ZsyxLstdActivity by hiding the loading indicator through the shared
 * helper; no message is shown to the user.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 绿色通道信息加载失败
 */
final class ZsyxErrorListener implements Response.ErrorListener {
    final ZsyxLstdActivity activity;
    private final LoadingDialogHelper requestHelper;
    private final Context context;

    ZsyxErrorListener(ZsyxLstdActivity ctx, LoadingDialogHelper helper, Context pContext) {
        this.activity = ctx;
        this.requestHelper = helper;
        this.context = pContext;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.toString();
        requestHelper.hideLoading();
    }
}
