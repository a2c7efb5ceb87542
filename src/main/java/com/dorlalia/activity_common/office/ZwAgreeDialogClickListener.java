/*
 * A click shows a non-cancelable agree/disagree dialog over GetYbgzZwActivity. Its two buttons get
 * AgreeYesListener and AgreeNoListener built on this object, and AgreeNoListener writes "0" into
 * editText through it. editText is package-private, which lets those listeners reach it.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

final class ZwAgreeDialogClickListener implements View.OnClickListener {

	EditText editText;
	final GetYbgzZwActivity activity;

	public ZwAgreeDialogClickListener(GetYbgzZwActivity agreeActivity,
			EditText edittext) {
		activity = agreeActivity;
		editText = edittext;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle("是否同意").setMessage("1为同意，0为不同意！").setCancelable(false).setPositiveButton("同意", new AgreeYesListener(this)).setNegativeButton("不同意", new AgreeNoListener(this)).show();
	}
}
