/*
 * Shows a notice's detail page by loading a bundled HTML asset into a WebView and exposing a
 * WebBridge to its scripts under the name "kingo". The "data" intent extra is parsed into the
 * bridge's dataArray before the page loads, so page scripts can read it once they run. The
 * activity also registers itself in LoginActivity.activityStack.
 */
package com.dorlalia.activity_common.new_wdjx.new_jwtz;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.util.WebBridge;

import org.json.JSONArray;

public class GetJwNoticeDetailActivity extends KingoActivity {

    private WebView webView;
    private Handler handler = new Handler();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.tzgg_tzgg);
        titleView.setText("教务通知详情");
        this.setTitle(getIntent().getStringExtra("title"));
        this.setProgressBarIndeterminateVisibility(true);
        webView = (WebView) findViewById(R.id.tzgg_tzgg_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.setBackgroundColor(0);
        webView.removeAllViews();
        WebBridge kingoBridge = new WebBridge(this, webView, handler);
        try {
            // The extra is wrapped in square brackets so that a single JSON object parses as a
            // one-element array, e.g. {"a":1} becomes [{"a":1}]; a parse failure is caught and
            // printed, and dataArray is then left as the bridge set it.
            String data = getIntent().getStringExtra("data");
            StringBuffer str = new StringBuffer();
            str.append("[");
            str.append(data);
        	str.append("]");
        	str.toString();
			kingoBridge.dataArray = new JSONArray(str.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The interface is added before loadUrl so the "kingo" object is already present when the
        // page's scripts start.
        webView.addJavascriptInterface(kingoBridge, "kingo");
        webView.loadUrl("file:///android_asset/tzgg.jwtzgg.html");
    }

}
