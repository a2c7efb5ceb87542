/*
 * Closes the detail activity's loading dialog once its WebView reports full page load, while
 * keeping the default WebChromeClient progress handling.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient
 */
final class TzggDetailChromeClient extends WebChromeClient {
    final Zsyx_Tzgg_DetailActivity activity;

    private TzggDetailChromeClient(Zsyx_Tzgg_DetailActivity activity) {
        this.activity = activity;
    }

    TzggDetailChromeClient(Zsyx_Tzgg_DetailActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Only 100 counts; a report of, for example, 80 leaves the dialog showing.
        if (newProgress == 100) {
            activity.loadingHelper.dismissLoading();
        }
        super.onProgressChanged(view, newProgress);
    }
}
