/*
 * Shows the list of courses to evaluate in a WebView that loads a bundled HTML page and talks to
 * it through a JavaScript bridge. onCreate sizes the WebView from the screen height and pulls the
 * "pjkc" array out of the "data" extra as a JSON string. It hands that string to the bridge
 * object, which is registered under the name "kingo" before the page loads.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.webbridge.WebViewBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkPJKCActivity extends KingoActivity
{

    private DisplayMetrics dm;
    private WebView webView;
    private static String TAG = "NetworkPJKCActivity";
	private String semester = "";
	private String batch = "";
	private String evalType = "";
	private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        titleView.setText("评价课程列表");
        dm = new DisplayMetrics();// 定义一个DisplayMetrics 对象
        getWindowManager().getDefaultDisplay().getMetrics(dm);// 取得窗口属性
        setContentView(R.layout.networkpjkc);
        Bundle bl = getIntent().getExtras();
        semester = bl.getString("xnxq");
        batch = bl.getString("pjlc");// 评教轮次
        evalType = bl.getString("pjlx");
        webView = (WebView) findViewById(R.id.wspjkcWebview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setAllowFileAccess(true);
        RelativeLayout.LayoutParams webViewLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Taller screens subtract a larger margin. For example, a 720-pixel screen falls in the
        // 640 to 800 band and gets 720 − 166 = 554. Below 320 pixels the layout's own parameters
        // stay.
        if (dm.heightPixels >= 320 && dm.heightPixels < 480)
        {
        	webViewLP.height = dm.heightPixels - 100;
            webView.setLayoutParams(webViewLP);
        }
        else if (dm.heightPixels >= 480 && dm.heightPixels < 640)
        {
        	webViewLP.height = dm.heightPixels - 133;
            webView.setLayoutParams(webViewLP);
        }
        else if (dm.heightPixels >= 640 && dm.heightPixels < 800)
        {
        	webViewLP.height = dm.heightPixels - 166;
            webView.setLayoutParams(webViewLP);
        }
        else if (dm.heightPixels >= 800 && dm.heightPixels < 960)
        {
        	webViewLP.height = dm.heightPixels - 199;
            webView.setLayoutParams(webViewLP);
        }
        else if (dm.heightPixels >= 960)
        {
        	webViewLP.height = dm.heightPixels - 232;// 设置webview的高度
            webView.setLayoutParams(webViewLP);
        }

        WebViewClient webViewClient = new PjkcWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        webView.removeAllViews();
        String jsonStr = getIntent().getExtras().getString("data");
        String tag = "";
        // A missing, empty or malformed extra leaves tag as "", so the bridge always receives a
        // string.
        if ((jsonStr != null) && (jsonStr.length() > 0))
        {
            try
            {
                JSONObject json = new JSONObject(jsonStr);
                    tag = json.getJSONArray("pjkc").toString();
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

		// The bridge is added before loadUrl so the page's scripts can reach it as "kingo" from
		// the start. It also receives the Handler created with this activity.
		WebViewBridge webViewBridge = new WebViewBridge(this, webView, handler, tag);
		webView.addJavascriptInterface(webViewBridge, "kingo");
		webView.loadUrl("file:///android_asset/networkpjkc.html");
    }

}
