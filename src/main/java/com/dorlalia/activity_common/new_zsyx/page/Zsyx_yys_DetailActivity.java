/*
 * Screen that shows a web page: it takes a title and a url from the launching Intent, shows a
 * loading dialog, sets up the WebView, then loads the url. Page events go to
 * YysDetailWebViewClient and YysDetailChromeClient, both given this activity.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

public class Zsyx_yys_DetailActivity extends KingoActivity {
	private Context context;
	private Handler handler = new Handler();
	LoadingDialogHelper requestHelper = new LoadingDialogHelper();
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds this screen to LoginActivity's shared activityStack.
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.zsyx_yys);
		context = this;
		String title = getIntent().getStringExtra("info");
		titleView.setText(title);
		// 开启提示对话框
		requestHelper.showLoading(context);
		// The layout must be set above before this lookup, or findViewById finds no WebView.
		webView = (WebView) findViewById(R.id.ggfw_xxtz_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setAllowFileAccess(true);
		// Color 0 is fully transparent, so the layout background shows behind the page.
		webView.setBackgroundColor(0);
		webView.getSettings().setBuiltInZoomControls(true);
		// Wide viewport together with overview mode scales the page out to fit the screen width
		// when it loads.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new YysDetailWebViewClient(this));
		webView.setWebChromeClient(new YysDetailChromeClient(this, (byte) 0));
		webView.removeAllViews();
		String url = getIntent().getStringExtra("url");
		// Loading starts only after the clients are set, so their callbacks see this first page.
		webView.loadUrl(url);
	}
}
