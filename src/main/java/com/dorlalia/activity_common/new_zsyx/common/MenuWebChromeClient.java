/*
 * Chrome client tied to an HtmlContentView host; its progress callback only passes through to the
 * default behaviour.
 */
package com.dorlalia.activity_common.new_zsyx.common;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class MenuWebChromeClient extends WebChromeClient {

	final HtmlContentView host;

	MenuWebChromeClient(HtmlContentView host) {
		this.host=host;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
 
	}
}
