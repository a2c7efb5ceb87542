/*
 * Shows a notice in a WebView. The title comes from the intent's "title" extra. The "data" extra
 * is parsed into a JSONArray and set on a WebBridge, which the page's JavaScript reaches under the
 * name "kingo". Then the local ggfw.xxtz.html asset is loaded.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.util.WebBridge;

import org.json.JSONArray;

public class GetMessageDetailActivity extends KingoActivity {

	private WebView webView;
	private Handler handler = new Handler();

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.ggfw_xxtz);
		titleView.setText("通知详情");
		setTitle(this.getIntent().getStringExtra("title"));
		setProgressBarIndeterminateVisibility(true);
		webView = (WebView) findViewById(R.id.ggfw_xxtz_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.setBackgroundColor(0);// 背景透明
		webView.removeAllViews();

		String data = this.getIntent().getStringExtra("data");
		// The handler is created with the activity, so the bridge gets a Handler tied to the
		// thread that built this activity.
		WebBridge webBridge = new WebBridge(GetMessageDetailActivity.this, webView, handler);
		try {
			// If data is missing or is not a JSON array, the error is printed, dataArray stays as
			// it was, and the page still loads.
			webBridge.dataArray = new JSONArray(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The bridge is registered before loadUrl so the page's script can find "kingo" when the
		// page loads.
		webView.addJavascriptInterface(webBridge, "kingo");
		webView.loadUrl("file:///android_asset/ggfw.xxtz.html");
	}
}
