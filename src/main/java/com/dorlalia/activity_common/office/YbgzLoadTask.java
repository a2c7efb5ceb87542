/*
 * Load-more step for GetYbgzActivity that treats stateFilter as a counter and adds one, for
 * example "0" becomes "1". It calls fetchLastData, keeps the result in url (empty when it is "0")
 * and posts message 1 to YbgzHandler.
 */
package com.dorlalia.activity_common.office;

final class YbgzLoadTask implements Runnable {

	final GetYbgzActivity activity;

	YbgzLoadTask(GetYbgzActivity ybgzactivity) {
		activity = ybgzactivity;
	}

	@Override
	public final void run() {
		int i = Integer.valueOf(activity.stateFilter).intValue() + 1;
		activity.stateFilter = i + "";
		String s = activity.fetchLastData();
		synchronized (s) {
			activity.url = "";
			if (!s.trim().equals("0"))
				activity.url = s;
		}
		activity.handler.sendEmptyMessage(1);
	}
}
