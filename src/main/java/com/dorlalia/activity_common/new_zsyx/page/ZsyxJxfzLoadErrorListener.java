/*
 * Volley error callback for the military training clothing page: it hides the loading indicator
 * and then shows a long toast saying the submit failed.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 军训服装提交失败
 */
final class ZsyxJxfzLoadErrorListener implements Response.ErrorListener {
    final ZsyxJxfzActivity activity;
    private final LoadingDialogHelper requestHelper;
    private final Context context;

    ZsyxJxfzLoadErrorListener(ZsyxJxfzActivity ctx, LoadingDialogHelper helper, Context pContext) {
        this.activity = ctx;
        this.requestHelper = helper;
        this.context = pContext;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.toString();
        requestHelper.hideLoading();
        // The toast uses the Context passed in at construction, not the activity field, so that
        // Context must still be usable when the error arrives.
        Toast.makeText(context, "提交失败", Toast.LENGTH_LONG).show();
    }
}
