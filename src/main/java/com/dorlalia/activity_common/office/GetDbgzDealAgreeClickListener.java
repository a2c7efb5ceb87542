/*
 * Click handler that asks for an agree or disagree choice in an alert dialog on the
 * GetDbgzDealActivity it holds.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

final class GetDbgzDealAgreeClickListener implements View.OnClickListener{
	public GetDbgzDealAgreeClickListener(GetDbgzDealActivity activity, EditText inputField){
		this.activity = activity;
		this.inputField = inputField;
	}
	
	final GetDbgzDealActivity activity;
	EditText inputField;

	@Override
	public void onClick(View v) {
		// setCancelable(false) keeps the dialog open until a button is pressed. The positive
		// button goes to SetFlagOneListener and the negative to SetFlagZeroListener, each
		// constructed with this listener.
		new AlertDialog.Builder(activity).setTitle("是否同意").setMessage("1为同意，0为不同意！").setCancelable(false).setPositiveButton("同意", new SetFlagOneListener(GetDbgzDealAgreeClickListener.this)).setNegativeButton("不同意", new SetFlagZeroListener(GetDbgzDealAgreeClickListener.this)).show();
	}
}
