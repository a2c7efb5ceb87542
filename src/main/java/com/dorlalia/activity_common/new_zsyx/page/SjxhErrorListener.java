/*
 * Handles a failed Volley request for ZsyxSjxhActivity by hiding the loading indicator and then
 * showing a long toast with fixed failure text.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class SjxhErrorListener implements Response.ErrorListener {
    final ZsyxSjxhActivity activity;
    private final LoadingDialogHelper helper;
    private final Context context;

    SjxhErrorListener(ZsyxSjxhActivity activity, LoadingDialogHelper helper, Context context) {
        this.activity = activity;
        this.helper = helper;
        this.context = context;
    }

    @Override // com.android.volley.w
    public final void onErrorResponse(VolleyError acVar) {
        acVar.toString();
        // The indicator is cleared before the toast appears, so the error message is not shown
        // over a still-visible loading dialog.
        helper.hideLoading();
        Toast.makeText(context, "提交失败", Toast.LENGTH_LONG).show();
    }
}
