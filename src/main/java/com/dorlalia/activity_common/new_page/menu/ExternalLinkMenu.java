/*
 * Shows a GridView holding a single external-link-list entry and serves as the TaskCallback for
 * the loading dialog that a tap starts. The item listener records the tapped id and creates
 * linkHelper. getResult then fetches the link list for that id. onComplete opens GetLinkActivity
 * with linkHelper's result for that id, or shows an under-construction alert for any other id.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_cjlj.GetLinkActivity;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class ExternalLinkMenu implements TaskCallback {
	/**
	 * Written by ExternalLinkItemClickListener; read by loadLinkUrl and onComplete.
	 */
	String selectedId;

	Context context;

	TaskCallback listener;

	/**
	 * Null until the first tap, and replaced on every tap; onComplete reads its result.
	 */
	LoadingDialog linkHelper;

	public ExternalLinkMenu(Context paramContext, View paramView) {
		this.context = paramContext;

		// Passed to LoadingDialog so that this object's getResult and onComplete act as the
		// callbacks.
		this.listener = this;

		// The given view must be a GridView, or this cast throws ClassCastException.
		GridView localGridView = (GridView) paramView;

		ArrayList<HashMap<String, Object>> localArrayList = new ArrayList<HashMap<String, Object>>();

		com.dorlalia.model.UserSession.current.getPermissions();

		HashMap<String, Object> zxdthashMap = new HashMap<String, Object>();
		zxdthashMap.put("itemId", "menu_tea_id_wbljlb");
		zxdthashMap.put("itemImage", R.drawable.wbljlb);
		zxdthashMap.put("itemText", "外部链接列表");
		localArrayList.add(zxdthashMap);

		// Only itemImage and itemText are shown; itemId rides along in the map for the click
		// listener.
		SimpleAdapter localSimpleAdapter = new SimpleAdapter(this.context, localArrayList, R.layout.menu_item,
				new String[] { "itemImage", "itemText" }, new int[] { R.id.ItemImage, R.id.ItemText });

		localGridView.setAdapter(localSimpleAdapter);
		ExternalLinkItemClickListener localLogItemClickListener = new ExternalLinkItemClickListener(this);
		localGridView.setOnItemClickListener(localLogItemClickListener);

	}

	/**
	 * Returns the fetched link list for menu_tea_id_wbljlb. It returns "" for any other id, or
	 * when fetching throws, in which case the stack trace is printed.
	 */
	private String loadLinkUrl() {
		String linkUrl = "";
		try {
			String itemId = this.selectedId;
			if ("menu_tea_id_wbljlb".equals(itemId)) {
				linkUrl = com.dorlalia.service.link.LinkService.fetchLinkList();
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return linkUrl;
	}

	public final void onComplete() {
		String itemId = this.selectedId;
		if ("menu_tea_id_wbljlb".equals(itemId)) {

			Intent intent = new Intent(this.context, GetLinkActivity.class);
			intent.putExtra("data", this.linkHelper.getResult().toString());
			// The context must be an Activity for this cast to succeed.
			AppUtils2.openActivityOrAlert((Activity) this.context, intent);
		} else {
			AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.context);
			localBuilder.setTitle("功能正在建设中").setMessage("功能正在建设中！").setCancelable(false)
					.setPositiveButton("确定", new ExternalLinkDialogListener(this));
			localBuilder.show();
		}
	}

	public final Object getResult() {
		return loadLinkUrl();
	}
}
