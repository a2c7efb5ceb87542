/*
 * Keeps a context, WebView and handler from its constructor plus a callback name set later through
 * setCallbackName; the name stays null until then.
 */
package com.dorlalia.webhelper;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

public final class JsCallbackHolder {
	
	private Context context;
	
	private Handler handler;
	
	private WebView webView;
	
	private String callbackName;
	
	public JsCallbackHolder(Context context, WebView webView, Handler handler){
		this.context = context;
		this.webView = webView;
		this.handler = handler;
	}
	
	public void setCallbackName(String callbackName) {
		this.callbackName = callbackName;
	}
}
