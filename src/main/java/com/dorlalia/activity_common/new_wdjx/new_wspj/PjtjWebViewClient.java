/*
 * Loads each link tapped in the page into the same WebView. Returning true marks the navigation as
 * handled by this client, so the default handling is not used.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页视图客户端
 * 在当前WebView中加载点击的链接
 */
final class PjtjWebViewClient extends WebViewClient {
    final NetworkPJTJ activity;

    PjtjWebViewClient(NetworkPJTJ activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
