/*
 * Save button of the reject-opinion dialog: stores the trimmed text as the activity's extra id and
 * sets the action type to "th". It then makes a new LoadingDialog the activity's data source and
 * shows it.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

/**
 * 保存退回意见并开始加载
 */
final class RejectOpinionConfirmListener implements DialogInterface.OnClickListener {
	final RejectOpinionDialogOpener	owner;

	RejectOpinionConfirmListener(final RejectOpinionDialogOpener o) {
		this.owner = o;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		this.owner.activity.setExtraId(this.owner.input.getText().toString().trim());
		this.owner.activity.setActionType("th");
		// A new LoadingDialog is made on each save, replacing any earlier one held by the
		// activity.
		this.owner.activity.setDataSource(new LoadingDialog(this.owner.activity));
		this.owner.activity.getDataSource().showLoadingDialog();
	}
}
