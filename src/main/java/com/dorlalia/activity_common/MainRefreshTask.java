/*
 * Runs off the main thread to build three time stamps about one second apart. It prepends them to
 * the shared item list under that list's lock, then sends message what 0 with the count so the
 * handler updates the views.
 */
package com.dorlalia.activity_common;

import android.os.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 模拟刷新动作
 */
final class MainRefreshTask implements Runnable {
	final MainActivity activity;
	
	MainRefreshTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		List<String> prependItems = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			// 往头部添加,所以是添加到第一项（索引为0）
			prependItems.add(0, new Date().toLocaleString());
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// 将新加载数据添加到原数据中
		synchronized (activity.items) {
			activity.items.addAll(0, prependItems);
		}

		// 需要给主线程发送一个消息,通知实际发生更改
		Message msg = new Message();
		msg.what = 0;
		msg.arg1 = prependItems.size();

		activity.handler.sendMessage(msg);
	}
}
