/*
 * Handles a failed Volley request for ZsyxJxfzActivity only by calling hideLoading on the shared
 * helper; no message is shown and no activity method is called.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 军训服装信息加载失败
 */
final class ZsyxJxfzErrorListener implements Response.ErrorListener {
    final ZsyxJxfzActivity activity;
    private final LoadingDialogHelper requestHelper;
    private final Context context;

    ZsyxJxfzErrorListener(ZsyxJxfzActivity ctx, LoadingDialogHelper helper, Context pContext) {
        this.activity = ctx;
        this.requestHelper = helper;
        this.context = pContext;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.toString();
        // Uses hideLoading, whereas the success listeners in this package call dismissLoading.
        requestHelper.hideLoading();
    }
}
