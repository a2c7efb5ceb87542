/*
 * Keeps link navigation inside the yys detail WebView by loading each requested URL into the same
 * view.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class YysDetailWebViewClient extends WebViewClient {
    final com.dorlalia.activity_common.new_zsyx.page.Zsyx_yys_DetailActivity activity;

    YysDetailWebViewClient(com.dorlalia.activity_common.new_zsyx.page.Zsyx_yys_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView the URL was handled here, so it does not start a second
        // load of its own.
        return true;
    }
}
