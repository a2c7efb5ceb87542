/*
 * Shows one notice in a WebView. The activity registers itself on LoginActivity.activityStack,
 * sets its titles and configures the WebView. It then gives the JSON array from the "data" extra
 * to a WebBridge that page script sees as "kingo", and loads a bundled HTML page.
 */
package com.dorlalia.activity_common.new_tzgg;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.util.WebBridge;

import org.json.JSONArray;

public class GetNoticeDetailActivity extends KingoActivity {
	private WebView webView;
	private Handler handler = new Handler();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(GetNoticeDetailActivity.this);
		setContentView(R.layout.tzgg_tzgg);
		titleView.setText("公告详情");
		setTitle(getIntent().getStringExtra("title"));

		setProgressBarIndeterminateVisibility(true);

		webView = (WebView) findViewById(R.id.tzgg_tzgg_web);

		// 设置使能使用javascript
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.removeAllViews();
		WebBridge bridge = new WebBridge(GetNoticeDetailActivity.this, webView, handler);
		try {
			// A missing or malformed "data" extra makes parsing throw; the catch only logs it, so
			// the page still loads and bridge.dataArray keeps whatever WebBridge set.
			String data = getIntent().getStringExtra("data");
			JSONArray jsonDatas = new JSONArray(data);
			bridge.dataArray = jsonDatas;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registered before loadUrl so the interface is present when the page loads.
		webView.addJavascriptInterface(bridge, "kingo");

		// 装入本地的html页面
		webView.loadUrl("file:///android_asset/tzgg.tzgg.html");
	}
}
