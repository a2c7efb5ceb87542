/*
 * Installs menu WebView and Chrome clients on the given WebView, then loads the HTML string as
 * UTF-8 text/html with no base URL.
 */
package com.dorlalia.activity_common.new_zsyx.common;

import android.webkit.WebView;

/**
 * 在WebView中显示一段HTML内容
 */
public final class HtmlContentView {

	public HtmlContentView(WebView webView, String html) {
		webView.setWebViewClient(new MenuWebViewClient(this));
		webView.setWebChromeClient(new MenuWebChromeClient(this));
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}
}
