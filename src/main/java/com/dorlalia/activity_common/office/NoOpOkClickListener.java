/*
 * Bound to a TransferNodeConfirmListener rather than a DbgzTjButtonHandler; the click body is
 * empty, so the press starts nothing further here.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

/**
 * 
 * 提示框的确定按钮，不做处理
 */
final class NoOpOkClickListener implements DialogInterface.OnClickListener {
	final TransferNodeConfirmListener owner;

	NoOpOkClickListener(TransferNodeConfirmListener paramTransferNodeConfirmListener) {
		this.owner = paramTransferNodeConfirmListener;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
