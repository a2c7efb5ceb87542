/*
 * Runs off the UI thread for one load-more step: it moves to the next page, fetches it, stores the
 * reply in the activity's unusedText field and posts message 1 for the handler to bind.
 */
package com.dorlalia.activity_common.office;

final class InterMemberSessionLoadTask implements Runnable {
	final GetZxxxInterMemberSessionActivity activity;

	InterMemberSessionLoadTask(GetZxxxInterMemberSessionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// 从服务器抓取数据
		activity.pageIndex = (Integer.valueOf(activity.pageIndex) + 1) + "";
		String result = activity.fetchSessionsJson();
		synchronized (result) {
			activity.unusedText = "";
			
			// A reply of "0" leaves unusedText empty.
			if(!result.trim().equals("0")){
				activity.unusedText = result;
			}
		}

		activity.handler.sendEmptyMessage(0x01);
	}
}
