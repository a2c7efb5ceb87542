/*
 * Dialog button listener that sets the text of the formLayout EditText tagged with opinionKey to
 * the activity's yj value.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;
import android.widget.EditText;

final class GetDbgzDealFillTagListener implements DialogInterface.OnClickListener {
	GetDbgzDealFillTagListener(GetDbgzDealActivity activity){
		this.activity = activity;
	}
	
	final GetDbgzDealActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A missing view or a non-EditText throws, and the catch makes the press change nothing.
		try{
			EditText editText = (EditText) activity.formLayout.findViewWithTag(activity.opinionKey) ;
			editText.setText(activity.yj);
		}
		catch(Exception e){
		}
	}
}
