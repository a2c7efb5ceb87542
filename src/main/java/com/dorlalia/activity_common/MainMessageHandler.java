/*
 * Main-thread handler for the list screen. A message with what 0 ends pull-to-refresh and toasts
 * the count in arg1; for example, arg1 3 reports three new items. A message with what 1 ends
 * load-more. Both cases refresh the adapter first, and any other code goes to Handler's default.
 */
package com.dorlalia.activity_common;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handler实现 - 用于处理Message
 */
final class MainMessageHandler extends Handler {
	final MainActivity activity;
	
	MainMessageHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// 判断Message类型.谁发来的 what:获取标识 msg.arg1 传过来的值
		if (msg.what == 0) {

			// 更新界面上的内容适配器
			activity.adapter.notifyDataSetChanged();
			// 刷新完成,恢复界面状态
			activity.refreshView.onRefreshComplete();
			 Toast.makeText(activity, "新加载" + msg.arg1 + "条数据!",
			 Toast.LENGTH_LONG).show();

		} else if (msg.what == 1) {
			// 更新界面上的内容适配器,更新后一定不要忘了恢复界面状态
			activity.adapter.notifyDataSetChanged();
			activity.refreshView.onLoadMoreComplete();
		} else {
			super.handleMessage(msg);
		}
	}

}
