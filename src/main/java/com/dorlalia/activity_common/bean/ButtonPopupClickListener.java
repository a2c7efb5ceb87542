/*
 * Drops the owner's shared popup down below the view given at construction, after setting its
 * width to -1 (MATCH_PARENT).
 */
package com.dorlalia.activity_common.bean;

import android.view.View;

final class ButtonPopupClickListener implements View.OnClickListener {
	final DropdownSelector owner;
	private final View view;

	ButtonPopupClickListener(DropdownSelector owner,
			View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		owner.popup.setWidth(-1);
		owner.popup.showAsDropDown(view);
	}
}
