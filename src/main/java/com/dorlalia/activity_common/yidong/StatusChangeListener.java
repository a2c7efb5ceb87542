/*
 * Gives StuYidongActivity a SelectionCallback whose selection changes are ignored, so registering
 * it adds no behaviour.
 */
package com.dorlalia.activity_common.yidong;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class StatusChangeListener implements SelectionCallback {

	final StuYidongActivity owner;

	StatusChangeListener(StuYidongActivity stuyidongactivity) {
		owner = stuyidongactivity;
	}

	@Override
	public final void onSelectionChanged(Object obj, boolean flag) {
		// 选择变化时不做处理
	}
}
