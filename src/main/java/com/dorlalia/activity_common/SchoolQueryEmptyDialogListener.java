/*
 * Button handler for the empty school-name alert; its click does nothing, so the dialog closes and
 * the user can type a name.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

/**
 * 学校查询为空对话框监听器
 */
final class SchoolQueryEmptyDialogListener implements DialogInterface.OnClickListener {
	final SchoolQueryListener owner;
	
	SchoolQueryEmptyDialogListener(SchoolQueryListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// 空实现，仅关闭对话框
	}
}
