/*
 * Listens for selection changes and asks the owning JiaoCaiduizhangActivity to reload its table
 * only when the passed flag is false.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.bean.SelectionCallback;

final  class JiaoCaiDuizhangNotifyListener implements SelectionCallback {

	JiaoCaiDuizhangNotifyListener(JiaoCaiduizhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelectionChanged(Object o, boolean b) {
		String TAG = JiaoCaiduizhangActivity.tag;
	      StringBuilder stringBuilder = new StringBuilder("notify").append(b);
		// A true flag returns without touching the table.
		if (!b)
			activity.reloadTable();
	}

	final JiaoCaiduizhangActivity activity;
}
