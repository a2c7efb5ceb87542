/*
 * Shows a notice's details in a WebView that loads a bundled HTML page. The intent's "data" extra
 * is parsed into a JSON array and stored on a WebBridge, which is exposed to the page's JavaScript
 * under the name "kingo".
 */
package com.dorlalia.activity_common.new_ggfw;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.util.WebBridge;

import org.json.JSONArray;

/**
 * 校务普通公告
 * 
 */
public class GetSchoolNotifyDetailActivity extends KingoActivity {
	private WebView webView;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.ggfw_xxtz);
		titleView.setText("详情");
		this.setTitle(this.getIntent().getStringExtra("title"));
		this.setProgressBarIndeterminateVisibility(true);
		this.webView = (WebView) findViewById(R.id.ggfw_xxtz_web);
		WebSettings settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		settings.setAppCacheEnabled(false);
		settings.setAllowFileAccess(true);
		this.webView.setBackgroundColor(Color.TRANSPARENT);
		this.webView.removeAllViews();
		String data = this.getIntent().getStringExtra("data");
		WebBridge bridge = new WebBridge(this, this.webView, this.handler);
		// If "data" is null or not a JSON array, the exception is printed and dataArray keeps
		// whatever value the bridge already had.
		try {
			bridge.dataArray = new JSONArray(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Added before loadUrl so the page's scripts can reach "kingo" as soon as the page runs.
		this.webView.addJavascriptInterface(bridge, "kingo");
		this.webView.loadUrl("file:///android_asset/ggfw.xxxx.inner.html");
	}
}
