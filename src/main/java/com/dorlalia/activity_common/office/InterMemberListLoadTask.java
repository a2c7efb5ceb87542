/*
 * Runs off the UI thread for one load-more step: it moves to the next page, fetches it, stores the
 * reply in the activity's title field and posts message 1 for the handler to bind.
 */
package com.dorlalia.activity_common.office;

final class InterMemberListLoadTask implements Runnable {
	final GetZxxxInterMemberListActivity activity;

	InterMemberListLoadTask(GetZxxxInterMemberListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// 从服务器抓取数据
		activity.pageIndex = (Integer.valueOf(activity.pageIndex) + 1) + "";
		String result = activity.fetchMembersJson();
		synchronized (result) {
			activity.title = "";
			
			// A reply of "0" leaves title empty.
			if(!result.trim().equals("0")){
				activity.title = result;
			}
		}

		activity.handler.sendEmptyMessage(0x01);
	}
}
