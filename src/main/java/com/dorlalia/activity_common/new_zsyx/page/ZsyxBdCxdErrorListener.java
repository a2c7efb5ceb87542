/*
 * Volley error callback for ZsyxBdCxdActivity requests: when a request fails, it closes the
 * loading dialog through the LoadingDialogHelper passed in.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * Error listener for ZsyxBdCxdActivity
 */
final class ZsyxBdCxdErrorListener implements Response.ErrorListener {
    final ZsyxBdCxdActivity activity;
    private final LoadingDialogHelper requestHelper;
    private final Context context;

    ZsyxBdCxdErrorListener(ZsyxBdCxdActivity ctx, LoadingDialogHelper helper, Context pContext) {
        this.activity = ctx;
        this.requestHelper = helper;
        this.context = pContext;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.toString();
        // The dialog is closed on every failure, so the screen does not stay covered by the
        // spinner after an error.
        requestHelper.hideLoading();
    }
}
