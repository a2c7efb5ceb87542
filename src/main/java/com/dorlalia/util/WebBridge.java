package com.dorlalia.util;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;

/**
 * 本地 html 页面（window.kingo）读取数据的接口
 */
public final class WebBridge {
	public JSONArray dataArray = new JSONArray();
	private final Context context;
	private final WebView webView;
	private final Handler handler;

	public WebBridge(Context context, WebView webView, Handler handler) {
		this.context = context;
		this.webView = webView;
		this.handler = handler;
	}

	@JavascriptInterface
	public String getData() {
		return dataArray.toString();
	}
}
