/*
 * Handles a failed primary submit from ZsyxCxdActivity. It hides the shared loading dialog and
 * then shows a long toast with a fixed failure message.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * Primary error listener for ZsyxCxdActivity
 */
final class ZsyxCxdPrimaryErrorListener implements Response.ErrorListener {
    final ZsyxCxdActivity activity;
    private final LoadingDialogHelper requestHelper;
    private final Context context;

    ZsyxCxdPrimaryErrorListener(ZsyxCxdActivity ctx, LoadingDialogHelper helper, Context pContext) {
        this.activity = ctx;
        this.requestHelper = helper;
        this.context = pContext;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requestHelper.hideLoading();
        error.toString();
        // The toast needs the separate context field; the message does not depend on the error's
        // details.
        Toast.makeText(context, "提交失败", Toast.LENGTH_LONG).show();
    }
}
