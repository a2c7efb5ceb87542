/*
 * Records the key and status of the item selected in GetNbgzCgxActivity. On click it shows a
 * non-cancelable dialog whose delete and view buttons pass this listener on to CgxDeleteListener
 * and CgxLookupListener.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

public final class CgxItemListener implements View.OnClickListener, ItemSelectListener {
	final GetNbgzCgxActivity activity;

	public CgxItemListener(GetNbgzCgxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(ListItem item) {
		// Values are stored on the activity, so the dialog acts on whichever item was selected
		// last.
		activity.dm = item.getKey();
		activity.lastResult = item.getStatus();
	}
	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(activity.context).setTitle("")
				.setMessage("请选择").setCancelable(false)
				.setPositiveButton("删除", new CgxDeleteListener(this))
				.setNegativeButton("查看", new CgxLookupListener(this)).show();
	}
}
