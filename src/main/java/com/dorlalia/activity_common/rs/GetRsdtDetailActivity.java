/*
 * Shows a personnel-news detail page by loading a bundled HTML asset into a WebView and exposing a
 * WebBridge to its scripts under the name "kingo". The "data" string extra is parsed into a JSON
 * array and stored on the bridge before the page loads.
 */
package com.dorlalia.activity_common.rs;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.util.WebBridge;

import org.json.JSONArray;

public class GetRsdtDetailActivity extends KingoActivity {
	private WebView webView;
	private Handler handler = new Handler();
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity in LoginActivity's shared activity stack.
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.ggfw_xxtz);
		titleView.setText("人事动态详情");
		String title = getIntent().getStringExtra("title");
		// The "title" extra becomes the window title, while titleView always shows the fixed text.
		this.setTitle(title);
		setProgressBarIndeterminateVisibility(true);

		webView = (WebView) findViewById(R.id.ggfw_xxtz_web);
		WebSettings webSettings = webView.getSettings();
		// 让WebView支持JavaScript脚本
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setAppCacheEnabled(false);
		webSettings.setAllowFileAccess(true);
		webView.setBackgroundColor(0);  
		webView.removeAllViews();
		// 接受传入的参数
		String data = getIntent().getStringExtra("data");
		WebBridge  webBridge = new WebBridge(this, webView, handler);
		
		try {
			// Malformed text is only logged, leaving dataArray unassigned here; the page still
			// loads.
			webBridge.dataArray = new JSONArray(data);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The bridge is attached before loadUrl so the name is available when the page's scripts
		// run.
		webView.addJavascriptInterface(webBridge, "kingo");
		webView.loadUrl("file:///android_asset/rs.rsdt.html");
	}

}
