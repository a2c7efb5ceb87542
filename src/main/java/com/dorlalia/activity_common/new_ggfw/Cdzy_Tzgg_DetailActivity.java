/*
 * Shows a notice detail page in a WebView. The intent's "data" string is parsed twice: as a JSON
 * array handed to a WebBridge that page scripts reach as "kingo", and as a JSON object whose "url"
 * field is loaded. A failed parse is only printed and the other step still runs.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.util.WebBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cdzy_Tzgg_DetailActivity extends KingoActivity {
    private WebView webView;
    private Handler handler=new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the activity stack held by LoginActivity.
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.ggfw_xxtz);
        titleView.setText("详情");
        String title = getIntent().getStringExtra("title");
        this.setProgressBarIndeterminateVisibility(true);

        webView = (WebView) findViewById(R.id.ggfw_xxtz_web);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAppCacheEnabled(false);

        webView.getSettings().setAllowFileAccess(true);//设置可以访问文件

        webView.setBackgroundColor(0);

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebViewClient(new DetailWebViewClient(this));
        webView.removeAllViews();
        // Stays empty if "data" is not a JSON object or has no "url" string, and the empty string
        // is then passed to loadUrl.
        String url="";

        String data=getIntent().getStringExtra("data");
        WebBridge webBridge=new WebBridge(this,webView,handler);
        try {
            webBridge.dataArray=new JSONArray(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bridge is added before loadUrl so that scripts on the first loaded page can already
        // call it under the name "kingo".
        webView.addJavascriptInterface(webBridge,"kingo");
        try {
            url=new JSONObject(data).getString("url");
        } catch (JSONException e) {

            e.printStackTrace();
        }
        webView.loadUrl(url);
    }
}
