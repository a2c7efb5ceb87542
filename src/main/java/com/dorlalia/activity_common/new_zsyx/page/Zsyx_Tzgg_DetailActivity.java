/*
 * Shows one article as HTML in a WebView. The text comes ready-made in the "notice" extra or
 * inside a "data" JSON extra, whose notice is decoded with StringUtil.decode; when from_activity
 * is "GetZxxxActivity" the page is built instead from the xm, lxdh, cfsj and yjddsj fields.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.os.Bundle;
import android.webkit.WebView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知公告、意见问题的文章详情
 */
public class Zsyx_Tzgg_DetailActivity extends KingoActivity {
	LoadingDialogHelper loadingHelper = new LoadingDialogHelper();
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.zsyx_yys);
		String title = getIntent().getStringExtra("title");
		String notice = getIntent().getStringExtra("notice");
		if (notice == null) {
			// 传来的是整篇文章的数据
			try {
				// If the JSON cannot be parsed, title and notice keep the values read from the
				// extras, so notice stays null.
				JSONObject data = new JSONObject(getIntent().getStringExtra("data"));
				title = data.optString("title");
				notice = StringUtil.decode(data.optString("notice"));
				if ("GetZxxxActivity".equals(getIntent().getStringExtra("from_activity"))) {
					// 同城校友：显示列表行带来的字段
					title = data.optString("xm");
					// Example: lxdh A, cfsj B and yjddsj C give 联系电话：A<br>出发时间：B<br>到达时间：C, with
					// xm as the title.
					notice = "联系电话：" + data.optString("lxdh") + "<br>出发时间：" + data.optString("cfsj")
							+ "<br>到达时间：" + data.optString("yjddsj");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		titleView.setText(title);
		// 开启提示对话框
		loadingHelper.showLoading(this);
		webView = (WebView) findViewById(R.id.ggfw_xxtz_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		// Colour 0 is fully transparent, so the layout behind the page shows through.
		webView.setBackgroundColor(0);
		webView.setWebViewClient(new TzggDetailWebViewClient(this));
		webView.setWebChromeClient(new TzggDetailChromeClient(this, (byte) 0));
		webView.removeAllViews();
		// A null base URL makes relative links in the HTML resolve against about:blank.
		webView.loadDataWithBaseURL(null, notice, "text/html", "utf-8", null);
	}
}
