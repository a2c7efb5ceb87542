/*
 * Opens a date popup anchored to one date button, and reloads the list through a
 * DatePickedCallback when the popup reports a refresh.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.dorlalia.activity_common.widget.AnchorPopup;

final class DateSelectListener implements View.OnClickListener {

	final GetDcdbSsDjbListActivity activity;

	private Button button;

	public DateSelectListener(GetDcdbSsDjbListActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {

		// The activity's context field is cast to Activity, so it must already be set when a click
		// arrives; onCreate assigns it before creating these listeners.
		final AnchorPopup pop = new AnchorPopup((Activity)activity.context);
		pop.setCallback(new DatePickedCallback(this));
		pop.show(this.button, 1);

	
	}
}
