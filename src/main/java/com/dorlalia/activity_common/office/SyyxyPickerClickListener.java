/*
 * On click, opens an AnchorPopup over the activity's context, anchored to the button given at
 * construction and shown with a second argument of 1. It attaches a PickerRetryCallback so that a
 * refresh from the popup reloads the GetYbgz_syyxy_Activity's data. activity.context must be an
 * Activity or the cast fails.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.dorlalia.activity_common.widget.AnchorPopup;

final class SyyxyPickerClickListener implements View.OnClickListener {

	private Button button;
	final GetYbgz_syyxy_Activity activity;

	public SyyxyPickerClickListener(GetYbgz_syyxy_Activity syyxy, Button button) {
		activity = syyxy;
		this.button = button;
	}

	@Override
	public final void onClick(View view) {
		AnchorPopup anchorpopup = new AnchorPopup((Activity) activity.context);
		anchorpopup.setCallback(new PickerRetryCallback(this));
		anchorpopup.show(button, 1);
	}
}
