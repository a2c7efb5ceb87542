/*
 * When the loading dialog is cancelled, by the back key or a touch outside, every request in the
 * queue tagged with the context given at construction is cancelled.
 */
package com.dorlalia.activity_common.new_zsyx.common;

import android.content.Context;
import android.content.DialogInterface;

import com.android.volley.RequestQueue;

final class VolleyCancelListener implements DialogInterface.OnCancelListener {
	final LoadingDialogHelper owner;
	private final RequestQueue queue;
	private final Context context;

	VolleyCancelListener(LoadingDialogHelper owner, final RequestQueue queue,
			Context context) {
		this.owner=owner;
		this.queue=queue;
		this.context=context;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		this.queue.cancelAll(context);
	}
}
