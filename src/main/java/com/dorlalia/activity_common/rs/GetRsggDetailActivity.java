/*
 * Shows a personnel announcement detail in a WebView. JSON from the intent's "data" extra is put
 * on a WebBridge, which is exposed to the page's JavaScript as "kingo". A bundled HTML asset then
 * renders it.
 */
package com.dorlalia.activity_common.rs;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.util.WebBridge;

import org.json.JSONArray;

/**
 * 人事公告详情
 */
public class GetRsggDetailActivity extends KingoActivity {
	private WebView webView;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.ggfw_xxtz);
		titleView.setText("人事公告详情");
		this.setTitle(this.getIntent().getStringExtra("title"));
		setProgressBarIndeterminateVisibility(true);// 加载进度条
		webView = (WebView) findViewById(R.id.ggfw_xxtz_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setAppCacheEnabled(false);// 不使用缓存：
		webView.getSettings().setAllowFileAccess(true);// 设置支持访问文件

		webView.setBackgroundColor(0); // 设置背景色
		webView.removeAllViews();
		String data = getIntent().getStringExtra("data");
		// 将json数据传参
		WebBridge webBridge = new WebBridge(this, webView, handler);
		// If the extra is missing or is not a JSON array, the error is only printed, and the
		// bridge's dataArray keeps whatever value it had.
		try {
			webBridge.dataArray = new JSONArray(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The bridge is added before loadUrl so that the page's scripts can reach it as soon as
		// the page runs.
		webView.addJavascriptInterface(webBridge, "kingo");
		webView.loadUrl("file:///android_asset/rs.rsdt.html");
	}

}
