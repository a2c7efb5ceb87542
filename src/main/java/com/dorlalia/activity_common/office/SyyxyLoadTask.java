/*
 * Load-more step for GetYbgz_syyxy_Activity that advances pageNo by one, for example from "2" to
 * "3", and builds the request. It stores the result in action, leaving action empty when the
 * result is "0", then posts message 1 to SyyxyHandler.
 */
package com.dorlalia.activity_common.office;

final class SyyxyLoadTask implements Runnable {
	final GetYbgz_syyxy_Activity activity;

	SyyxyLoadTask(GetYbgz_syyxy_Activity syyxy_Activity) {
		activity = syyxy_Activity;
	}

	@Override
	public final void run() {
		// pageNo must hold a decimal integer, or valueOf throws NumberFormatException before
		// anything is requested.
		int i = Integer.valueOf(activity.pageNo).intValue() + 1;
		activity.pageNo = i + "";
		String s = activity.buildRequestParams();
		synchronized (s) {
			activity.action = "";
			if (!s.trim().equals("0"))
				activity.action = s;
		}
		activity.handler.sendEmptyMessage(1);
	}
}
