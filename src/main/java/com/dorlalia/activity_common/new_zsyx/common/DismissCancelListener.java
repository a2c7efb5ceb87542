/*
 * Cancel listener that LoadingDialogHelper.showLoading attaches; cancelling the dialog only closes
 * it and stops no requests, unlike VolleyCancelListener.
 */
package com.dorlalia.activity_common.new_zsyx.common;

import android.content.DialogInterface;

// 加载框取消时的监听
final class DismissCancelListener implements DialogInterface.OnCancelListener {
	final LoadingDialogHelper owner;

	DismissCancelListener(LoadingDialogHelper owner) {
		this.owner=owner;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		// 取消时不做额外处理
	}
}
