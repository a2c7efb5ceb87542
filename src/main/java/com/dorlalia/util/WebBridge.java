/*
 * Exposes getData and downLoad to page JavaScript, and Android runs these calls on a WebView
 * background thread rather than the main thread. getData serializes the current dataArray on each
 * call, so entries added before the call reach the page.
 */
package com.dorlalia.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dorlalia.activity_common.rs.DownLoadRsShareFileActivity;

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

	/** 页面附件链接：打开附件下载页 */
	@JavascriptInterface
	public void downLoad(String title, String url, String type) {
		// The URL is passed under the extra key "content2".
		context.startActivity(new Intent(context, DownLoadRsShareFileActivity.class)
				.putExtra("title", title).putExtra("content2", url).putExtra("type", type));
	}
}
