/*
 * Logs the text of a tapped main list entry, reading it from the activity's items list that the
 * load-more task also appends to.
 */
package com.dorlalia.activity_common;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * ListItem的点击事件监听
 */
final class MainItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	
	MainItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 包含列表头部,需减1得到数据索引
		String content = activity.items.get(position - 1);
		Log.i("", content);
	}
}
