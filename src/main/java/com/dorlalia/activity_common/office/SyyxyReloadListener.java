/*
 * Calls reloadData on its GetYbgz_syyxy_Activity only when onSelectionChanged gets a false flag; a
 * true flag and obj do nothing.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class SyyxyReloadListener implements SelectionCallback {
	final GetYbgz_syyxy_Activity activity;

	SyyxyReloadListener(GetYbgz_syyxy_Activity syyxy_Activity) {
		activity = syyxy_Activity;
	}

	@Override
	public final void onSelectionChanged(Object obj, boolean flag) {
		String message = "notify" + flag;
		if (!flag)
			activity.reloadData();
	}
}
