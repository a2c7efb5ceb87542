/*
 * Shows an AnchorPopup beside its button when clicked, using a DatePickerCallback built from this
 * listener.
 */
package com.dorlalia.activity_common.new_view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.dorlalia.activity_common.widget.AnchorPopup;

final class DatePickerClickListener implements View.OnClickListener {
	
	private Button button;
	final TemplateOnlineBuilder owner;

	public DatePickerClickListener(TemplateOnlineBuilder mtemplateonline2, Button editText) {
		owner = mtemplateonline2;
		button = editText;
	}

	@Override
	public final void onClick(View view) {
		// The owner's context must be an Activity, or this cast fails.
		AnchorPopup fb = new AnchorPopup((Activity) owner.context);
		fb.setCallback(new DatePickerCallback(this));
		fb.show(button, 3);
	}
}
