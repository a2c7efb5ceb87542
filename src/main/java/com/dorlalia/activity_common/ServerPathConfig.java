/*
 * Shows a four-item icon grid (back, add, edit, delete) above a WebView that displays a bundled
 * HTML page. The page can call into Java through an object registered under the name "kingo".
 * loadWebPage runs at the end of onCreate and again in onResume, so the page is rebuilt each time
 * the screen returns to the foreground. Grid clicks are handled by ServerListItemClickListener.
 */
package com.dorlalia.activity_common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.webhelper.JsCallbackHolder;
import com.dorlalia.service.main.MainService;

import java.util.ArrayList;
import java.util.HashMap;

public class ServerPathConfig extends Activity
{
	WebView webView;
	Handler handler = new Handler();

	private void loadWebPage() {
		// Clears any child views before the page is loaded again, because this method runs on
		// every resume.
		this.webView.removeAllViews();
		JsCallbackHolder jsCallbackHolder = new JsCallbackHolder(this,
				this.webView, handler);
		MainService mainService = new MainService(
				this);
		// The holder is given the callback name that MainService reports, so page script and Java
		// agree on it.
		jsCallbackHolder.setCallbackName(mainService.getCallbackName());
		// Registered before loadUrl so that the interface is present when the page's script runs.
		this.webView.addJavascriptInterface(jsCallbackHolder, "kingo");
		
		this.webView.loadUrl("file:///android_asset/serverpathconfit.html");
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.serverpathconfig);

		GridView menuGrid = (GridView) findViewById(R.id.serverconfiggridview);

		// 绑定数据
		ArrayList<HashMap<String, Object>> schoollist = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> backmap = new HashMap<String, Object>();
		// The order of adds fixes each item's grid position: back 0, add 1, edit 2, delete 3.
		backmap.put("ItemImage", R.drawable.back);
		backmap.put("ItemText", "返回");
		schoollist.add(backmap);

		HashMap<String, Object> addmap = new HashMap<String, Object>();
		addmap.put("ItemImage", R.drawable.addserver);
		addmap.put("ItemText", "添加");
		schoollist.add(addmap);

		HashMap<String, Object> updatemap = new HashMap<String, Object>();
		updatemap.put("ItemImage", R.drawable.updateserver);
		updatemap.put("ItemText", "修改");
		schoollist.add(updatemap);

		HashMap<String, Object> deletemap = new HashMap<String, Object>();
		deletemap.put("ItemImage", R.drawable.deleteserver);
		deletemap.put("ItemText", "删除");
		schoollist.add(deletemap);

		// The two keys map pairwise to the two view ids, image to ItemImage and text to ItemText,
		// in every menu cell.
		SimpleAdapter mSchedule = new SimpleAdapter(this, schoollist,
				R.layout.menu_item, new String[] { "ItemImage", "ItemText" },
				new int[] { R.id.ItemImage, R.id.ItemText });

		// 配置适配器
		menuGrid.setAdapter(mSchedule);
		menuGrid.setOnItemClickListener(new ServerListItemClickListener(this));// 设置监听事件

		this.webView = ((WebView) findViewById(R.id.serverconfigwebview));
		// These settings are applied before loadWebPage, so the first load already runs with
		// script and file access enabled.
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setSupportZoom(true);
		this.webView.getSettings().setAppCacheEnabled(false);
		this.webView.getSettings().setAllowFileAccess(true);
		loadWebPage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadWebPage();
	}
}
