/*
 * Holds public page title and URL fields plus the context, WebView, handler and interface name
 * given to the constructor; the no-argument constructor leaves all of them null.
 */
package com.dorlalia.webbridge;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

public final class WebViewBridge {
	
    public String pageTitle;
	
    public String pageUrl;
    
    private Context context;
    private WebView webView;
    private Handler handler;
    private String interfaceName;
    
    public WebViewBridge(){
    	
    }
    
	public WebViewBridge(Context context, WebView webView, Handler handler,
			String interfaceName) {
		this.context = context;
		this.webView = webView;
		this.handler = handler;
		this.interfaceName = interfaceName;
	}
    
}
