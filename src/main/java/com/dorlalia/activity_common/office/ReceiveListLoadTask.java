/*
 * Runs off the UI thread for one load-more step: it moves to the next page, fetches it, stores the
 * reply in listTitle and posts message 1.
 */
package com.dorlalia.activity_common.office;

final class ReceiveListLoadTask implements Runnable {
	final GetZxxxReceiveMessageListActivity activity;

	ReceiveListLoadTask(GetZxxxReceiveMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 从服务器抓取数据
		activity.pageIndex = (Integer.valueOf(activity.pageIndex) + 1) + "";
		String result = activity.fetchMessageJson();
		synchronized (result) {
			activity.listTitle = "";
			
			// A reply of "0" leaves listTitle empty.
			if(!result.trim().equals("0")){
				activity.listTitle = result;
			}
		}

		activity.handler.sendEmptyMessage(0x01);
	}
}
