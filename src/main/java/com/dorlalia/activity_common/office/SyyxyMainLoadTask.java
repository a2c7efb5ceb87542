/*
 * Load-more step for GetYbgz_syyxy_main_Activity that bumps pageNo, for example from "1" to "2",
 * and calls requestItems. It keeps the reply in dataString, which is left empty when the reply is
 * "0", then posts message 1 to SyyxyMainHandler.
 */
package com.dorlalia.activity_common.office;

final class SyyxyMainLoadTask implements Runnable {
	final GetYbgz_syyxy_main_Activity activity;
	SyyxyMainLoadTask(GetYbgz_syyxy_main_Activity syyxyMainActivity) {
		activity = syyxyMainActivity;
	}

	@Override
	public final void run() {
		int i = Integer.valueOf(activity.pageNo).intValue() + 1;
		activity.pageNo = i + "";
		String s = activity.requestItems();
		synchronized (s) {
			activity.dataString = "";
			if (!s.trim().equals("0"))
				activity.dataString = s;
		}
		activity.handler.sendEmptyMessage(1);
	}
}
