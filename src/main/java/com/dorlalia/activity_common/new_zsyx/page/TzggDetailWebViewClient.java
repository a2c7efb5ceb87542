/*
 * Keeps link navigation inside the detail WebView: each requested URL is loaded into the same
 * view.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient
 */
final class TzggDetailWebViewClient extends WebViewClient {
    final Zsyx_Tzgg_DetailActivity activity;

    TzggDetailWebViewClient(Zsyx_Tzgg_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView the URL was handled here, so it does not start its own load
        // as well.
        return true;
    }
}
