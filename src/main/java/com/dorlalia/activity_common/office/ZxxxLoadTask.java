/*
 * Runs off the UI thread for one load-more step: it moves to the next page, requests it, stores
 * the reply in dataString and posts message 1.
 */
package com.dorlalia.activity_common.office;

final class ZxxxLoadTask implements Runnable {
	final GetZxxxActivity activity;

	ZxxxLoadTask(GetZxxxActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// 从服务器抓取数据
		activity.pageNo = (Integer.valueOf(activity.pageNo) + 1) + "";
		String result = activity.requestMessages();
		synchronized (result) {
			activity.dataString = "";
			
			// A reply of "0" leaves dataString empty.
			if(!result.trim().equals("0")){
				activity.dataString = result;
			}
		}

		activity.handler.sendEmptyMessage(0x01);
	}
}
