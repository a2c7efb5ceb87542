/*
 * Button handler for the login region-restriction alert; its click does nothing, so the dialog
 * closes and no login starts.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

/**
 * 区域限制对话框监听器
 */
final class LoginRegionDialogListener implements DialogInterface.OnClickListener {
	final LoginSubmitListener owner;
	
	LoginRegionDialogListener(LoginSubmitListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// 空实现，仅关闭对话框
	}
}
