/*
 * Builds three timestamp strings off the UI thread, appends them to MainActivity.items, then sends
 * message 1 to its handler.
 */
package com.dorlalia.activity_common;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 在子线程中模拟加载更多数据
 */
final class MainLoadMoreTask implements Runnable {
	final MainActivity activity;
	
	MainLoadMoreTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// 模拟添加数据动作
		List<String> appendItems = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			appendItems.add(new Date().toLocaleString());
			try {
				// One-second pauses make a run last about three seconds; an interrupt is only
				// printed and the loop continues.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// 将新加载数据添加到原数据中
		synchronized (activity.items) {
			activity.items.addAll(appendItems);
		}

		// 发送空消息
		activity.handler.sendEmptyMessage(1);
	}
}
