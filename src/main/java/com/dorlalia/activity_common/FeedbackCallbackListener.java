/*
 * Empty selection callback for LoginAfterFeedbackActivity; state and selected are ignored, so a
 * selection has no side effect.
 */
package com.dorlalia.activity_common;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * 选择回调监听器
 */
final class FeedbackCallbackListener implements SelectionCallback {
	final LoginAfterFeedbackActivity activity;
	
	FeedbackCallbackListener(LoginAfterFeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSelectionChanged(Object state, boolean selected) {
		// 不做处理
	}
}
