/*
 * Maps the checked radio button to the activity's addrType: the first button gives "1", the second
 * gives "2", and if neither is checked addrType keeps its old value.
 */
package com.dorlalia.activity_common.office;

import android.widget.RadioGroup;

final class ZgzTjRadioListener implements RadioGroup.OnCheckedChangeListener {
	final GetZgzTjActivity activity;

	ZgzTjRadioListener(GetZgzTjActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.firstRadio.isChecked()) {
			activity.addrType = "1";
		} else if (activity.secondRadio.isChecked()) {
			activity.addrType = "2";
		}
	}
}
