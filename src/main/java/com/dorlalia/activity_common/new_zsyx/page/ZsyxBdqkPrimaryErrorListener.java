/*
 * Handles a failed primary submit request from ZsyxBdqkActivity. When Volley reports the error, it
 * closes the loading dialog through the shared LoadingDialogHelper. It then shows a long toast
 * with a fixed failure message on the supplied context.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * Primary submit error listener for ZsyxBdqkActivity
 */
final class ZsyxBdqkPrimaryErrorListener implements Response.ErrorListener {
    final ZsyxBdqkActivity activity;
    private final LoadingDialogHelper requestHelper;
    private final Context context;

    ZsyxBdqkPrimaryErrorListener(ZsyxBdqkActivity ctx, LoadingDialogHelper helper, Context pContext) {
        this.activity = ctx;
        this.requestHelper = helper;
        this.context = pContext;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        requestHelper.hideLoading();
        // The same text is shown for every VolleyError, whatever its cause.
        Toast.makeText(context, "提交失败", Toast.LENGTH_LONG).show();
    }
}
