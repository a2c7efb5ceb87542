/*
 * Keeps link navigation inside the same WebView: it loads the url there itself and returns true,
 * so the system does not handle the url.
 */
package com.dorlalia.activity_common.new_zsyx.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MenuWebViewClient extends WebViewClient {

	final HtmlContentView host;

	MenuWebViewClient(HtmlContentView host) {
		this.host=host;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		/*
		 * 跳转网页时在当前WebView中加载
		 */
		view.loadUrl(url);

		return true;
	}
}
