/*
 * Click handler that creates a new AnchorPopup for GetNbgzActivity on every click and shows it
 * with the target EditText.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.EditText;

import com.dorlalia.activity_common.widget.AnchorPopup;

public final class NbgzSearchClickListener implements View.OnClickListener{
	final GetNbgzActivity activity;
	private EditText target;

	public NbgzSearchClickListener(GetNbgzActivity activity, EditText target) {
		this.activity = activity;
		this.target = target;
	}
	@Override
	public final void onClick(final View v) {
		new AnchorPopup(activity).show(target);
	}
}
