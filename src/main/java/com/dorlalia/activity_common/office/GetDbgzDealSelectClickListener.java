/*
 * Click handler that builds a new AnchorPopup for the held activity on each click and shows it
 * against the EditText given at construction.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.EditText;

import com.dorlalia.activity_common.widget.AnchorPopup;

public final class GetDbgzDealSelectClickListener implements View.OnClickListener{
	public GetDbgzDealSelectClickListener(GetDbgzDealActivity activity, EditText textField){
		this.activity = activity;
		this.textField = textField;
	}
	
	final GetDbgzDealActivity activity;
	
	private EditText textField;

	@Override
	public void onClick(View v) {
		new AnchorPopup(activity).show(textField);
	}
}
