/*
 * Keeps link navigation inside the detail screen's WebView: each requested URL loads into the same
 * view, and returning true marks the load as handled.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DetailWebViewClient extends WebViewClient
{
	final Cdzy_Tzgg_DetailActivity activity;

	DetailWebViewClient(Cdzy_Tzgg_DetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		return true;
	}
}
