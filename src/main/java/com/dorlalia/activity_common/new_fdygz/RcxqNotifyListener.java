/*
 * Selection callback for GetRcxqActivity that reruns search() when a selection is confirmed and
 * leaves the results unchanged when it is canceled.
 */
package com.dorlalia.activity_common.new_fdygz;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class RcxqNotifyListener implements SelectionCallback {
	final GetRcxqActivity activity;
	
	RcxqNotifyListener(GetRcxqActivity activity) {
		this.activity = activity;
	}
	
	// 未取消选择时重新查询
	@Override
	public final void onSelectionChanged(Object extra, boolean isCanceled) {
		String tag = GetRcxqActivity.tag;
		String info = "notify" + isCanceled;
		if (!isCanceled) {
			activity.search();
		}
		
	}
 }
